/*
 * Builds a GET request for customer fees. Each optional filter goes into the query only when it is
 * non-empty. Paging is sent as a skip count plus a fixed page size of 15, and the response goes to
 * the caller's callback.
 */
package com.yq.chain.customerfee.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.CustomerFeeListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CustomerFeeListModleImpl implements CustomerFeeListModle {
    @Override
    public void loadData(int page, String customerId, String businessUserId, String begindate, String endDate, BaseJsonCallback<CustomerFeeListBean> callback) {
        Map<String, String> formInfos = new HashMap<>();
        if (!StringUtils.isEmpty(customerId)) {
            formInfos.put("CustomerId", "" + customerId);
        }
        if (!StringUtils.isEmpty(businessUserId)) {
            formInfos.put("BusinessUserId", "" + businessUserId);
        }
        if (!StringUtils.isEmpty(begindate)) {
            formInfos.put("BeginTime", "" + begindate);
        }
        if (!StringUtils.isEmpty(endDate)) {
            formInfos.put("EndTime", "" + endDate);
        }
        // "page" is the number of records to skip
        formInfos.put("SkipCount", "" + page);
        // This page size must match the 15 the presenter multiplies by when it turns a page number
        // into a skip count. If they differ, pages overlap or records are skipped.
        formInfos.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/CustomerFee/GetAll", this, formInfos, callback);
    }
}
