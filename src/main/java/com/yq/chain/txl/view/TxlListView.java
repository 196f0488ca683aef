/*
 * View callback that receives the department list once it has loaded.
 */
package com.yq.chain.txl.view;

import com.yq.chain.bean.DepartmentBean;
import com.yq.chain.callback.BaseView;

import java.util.List;

public interface TxlListView extends BaseView {
    public void loadDepartmentSuccess(List<DepartmentBean.Child> data);
}
