/*
 * Builds a GET request for one page of attendance records and hands it to OkGoUtils together with
 * the caller's callback.
 */
package com.yq.chain.attendance.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.AttendanceListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AttendanceHistoryModleImpl implements AttendanceHistoryModle {

    @Override
    public void loadData(int skipCount, String beginDate, String endDate, BaseJsonCallback<AttendanceListBean> callback) {

        String url = BuildConfig.BASE_URL + "/api/services/mobile/AttendanceRecords/GetAll";

        Map<String, String> params = new HashMap<>();
        // Empty dates are left out of the query, so the date filter applies only to the bounds
        // that were set.
        if (!StringUtils.isEmpty(beginDate))
            params.put("BeginDate", "" + beginDate);
        if (!StringUtils.isEmpty(endDate))
            params.put("EndDate", "" + endDate);
        params.put("SkipCount", "" + skipCount);
        // The page size of 15 must match the (page-1)*15 offset the presenter sends; for example,
        // page 3 asks for rows 30 to 44.
        params.put("MaxResultCount", "15");

        OkGoUtils.get(url, this, params, callback);
    }
}
