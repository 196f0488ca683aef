/*
 * Contract for loading one page of attendance list data by skip offset and optional date bounds.
 */
package com.yq.chain.attendance.modle;

import com.yq.chain.bean.AttendanceListBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface AttendanceHistoryModle {

    public void loadData(int skipCount, String beginDate, String endDate, BaseJsonCallback<AttendanceListBean> callback);
}
