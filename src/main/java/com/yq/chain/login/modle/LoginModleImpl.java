/*
 * Sends the login requests as JSON POST bodies to paths under BuildConfig.BASE_URL through
 * OkGoUtils.post, passing this along, and hands the reply to the caller's StringCallback. The
 * methods only build headers and body, and the callback does all parsing.
 */
package com.yq.chain.login.modle;

import com.yq.chain.BuildConfig;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.yq.chain.utils.OkGoUtils;

import org.json.JSONObject;

/**
 * 描述：LoginModleImpl.class
 */

public class LoginModleImpl implements LoginModle {
    @Override
    public void checkTenant(String tenantId, StringCallback callback) {
        // If building the JSON throws, the stack trace is printed and no request goes out, so the
        // callback is never called.
        try {
            HttpHeaders headers = new HttpHeaders();
            JSONObject params = new JSONObject();
            params.put("tenancyName",tenantId);
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Account/IsTenantAvailable", this, params, headers, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkLogin(String tenantId, String uName, String uPwd, StringCallback callback) {
        HttpHeaders headers = new HttpHeaders();
        // Here the tenant id travels as the Abp.TenantId header rather than in the body.
        headers.put("Abp.TenantId", tenantId);
        try {
            JSONObject params = new JSONObject();
            params.put("userName", uName);
            params.put("password", uPwd);
            params.put("rememberClient", true);
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/TokenAuth/Authenticate", this, params, headers, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginNew(String tenantId, String uName, String uPwd, StringCallback callback) {
        try {
            HttpHeaders headers = new HttpHeaders();
            JSONObject params = new JSONObject();
            // One request carries the tenancy name and the credentials together.
            params.put("tenancyName", tenantId);
            params.put("userName", uName);
            params.put("password", uPwd);
            params.put("rememberClient", true);
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/TokenAuth/Login", this, params, headers, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
