/*
 * Contract for loading one page of receivable statistics from skipCount, filtered by keywords,
 * with the result passed to the callback.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.bean.ReceivableStatisticsListBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface ReceivableStatisticsListModle {
    void loadData(int skipCount, String keywords, BaseJsonCallback<ReceivableStatisticsListBean> callback);
}
