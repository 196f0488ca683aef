/*
 * Contract for loading one page of receipts from skipCount, optionally narrowed by business user
 * and a time range, with the result passed to the callback.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.bean.ReceiptListBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface ReceiptListModle {
    void loadData(int skipCount, String businessUserId, String beginTime,
                  String endTime, BaseJsonCallback<ReceiptListBean> callback);
}
