/*
 * Declares route-list operations: a paged fetch of routes and deletion of a route by id, with
 * results returned through callbacks.
 */
package com.yq.chain.visit.modle;

import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.VisitRouteBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface VisitLuXianListModle {

    void loadData(int SkipCount, BaseJsonCallback<VisitRouteBean> callback);

    void deleteRoute(String id, BaseJsonCallback<BaseMsgBean> callback);
}
