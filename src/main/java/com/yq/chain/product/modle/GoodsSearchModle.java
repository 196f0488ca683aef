/*
 * Declares the data calls behind the goods search screen: product categories, all brands, and one
 * page of products filtered by keywords, category, brand and warehouse. Results arrive through the
 * passed callback.
 */
package com.yq.chain.product.modle;

import com.yq.chain.bean.BrandsBean;
import com.yq.chain.bean.ProductBean;
import com.yq.chain.bean.ProductCategoriesBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface GoodsSearchModle {
    void getProductCategories(BaseJsonCallback<ProductCategoriesBean> baseJsonCallback);
    void getAllBrands(BaseJsonCallback<BrandsBean> baseJsonCallback);
    void loadData(int skipCount,String keywords,String productCategoryId,String productBrandId,
                  String warehouseId,BaseJsonCallback<ProductBean> baseJsonCallback);
}
