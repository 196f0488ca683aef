/*
 * Callback through which the presenter hands loaded attendance records to the screen.
 */
package com.yq.chain.attendance.view;

import com.yq.chain.bean.AttendanceListBean;
import com.yq.chain.callback.BaseView;

import java.util.List;

public interface AttendanceHistoryView extends BaseView {



    void loadData(List<AttendanceListBean.Child> beanList);
}
