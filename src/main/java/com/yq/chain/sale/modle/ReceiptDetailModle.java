/*
 * Contract for the network operations a receipt detail screen performs on one receipt. loadData
 * returns it as a ReceiptDetailBean, and each state change reports a BaseMsgBean through the
 * callback. Every state change names the receipt by orderId and rowVer.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.ReceiptDetailBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface ReceiptDetailModle {
    void loadData(String orderId, BaseJsonCallback<ReceiptDetailBean> callback);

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
     * executeOrder adds billNo to the id and rowVer pair.
     */
    void executeOrder(String orderId,
                        String rowVer,
                        String billNo,
                        BaseJsonCallback<BaseMsgBean> callback);

    void submitOrder(String orderId,
                     String rowVer,
                     BaseJsonCallback<BaseMsgBean> callback);
}
