/*
 * Sends each detail-screen request to the StockTransfer mobile API under BuildConfig.BASE_URL
 * through OkGoUtils, and hands the caller's callback straight on so the reply is delivered there.
 * Every method builds a fresh parameter map. Loading uses GET with only id; the approve,
 * unapprove, submit, unsubmit and execute actions POST id and rowVer; deletion sends the same two
 * values through OkGoUtils.delete.
 */
package com.yq.chain.cxps.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.StockTransferDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

public class StockTransferDetailModleImpl implements StockTransferDetailModle {
    @Override
    public void loadData(String id, BaseJsonCallback<StockTransferDetailBean> callback) {
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        // The model instance itself is passed to OkGoUtils beside the map. Nothing is returned,
        // and the caller learns the outcome only through the callback.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/StockTransfer/Get",this,map,callback);
    }

    @Override
    public void verifyOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        map.put("rowVer",rowVer);
        // The server endpoint is Approve, which the presenter reports as verification.
        // reVerifyOrder below maps to UnApprove in the same way.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/StockTransfer/Approve",this,map,callback);
    }

    @Override
    public void reVerifyOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        map.put("rowVer",rowVer);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/StockTransfer/UnApprove",this,map,callback);
    }

    @Override
    public void submitOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        map.put("rowVer",rowVer);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/StockTransfer/Submit",this,map,callback);
    }

    @Override
    public void unSubmitOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        map.put("rowVer",rowVer);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/StockTransfer/UnSubmit",this,map,callback);
    }

    @Override
    public void executeOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        map.put("rowVer",rowVer);
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/StockTransfer/Execute",this,map,callback);
    }

    @Override
    public void deleteOrder(String id, String rowVer, BaseJsonCallback<BaseMsgBean> callback) {
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        map.put("rowVer",rowVer);
        // Takes the same two parameters as the POST actions, but goes through the delete helper
        // instead of post, so any change to parameter handling must be checked there too.
        OkGoUtils.delete(BuildConfig.BASE_URL + "/api/services/mobile/StockTransfer/Delete",this,map,callback);
    }
}
