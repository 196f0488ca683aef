/*
 * Implements the receipt detail operations as requests to the Receipt endpoints under
 * BuildConfig.BASE_URL through OkGoUtils, passing each callback through unchanged. It follows the
 * sale order detail model: GET for loading, DELETE for removal, and POST for Submit, UnSubmit,
 * Approve and UnApprove. Each state change sends id and rowVer.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.ReceiptDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class ReceiptDetailModleImpl implements ReceiptDetailModle {

    @Override
    public void loadData(String orderId, BaseJsonCallback<ReceiptDetailBean> callback) {
        Map<String, String> map = new HashMap<>();
        // loadData sends only the id.
        map.put("id", orderId);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Receipt/Get", this, map, callback);
    }

    @Override
    public void deleteOrder(String orderId, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("rowVer", rowVer);
        // Removal uses the DELETE method, not POST, with the same id and rowVer parameters.
        OkGoUtils.delete(BuildConfig.BASE_URL + "/api/services/mobile/Receipt/Delete", this, map, callback);
    }

    @Override
    public void reSubmitOrder(String orderId, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("rowVer", rowVer);
        // reSubmitOrder goes to UnSubmit, the reverse of submitOrder's Submit.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Receipt/UnSubmit", this, map, callback);
    }

    @Override
    public void verifyOrder(String orderId, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("rowVer", rowVer);
        // verifyOrder goes to Approve, and reVerifyOrder below goes to UnApprove.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Receipt/Approve", this, map, callback);
    }

    @Override
    public void reVerifyOrder(String orderId, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("rowVer", rowVer);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Receipt/UnApprove", this, map, callback);
    }

    @Override
    public void executeOrder(String orderId, String rowVer, String billNo, BaseJsonCallback<BaseMsgBean> callback) {
    }

    @Override
    public void submitOrder(String orderId, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("rowVer", rowVer);
        // Submit is the counterpart of the UnSubmit call made by reSubmitOrder.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Receipt/Submit", this, map, callback);
    }

}
