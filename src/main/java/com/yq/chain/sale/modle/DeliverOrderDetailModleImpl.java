/*
 * Implements the delivery order detail operations as HTTP calls to the SaleOrder endpoints under
 * BuildConfig.BASE_URL through OkGoUtils. Each method places its arguments in a request and passes
 * the caller's callback straight through, so results and errors reach the caller only there.
 * loadData uses GET, deleteOrder uses DELETE and the rest use POST. deliveredOreder alone builds a
 * JSONObject; the others build a string map.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeliverOrderDetailModleImpl implements DeliverOrderDetailModle {

    @Override
    public void loadData(String orderId, BaseJsonCallback<SaleOrderDetailBean> callback) {
        Map<String, String> map = new HashMap<>();
        // The order id is the single "id" parameter of the Get request.
        map.put("id", orderId);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Get", this, map, callback);
    }

    @Override
    public void deleteOrder(String orderId, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        // id and rowVer are the pair every state-change method sends; only the endpoint path and
        // HTTP method differ among them.
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("rowVer", rowVer);
        OkGoUtils.delete(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Delete", this, map, callback);
    }

    @Override
    public void reSubmitOrder(String orderId, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("rowVer", rowVer);
        // reSubmitOrder maps to the UnSubmit endpoint, not to Submit. Submit is used by
        // submitOrder at the end of the class.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/UnSubmit", this, map, callback);
    }

    @Override
    public void verifyOrder(String orderId, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("rowVer", rowVer);
        // verifyOrder maps to Approve.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Approve", this, map, callback);
    }

    @Override
    public void reVerifyOrder(String orderId, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("rowVer", rowVer);
        // reVerifyOrder maps to UnApprove, the reverse of verifyOrder's Approve.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/UnApprove", this, map, callback);
    }

    @Override
    public void deliveringOrder(String orderId, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("rowVer", rowVer);
        // deliveringOrder sends only id and rowVer to Delivering. Compare deliveredOreder below,
        // which needs the payment and warehouse fields as well.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Delivering", this, map, callback);
    }

    @Override
    public void deliveredOreder(String orderId, String rowVer, String paidAmount, String discountAmount, String warehouseId, String settlementAccountId, BaseJsonCallback<BaseMsgBean> callback) {
        try {
            // Values go into the JSONObject as the strings given. For example, a paidAmount of
            // "100.00" is stored as the string "100.00", not as a number.
            JSONObject object=new JSONObject();
            object.put("id",orderId);
            object.put("rowVer",rowVer);
            object.put("paidAmount",paidAmount);
            object.put("discountAmount",discountAmount);
            object.put("warehouseId",warehouseId);
            object.put("settlementAccountId",settlementAccountId);

            // Uses the OkGoUtils.post overload that takes the JSONObject rather than a map.
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Delivered", this, object, callback);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void dispatchedOreder(String orderId, String rowVer, String warehouseId, String deliverUserId, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("rowVer", rowVer);
        map.put("warehouseId", warehouseId);
        map.put("deliverUserId", deliverUserId);
        // Dispatch adds warehouseId and deliverUserId to the usual id and rowVer.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Dispatch", this, map, callback);
    }

    @Override
    public void submitOrder(String orderId, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("rowVer", rowVer);
        // submitOrder posts to Submit, the counterpart of reSubmitOrder's UnSubmit.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Submit", this, map, callback);
    }

}
