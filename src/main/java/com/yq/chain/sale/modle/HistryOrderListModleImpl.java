/*
 * Fetches a page of one customer's sale orders from SaleOrder/GetAll. It filters on CustomerId,
 * sets IsNeedDeliver to "2" and uses a page size of 15.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class HistryOrderListModleImpl implements HistryOrderListModle {
    @Override
    public void loadData(int skipCount, String customerId, BaseJsonCallback<SaleOrderListBean> callback) {
        Map<String, String> map = new HashMap<>();
        // customerId is put without any emptiness check, unlike the optional filters in the other
        // list queries.
        map.put("CustomerId", customerId);

        map.put("IsNeedDeliver", "2");
        // With 15 per page, skipCount 15 returns the second page.
        map.put("SkipCount", skipCount + "");
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/GetAll", this, map, callback);
    }
}
