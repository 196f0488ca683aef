/*
 * Fetches one page of purchase orders by GET. The skip count is converted to text and the page
 * size is fixed at 15 rows.
 */
package com.yq.chain.home.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.PurchaseOrderListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class PurchaseOrderListModleImpl implements PurchaseOrderListModle {

    @Override
    public void loadData(int skipCount, BaseJsonCallback<PurchaseOrderListBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("SkipCount", skipCount + "");
        // This must match the 15 that PurchaseOrderListPresenter uses to turn a page number into
        // SkipCount; otherwise pages would overlap or leave gaps.
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Purchase/GetAllPagedList", this, map, callback);
    }
}
