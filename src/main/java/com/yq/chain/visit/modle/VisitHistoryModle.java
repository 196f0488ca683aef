/*
 * Declares visit-history operations: a paged query of visit records filtered by date range and
 * user, and deletion of a plan by id, with results returned through callbacks.
 */
package com.yq.chain.visit.modle;

import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.VisitHistryBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface VisitHistoryModle {
    void loadData(int SkipCount, String BeginDate, String EndDate, String BusinessUserId,
                  BaseJsonCallback<VisitHistryBean> callback);

    void deletePlan(String id, BaseJsonCallback<BaseMsgBean> callback);
}
