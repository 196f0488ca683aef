/*
 * Declares the server calls behind a stock transfer's detail screen. One call fetches an order by
 * id, and six state actions each take the id plus a rowVer and report back through a BaseMsgBean
 * callback.
 */
package com.yq.chain.cxps.modle;

import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.StockTransferDetailBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface StockTransferDetailModle {

    /**
     * Only loading takes no rowVer, and its reply arrives as a StockTransferDetailBean.
     */
    void loadData(String id,BaseJsonCallback<StockTransferDetailBean> callback);

    void verifyOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback);

    void reVerifyOrder(String id,String rowVer,BaseJsonCallback<BaseMsgBean> callback);

    void submitOrder(String id,String rowVer,BaseJsonCallback<BaseMsgBean> callback);

    void unSubmitOrder(String id,String rowVer,BaseJsonCallback<BaseMsgBean> callback);

    void executeOrder(String id,String rowVer,BaseJsonCallback<BaseMsgBean> callback);

    void deleteOrder(String id,String rowVer,BaseJsonCallback<BaseMsgBean> callback);
}
