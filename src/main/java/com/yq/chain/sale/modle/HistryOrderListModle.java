/*
 * Contract for loading one page of a customer's order history from skipCount, with the result
 * passed to the callback.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface HistryOrderListModle {
    void loadData(int skipCount, String customerId, BaseJsonCallback<SaleOrderListBean> callback);
}
