/*
 * Fetches a page of receipts with a GET to Receipt/GetAll. Each of the business user, begin time
 * and end time filters is added only when not empty, and the paging fields are always sent.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.ReceiptListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ReceiptListModleImpl implements ReceiptListModle {
    @Override
    public void loadData(int skipCount, String businessUserId, String beginTime, String endTime, BaseJsonCallback<ReceiptListBean> callback) {
        Map<String, String> map = new HashMap<>();
        if (!StringUtils.isEmpty(businessUserId)) {
            map.put("BusinessUserId", businessUserId + "");
        }
        // The keys here are BeginTime and EndTime, unlike the BeginDate and EndDate keys of the
        // sale order list query.
        if (!StringUtils.isEmpty(beginTime)) {
            map.put("BeginTime", beginTime + "");
        }
        if (!StringUtils.isEmpty(endTime)) {
            map.put("EndTime", endTime + "");
        }
        // Pages hold 15 items, so skipCount 15 fetches the second page.
        map.put("SkipCount", skipCount + "");
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Receipt/GetAll", this, map, callback);
    }
}
