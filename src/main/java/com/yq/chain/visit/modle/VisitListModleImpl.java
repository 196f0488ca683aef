/*
 * Fetches paged visit plans and deletes a plan through OkGoUtils, passing this instance as the
 * second argument of each call. Unlike the history query, the begin date is always sent, even when
 * it is empty.
 */
package com.yq.chain.visit.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.VisitListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class VisitListModleImpl implements VisitListModle {
    @Override
    public void loadData(int SkipCount, String setDateBegin, BaseJsonCallback<VisitListBean> callback) {
        LogUtils.e("loadData setDateBegin----------" + setDateBegin);
        Map<String, String> params = new HashMap<>();
        // The begin date is put into the query unconditionally, with no emptiness check.
        params.put("PlanVisitDateBegin", setDateBegin);
        params.put("SkipCount", "" + SkipCount);
        // Pages are fixed at 15 plans, so SkipCount should move in multiples of 15, for example 0,
        // 15, 30.
        params.put("MaxResultCount", "15");
        String url = BuildConfig.BASE_URL + "/api/services/mobile/VisitPlan/GetPagedList";
        OkGoUtils.get(url, this, params, callback);
    }

    @Override
    public void deletePlan(String id, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        String url = BuildConfig.BASE_URL + "/api/services/mobile/VisitPlan/Delete";
        OkGoUtils.delete(url, this, params, callback);
    }
}
