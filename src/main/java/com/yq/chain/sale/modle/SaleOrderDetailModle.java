/*
 * Contract for the network operations on one sale order in its detail view. loadData returns a
 * SaleOrderDetailBean. deleteOrder, submitOrder, reSubmitOrder, verifyOrder, reVerifyOrder and
 * executeOrder each return a BaseMsgBean. All results arrive through the given callback.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface SaleOrderDetailModle {
    void loadData(String orderId, BaseJsonCallback<SaleOrderDetailBean> callback);

    void deleteOrder(String orderId,
                     String rowVer,
                     BaseJsonCallback<BaseMsgBean> callback);

    void reSubmitOrder(String orderId,
                       String rowVer,
                       BaseJsonCallback<BaseMsgBean> callback);

    void verifyOrder(String orderId,
                     String rowVer,
                     BaseJsonCallback<BaseMsgBean> callback);

    void reVerifyOrder(String orderId,
                       String rowVer,
                       BaseJsonCallback<BaseMsgBean> callback);

    /**
     * executeOrder carries createStatementNo in addition to orderId and rowVer.
     */
    void executeOrder(String orderId,
                      String rowVer,
                      String createStatementNo,
                      BaseJsonCallback<BaseMsgBean> callback);

    void submitOrder(String orderId,
                     String rowVer,
                     BaseJsonCallback<BaseMsgBean> callback);
}
