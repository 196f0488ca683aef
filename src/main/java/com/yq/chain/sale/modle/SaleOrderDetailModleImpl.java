/*
 * Sends sale-order requests to the backend for a single order: fetching its details and moving it
 * through the delete, submit, unsubmit, approve, unapprove and execute actions. Each method builds
 * a new string map of parameters and joins BuildConfig.BASE_URL with a fixed SaleOrder path. It
 * hands both, together with this instance and the caller's callback, to OkGoUtils. Nothing is kept
 * between calls, so the methods can run in any order, and results come back only through the
 * callback.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class SaleOrderDetailModleImpl implements SaleOrderDetailModle {
    /**
     * loadData is the only call here that sends just the id and uses GET. Its callback is typed
     * for the detail bean, while the action methods all expect a BaseMsgBean reply.
     */
    @Override
    public void loadData(String id, final BaseJsonCallback<SaleOrderDetailBean> callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Get", this, map, callback);
    }

    /**
     * Every action method sends rowVer alongside the id. Delete goes out through OkGoUtils.delete,
     * and the remaining actions go through OkGoUtils.post.
     */
    @Override
    public void deleteOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("rowVer", rowVer);
        OkGoUtils.delete(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Delete", this, map, callback);
    }

    @Override
    public void reSubmitOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("rowVer", rowVer);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/UnSubmit", this, map, callback);
    }

    @Override
    public void verifyOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("rowVer", rowVer);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Approve", this, map, callback);
    }



    @Override
    public void reVerifyOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("rowVer", rowVer);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/UnApprove", this, map, callback);
    }

    /**
     * executeOrder is the only action that also takes a warehouseId. That value is added as a
     * third parameter next to id and rowVer.
     */
    @Override
    public void executeOrder(String id, String rowVer, String warehouseId, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("rowVer", rowVer);
        map.put("warehouseId", warehouseId);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Execute", this, map, callback);
    }

    /**
     * submitOrder has the same parameter shape as the other actions; only the Submit path differs.
     */
    @Override
    public void submitOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("rowVer", rowVer);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Submit", this, map, callback);
    }
}
