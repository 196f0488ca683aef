/*
 * Contract for the network operations a delivery order detail screen performs on one sale order.
 * No method returns a value; each hands its outcome to the supplied BaseJsonCallback. loadData
 * yields a SaleOrderDetailBean and every state-change method yields a BaseMsgBean. Each state
 * change names the order by orderId plus rowVer, and two of them take extra fields.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface DeliverOrderDetailModle {
        /**
         * Needs only the order id.
         */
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

    void deliveringOrder(String orderId,
                       String rowVer,
                       BaseJsonCallback<BaseMsgBean> callback);

    /**
     * Takes, besides orderId and rowVer, the paid and discount amounts and the warehouse and
     * settlement account ids. All are strings, and the implementation shown passes them on without
     * parsing.
     */
    void deliveredOreder(String orderId,
                       String rowVer,
                       String paidAmount,
                       String discountAmount,
                       String warehouseId,
                       String settlementAccountId,
                       BaseJsonCallback<BaseMsgBean> callback);

    /**
     * Takes the warehouse and the delivering user's id in addition to orderId and rowVer.
     */
    void dispatchedOreder(String orderId,
                         String rowVer,
                         String warehouseId,
                         String deliverUserId,
                         BaseJsonCallback<BaseMsgBean> callback);

    void submitOrder(String orderId,
                         String rowVer,
                         BaseJsonCallback<BaseMsgBean> callback);



}
