/*
 * Callbacks through which VisitListActivity receives loaded plan data and notice of a successful
 * delete.
 */
package com.yq.chain.visit.view;

import com.yq.chain.bean.VisitListBean;
import com.yq.chain.callback.BaseView;

public interface VisitListView extends BaseView {

    void loadData(VisitListBean data);

    void deteleSuccess();

}
