/*
 * Declares the network calls behind the purchase order detail screen: one read of an order by id
 * and five actions that change its state. Each call answers asynchronously through the supplied
 * callback instead of returning a value.
 */
package com.yq.chain.home.modle;

import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.PurchaseOrderDetailBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface PurchaseOrderDetailModle {

    /**
     * Reads a single order; the answer arrives as a PurchaseOrderDetailBean in the callback.
     */
    void loadData(String id, BaseJsonCallback<PurchaseOrderDetailBean> callback);

    void verifyOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback);

    void reVerifyOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback);

    void submitOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback);

    void unSubmitOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback);

    void executeOrder(String id, String rowVer, String paymentType, BaseJsonCallback<BaseMsgBean> callback);
}
