/*
 * Serves the warehouse stock screen by issuing GET requests through OkGoUtils against
 * BuildConfig.BASE_URL. The three picker lookups send an empty parameter map. The paged search
 * sends the four filters as given, plus SkipCount and a fixed MaxResultCount of 15.
 */
package com.yq.chain.home.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.BrandsBean;
import com.yq.chain.bean.ProductCategoriesBean;
import com.yq.chain.bean.WarehouseListBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class WarehouseListModleImpl implements WarehouseListModle {
    @Override
    public void getProductCategories(BaseJsonCallback<ProductCategoriesBean> callback) {
        // An empty HashMap is passed instead of null, so OkGoUtils receives a map even for
        // endpoints that take no parameters.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetProductCategories", this, new HashMap<String, String>(), callback);
    }

    @Override
    public void getAllBrands(BaseJsonCallback<BrandsBean> callback) {
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetAllBrands", this, new HashMap<String, String>(), callback);
    }

    @Override
    public void loadData(int skipCount, String name, String warehouseId, String productCategoryId, String productBrandId, BaseJsonCallback<WarehouseListBean> callback) {
        Map<String, String> map = new HashMap<>();
        //仓库id
        map.put("WarehouseId", warehouseId);
        // Filters go in unchanged. The presenter defaults each one to an empty string, so an unset
        // filter reaches the map as "" rather than null.
        map.put("ProductBrandId", productBrandId);
        map.put("ProductCategoryId", productCategoryId);
        map.put("Name", name);
        map.put("SkipCount", skipCount + "");
        // The page size must equal the 15 that WarehouseListPresenter uses for the skip count; for
        // example, page 3 skips 30 rows.
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/WarehouseProductMap/GetPagedList", this, map, callback);
    }

    @Override
    public void getWarehouses(BaseJsonCallback<WarehousesBean> callback) {
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses", this, new HashMap<String, String>(), callback);
    }
}
