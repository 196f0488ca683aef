/*
 * Callbacks the route presenter uses to hand department data to the screen and to report a saved
 * route.
 */
package com.yq.chain.visit.view;

import com.yq.chain.bean.DepartmentBean;
import com.yq.chain.callback.BaseView;

import java.util.List;

public interface AddLuXianView extends BaseView{

	void loadDepartmentSuccess(List<DepartmentBean.Child> datas);

    void saveSuccess();
}
