/*
 * Declares the data sources of the warehouse stock screen: three picker lists (categories, brands,
 * warehouses) and a paged product search. The search combines a name with warehouse, category and
 * brand ids.
 */
package com.yq.chain.home.modle;

import com.yq.chain.bean.BrandsBean;
import com.yq.chain.bean.ProductCategoriesBean;
import com.yq.chain.bean.WarehouseListBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface WarehouseListModle {
    void getProductCategories(BaseJsonCallback<ProductCategoriesBean> callback);

    void getAllBrands(BaseJsonCallback<BrandsBean> callback);

    /**
     * skipCount is a row offset, not a page number; the presenter converts pages to offsets before
     * calling.
     */
    void loadData(int skipCount,
                  String name,
                  String warehouseId,
                  String productCategoryId,
                  String productBrandId,
                  BaseJsonCallback<WarehouseListBean> callback);

    void getWarehouses(BaseJsonCallback<WarehousesBean> callback);
}
