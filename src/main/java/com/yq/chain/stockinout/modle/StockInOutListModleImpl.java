/*
 * Builds the query parameters for one page of stock in/out records and sends the GET, passing the
 * caller's callback straight to OkGoUtils.
 */
package com.yq.chain.stockinout.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.StockInOutListBean;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class StockInOutListModleImpl implements StockInOutListModle {

    @Override
    public void loadData(int skipCount, StoresDetailBean storesDetailBean, String warehouseId, String beginDate, String endDate, BaseJsonCallback<StockInOutListBean> callback) {
        Map<String, String> requestMap = new HashMap<>();
        // The type key is fixed to RedeemOut, so every query made through this class lists only
        // that type.
        requestMap.put("StockInOutTypeKey", "RedeemOut");
        if (null != storesDetailBean) {
            // The customer filters are added only when a store bean is given. Appending "" turns
            // each value into a string, so a null value is sent as the text null.
            requestMap.put("CustomerId", storesDetailBean.getCustomerId() + "");
            requestMap.put("CustomerTypeKey", storesDetailBean.getCustomerTypeKey() + "");
        }
        if (!StringUtils.isEmpty(warehouseId))
            requestMap.put("WarehouseId", warehouseId + "");
        if (!StringUtils.isEmpty(beginDate))
            requestMap.put("BeginDate", beginDate + "");
        if (!StringUtils.isEmpty(endDate))
            requestMap.put("EndDate", endDate + "");
        // skipCount is a record offset, not a page number. The page size here is fixed at 15, and
        // the presenter uses the same 15 to compute the offset.
        requestMap.put("SkipCount", skipCount + "");
        requestMap.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/StockInOut/GetAll", this, requestMap, callback);
    }

}
