/*
 * Requests a page of receivable statistics from SaleReport/GetStoreFinARReceivableStatistics with
 * a GET. It sends Keywords, SkipCount and a fixed MaxResultCount of 15.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.ReceivableStatisticsListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class ReceivableStatisticsListModleImpl implements ReceivableStatisticsListModle {
    @Override
    public void loadData(int skipCount, String keywords, BaseJsonCallback<ReceivableStatisticsListBean> callback) {
        Map<String, String> map = new HashMap<>();
        // Keywords is put even when null or empty, since no emptiness check is made here.
        map.put("Keywords", keywords);
        // skipCount is an item offset; 0 gives the first 15 rows.
        map.put("SkipCount", skipCount + "");
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SaleReport/GetStoreFinARReceivableStatistics", this, map, callback);
    }
}
