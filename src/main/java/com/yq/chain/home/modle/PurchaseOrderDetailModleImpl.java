/*
 * Implements the purchase order calls by building a map of request parameters and passing it to
 * OkGoUtils with BuildConfig.BASE_URL and a fixed endpoint path. The read uses GET with only the
 * id. Each of the five actions uses POST with the id and rowVer, so approve, unapprove, submit,
 * unsubmit and execute differ only in the path they post to.
 */
package com.yq.chain.home.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.PurchaseOrderDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class PurchaseOrderDetailModleImpl implements PurchaseOrderDetailModle {

    @Override
    public void loadData(String id, BaseJsonCallback<PurchaseOrderDetailBean> callback) {
        // A new map is built on every call and the class keeps no fields, so one instance can
        // serve overlapping requests.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Purchase/Get", this, map, callback);
    }

    /**
     * 审核
     */
    @Override
    public void verifyOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("rowVer", rowVer);
        // Approve and UnApprove send identical parameters, so the endpoint path alone decides
        // which action the server performs.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Purchase/Approve", this, map, callback);
    }

    /**
     * 取消审核
     */
    @Override
    public void reVerifyOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("rowVer", rowVer);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Purchase/UnApprove", this, map, callback);
    }

    @Override
    public void submitOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("rowVer", rowVer);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Purchase/Submit", this, map, callback);
    }

    @Override
    public void unSubmitOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("rowVer", rowVer);
        // Submit and UnSubmit follow the same pattern: the parameters are the same and only the
        // final path segment differs.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Purchase/UnSubmit", this, map, callback);
    }

    @Override
    public void executeOrder(String id, String rowVer, String paymentType, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("rowVer", rowVer);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Purchase/Execute", this, map, callback);
    }
}
