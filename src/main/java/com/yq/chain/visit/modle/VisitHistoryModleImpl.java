/*
 * Queries paged visit records and deletes plans through OkGoUtils, passing this instance as the
 * second argument of each call. Optional filters are added to the query only when they are
 * non-empty. Deletion goes to the same plan-delete endpoint that VisitListModleImpl uses.
 */
package com.yq.chain.visit.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.VisitHistryBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class VisitHistoryModleImpl implements VisitHistoryModle {
    @Override
    public void loadData(int skipCount, String beginDate, String endDate, String businessUserId,
                         BaseJsonCallback<VisitHistryBean> callback) {
        Map<String, String> params = new HashMap<>();
        // An empty date or user filter is left out of the query entirely, so the server receives
        // no constraint for it rather than an empty value.
        if (!StringUtils.isEmpty(beginDate))
            params.put("BeginDate", "" + beginDate);
        if (!StringUtils.isEmpty(endDate))
            params.put("EndDate", "" + endDate);
        if (!StringUtils.isEmpty(businessUserId))
            params.put("BusinessUserId", "" + businessUserId);
        params.put("SkipCount", "" + skipCount);
        // Each page holds 15 records, so the caller advances skipCount in steps of 15; for
        // example, the third page uses skipCount 30.
        params.put("MaxResultCount", "15");
        String url = BuildConfig.BASE_URL + "/api/services/mobile/VisitRecords/GetPagedList";
        OkGoUtils.get(url, this, params, callback);
    }

    @Override
    public void deletePlan(String id, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        // This deletes a visit plan, not a visit record, and sends the id as a lowercase "id"
        // query parameter.
        String url = BuildConfig.BASE_URL + "/api/services/mobile/VisitPlan/Delete";
        OkGoUtils.delete(url, this, params, callback);
    }
}
