/*
 * Callback contract for the route list screen: delivers loaded route data and a deletion-success
 * signal.
 */
package com.yq.chain.visit.view;

import com.yq.chain.bean.VisitRouteBean;
import com.yq.chain.callback.BaseView;

public interface VisitLuXianListView extends BaseView {

    public void loadData(VisitRouteBean listBeans);

    public void deteleSuccess();
}
