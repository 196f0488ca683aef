/*
 * Declares visit-plan list operations: a paged fetch starting from a given plan date, and deletion
 * of a plan by id, with results returned through callbacks.
 */
package com.yq.chain.visit.modle;

import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.VisitListBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface VisitListModle {
    void loadData(int SkipCount, String setDateBegin, BaseJsonCallback<VisitListBean> callback);

    void deletePlan(String id, BaseJsonCallback<BaseMsgBean> callback);
}
