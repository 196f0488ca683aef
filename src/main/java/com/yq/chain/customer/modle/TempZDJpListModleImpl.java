/*
 * Fetches one page of competing products for a visit record with a GET and passes the parsed
 * CompetingProductBean to the callback. Only the visit id and paging values are sent.
 */
package com.yq.chain.customer.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.CompetingProductBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class TempZDJpListModleImpl implements TempZDJpListModle {

    @Override
    public void loadData(int skipCount, String visitRecordId, BaseJsonCallback<CompetingProductBean> baseJsonCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("VisitRecordId", visitRecordId);
        // Offset from the caller, with a page size of 15; skipCount = 0 returns the first 15
        // entries.
        map.put("SkipCount", "" + skipCount);
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/VisitRecords/GetAllCompetingProducts", this, map, baseJsonCallback);
    }
}
