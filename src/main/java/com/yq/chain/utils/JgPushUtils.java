/*
 * Routes a tapped push message to a screen chosen by its action type and target. Internal web
 * paths first go through a login request and open the web view only after that succeeds, so that
 * navigation happens later, in the callback. External http links open directly, and in-page
 * targets open the sale order, stock transfer or notification detail activity. The parameters
 * string is parsed into a map: its "Id" selects the record, and its "MsgId" (or the message id
 * itself, for details) is posted to the Push/Receive endpoint. Every activity start except the
 * notification detail sets NEW_TASK.
 */
package com.yq.chain.utils;

import com.yq.chain.BuildConfig;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.PushReadMsgBean;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.cxps.view.StockTransferDetailActivity;
import com.yq.chain.pushmessage.NotificationDetailActivity;
import com.yq.chain.sale.view.SaleOrderDetailActivity;
import com.yq.chain.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds only static helpers: one public dispatcher, plus private methods that build intents or
 * send requests.
 */
public class JgPushUtils {
    /**
     * 解析URL跳转到相应页面
     *
     * Url 外链接
     * InPage 内跳转
     */
    public static void checkMsgTypeAndGoWeb(Context context, String mmsgId, String title, String actionTypeKey, String actionTo, String actionParameters) {
        // Logs every argument before branching, so a message that matches no branch still leaves a
        // record of what arrived.
        LogUtils.e("JgPushUtils---    context:" + context +
                "    mmsgId:" + mmsgId +
                "    title:" + title +
                "    actionTypeKey:" + actionTypeKey +
                "    actionTo:" + actionTo +
                "    actionParameters:" + actionParameters
        );

        // Branches are tested in order and only the first match runs. actionTypeKey is compared
        // case-sensitively with "Url" or "InPage", while actionTo is matched by substring. So an
        // actionTo containing "/main/" is handled as internal even if it also starts with http. If
        // no branch matches, nothing opens and no receipt is posted.
        if (!StringUtils.isEmpty(actionTypeKey) && actionTypeKey.equals("Url")
                && !StringUtils.isEmpty(actionTo) && actionTo.contains("/main/")) {  // 内部连接
            // paseUrl may return null, hence the null checks below. Id and MsgId are handled
            // independently, so parameters with only a MsgId still post a receipt without opening
            // anything.
            Map<String, String> maps = UrlParseUtils.paseUrl(actionParameters);
            if (maps != null && !StringUtils.isEmpty(maps.get("Id"))) {
                // The id is appended straight onto actionTo. For example, "/main/order/" with Id
                // "42" gives "/main/order/42", which gotoWebAct places after "#" in the final URL.
                gotoSslogin(context, title, actionTo + maps.get("Id"));
            }
            if (maps != null && !StringUtils.isEmpty(maps.get("MsgId"))) {
                loadReadData(maps.get("MsgId"));
            }

        } else if (!StringUtils.isEmpty(actionTypeKey) && actionTypeKey.equals("Url")
                && !StringUtils.isEmpty(actionTo) && actionTo.toLowerCase().startsWith("http")) {// 外部连接
            // The URL is actionTo, a "?" and the raw parameters, e.g. "P" with "a=1" gives
            // "P?a=1". Empty parameters leave a trailing "?", and no receipt is posted on this
            // path.
            gotoTyWebAct(context, title, actionTo + "?" + actionParameters);

        } else if (!StringUtils.isEmpty(actionTypeKey) && actionTypeKey.equals("InPage")
                && !StringUtils.isEmpty(actionTo) && actionTo.contains("SaleOrder")) {// 进入订单
            Map<String, String> maps = UrlParseUtils.paseUrl(actionParameters);
            if (maps != null && !StringUtils.isEmpty(maps.get("Id"))) {
                Bundle bundle = new Bundle();
                // Both detail screens read the record id from the same intent_id key.
                bundle.putString("intent_id", "" + maps.get("Id"));
                Intent intent = new Intent(context, SaleOrderDetailActivity.class);
                // NEW_TASK allows the start from a non-activity Context, and CLEAR_TOP removes
                // screens above an existing instance of that activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
            if (maps != null && !StringUtils.isEmpty(maps.get("MsgId"))) {
                loadReadData(maps.get("MsgId"));
            }

        } else if (!StringUtils.isEmpty(actionTypeKey) && actionTypeKey.equals("InPage")
                && !StringUtils.isEmpty(actionTo) && actionTo.contains("StockTransfer")) {// 进入调拨单
            Map<String, String> maps = UrlParseUtils.paseUrl(actionParameters);
            if (maps != null && !StringUtils.isEmpty(maps.get("Id"))) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_id", "" + maps.get("Id"));
                Intent intent = new Intent(context, StockTransferDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
            if (maps != null && !StringUtils.isEmpty(maps.get("MsgId"))) {
                loadReadData(maps.get("MsgId"));
            }

        } else if (!StringUtils.isEmpty(actionTypeKey) && actionTypeKey.equals("InPage")
                && !StringUtils.isEmpty(actionTo) && actionTo.contains("MsgDetail")) {// 进入收到推送详情
            Map<String, String> maps = UrlParseUtils.paseUrl(actionParameters);
            // For message details, a non-empty mmsgId takes priority; the parameters' Id is used
            // only when it is empty. If neither exists, nothing opens and no receipt is posted.
            if (StringUtils.isEmpty(mmsgId)) {
                if (maps != null && !StringUtils.isEmpty(maps.get("Id"))) {
                    mmsgId = maps.get("Id");
                } else {
                    mmsgId = "";
                }
            }
            if (!StringUtils.isEmpty(mmsgId)) {
                // This intent sets no flags, unlike the other branches, so it depends on the
                // caller's Context being able to start an activity directly.
                Intent intent = new Intent(context, NotificationDetailActivity.class);
                intent.putExtra("intent_id", mmsgId);
                context.startActivity(intent);
                // The receipt is posted right after startActivity returns, whatever the detail
                // screen later does.
                loadReadData(mmsgId);
            }

        }
    }

    /**
     * Calls the Account/SsoLogin endpoint and opens the internal page only when the reply's
     * success flag is set and its result code is "1". Any other reply, an exception while reading
     * it, or an error callback opens nothing.
     */
    private static void gotoSslogin(Context context, String title, String action) {
        Map<String, String> params = new HashMap<>();
        // The token is the MD5 hex of "Android" + device uuid + stored access token. gotoWebAct
        // computes the same value as the last part of its payload.
        params.put("token", Md5Util.MD5Encode("Android" + UuidUtils.getUuId(context) + SharedPreUtils.getInstanse().getToken(context)));
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Account/SsoLogin", context, params, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean consMoneyBean = response.body();
                    if (consMoneyBean != null) {
                        // A null result makes getResult().getCode() throw; the catch below only
                        // prints it, so no page opens.
                        if (consMoneyBean.isSuccess() && "1".equals(consMoneyBean.getResult().getCode())) {
                            gotoWebAct(context, title, action);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Response<BaseMsgBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Builds a URL carrying an encrypted session payload and opens it in the web view, with the
     * target path placed after "#".
     */
    private static void gotoWebAct(Context context, String title, String action) {
        String userId = "";
        UserBean bean = SharedPreUtils.getInstanse().getTenant(context);
        // With no stored tenant or user, the user id stays "", and that empty string is still
        // encrypted into the payload.
        if (bean != null && bean.getUser() != null)
            userId = bean.getUser().getId();

        Bundle bundle = new Bundle();
        bundle.putString("intent_title", "" + title);
        String _tenantId = SharedPreUtils.getInstanse().getTenantId(context);
        // The "Bearer " prefix is removed for the payload. The MD5 two lines below hashes the
        // token as stored, prefix included.
        String _asstoken = SharedPreUtils.getInstanse().getToken(context).replace("Bearer ", "");
        String _userId = userId;
        String md5 = Md5Util.MD5Encode("Android" + UuidUtils.getUuId(context) + SharedPreUtils.getInstanse().getToken(context));
        StringBuilder sb = new StringBuilder();
        sb.append(AesUtil.encrypt(_tenantId));
        sb.append("~");
        sb.append(_asstoken);
        sb.append("~");
        sb.append(AesUtil.encrypt(_userId));
        sb.append("~");
        sb.append(md5);
        LogUtils.e("tenantId :  " + _tenantId);
        LogUtils.e("userId :  " + _userId);
        // Before the outer encryption the payload is enc(tenantId)~token~enc(userId)~md5. The
        // final intent_url is BAOBIAO_URL + "?" + enc(payload) + "#" + action.
        String token = BuildConfig.BAOBIAO_URL + "?" + AesUtil.encrypt(sb.toString());
        bundle.putString("intent_url", token + "#" + action);
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the URL as given, with no login step. The "" + concatenation turns a null title or URL
     * into the text "null".
     */
    private static void gotoTyWebAct(Context context, String title, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", "" + title);
        bundle.putString("intent_url", "" + action);
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Posts a receipt with sysMsgReceiveId fixed to the string "0" and msgId as given. The reply
     * is not read, and an exception while building the JSON is swallowed, so a failed receipt
     * produces no output.
     */
    private static void loadReadData(String mmsgId) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("sysMsgReceiveId", "0");
            jsonObject.put("msgId", "" + mmsgId);
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Push/Receive", "JgPushUtils.class", jsonObject, new BaseJsonCallback<PushReadMsgBean>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(Response<PushReadMsgBean> response) {
                }
            });
        } catch (Exception ex) {
        }
    }

}
