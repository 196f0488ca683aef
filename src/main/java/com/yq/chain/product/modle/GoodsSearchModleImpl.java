/*
 * Implements the goods search calls as HTTP GET requests through OkGoUtils against
 * BuildConfig.BASE_URL. The category and brand calls send no parameters. loadData builds a query
 * map for the paged product list. Each method returns immediately, and the result is delivered to
 * the given callback.
 */
package com.yq.chain.product.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.BrandsBean;
import com.yq.chain.bean.ProductBean;
import com.yq.chain.bean.ProductCategoriesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsSearchModleImpl implements GoodsSearchModle {
    @Override
    public void getProductCategories(BaseJsonCallback<ProductCategoriesBean> baseJsonCallback) {
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetProductCategories", this, new HashMap<String, String>(), baseJsonCallback);
    }

    @Override
    public void getAllBrands(BaseJsonCallback<BrandsBean> baseJsonCallback) {
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetAllBrands", this, new HashMap<String, String>(), baseJsonCallback);
    }

    @Override
    public void loadData(int skipCount,String keywords, String productCategoryId, String productBrandId, String warehouseId, BaseJsonCallback<ProductBean> baseJsonCallback) {
        Map<String,String> maps=new HashMap<>();
        maps.put("Keywords",keywords);
        // WarehouseId is sent only when it is non-empty, while keywords, category and brand are
        // always put, even when they are empty.
        if(!StringUtils.isEmpty(warehouseId)){
            maps.put("WarehouseId",warehouseId);
        }
        maps.put("ProductCategoryId",productCategoryId);
        maps.put("ProductBrandId",productBrandId);
        maps.put("SkipCount",""+skipCount);
        // The page size is fixed at 15, which matches the (p-1)*15 offset computed in
        // GoodsSearchPresenter. Both numbers must change together, or pages will overlap or skip
        // items.
        maps.put("MaxResultCount","15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Products/GetPagedList", this, maps, baseJsonCallback);
    }
}
