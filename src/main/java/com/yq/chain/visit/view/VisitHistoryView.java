/*
 * Callbacks a visit history screen receives: loaded history data and notice of a successful
 * delete.
 */
package com.yq.chain.visit.view;

import com.yq.chain.bean.VisitHistryBean;
import com.yq.chain.callback.BaseView;

public interface VisitHistoryView extends BaseView {
    void loadData(VisitHistryBean data);

    void deteleSuccess();
}
