/*
 * Contract for fetching one page of customer fee records, delivering the parsed result to a
 * callback.
 */
package com.yq.chain.customerfee.modle;

import com.yq.chain.bean.CustomerFeeListBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface CustomerFeeListModle {
    void loadData(int page, String customerId, String businessUserId, String begindate, String endDate, BaseJsonCallback<CustomerFeeListBean> callback);
}
