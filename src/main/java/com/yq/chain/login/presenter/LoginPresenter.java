/*
 * Runs the login screen's logic. login checks the three input fields in order and, when all are
 * filled, sends one combined request through loginNew. Each reply is parsed with Gson and reported
 * to LoginView, either as a message or as loginSuccess with a Bearer token and tenant id. A
 * two-step path also exists: checkTenant looks the company up and, when its state is "1", hands
 * the returned tenant id to checkLogin. Every request shows progress first and hides it in
 * onFinish.
 */
package com.yq.chain.login.presenter;

import android.widget.EditText;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yq.chain.bean.ErrorBean;
import com.yq.chain.bean.LoginBean;
import com.yq.chain.bean.LoginTenantBean;
import com.yq.chain.login.modle.LoginModle;
import com.yq.chain.login.modle.LoginModleImpl;
import com.yq.chain.login.view.LoginView;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.StringUtils;

/**
 * 描述：LoginPresenter.class
 */

public class LoginPresenter {
    /**
     * The view receives every message, the progress calls and loginSuccess, and the constructor
     * fixes modle to LoginModleImpl.
     */
    LoginView view;
    LoginModle modle;

    public LoginPresenter(LoginView v) {
        view = v;
        modle = new LoginModleImpl();
    }

    /**
     * Fields are checked in order and only the first empty one is reported. For example, an empty
     * company and password shows just the company message.
     */
    public void login(EditText companyEt, EditText zhEt, EditText mmEt) {
        if (StringUtils.checkTextIsEmpty(companyEt)) {
            view.showMsg("公司名称不能为空！");
        } else {
            if (StringUtils.checkTextIsEmpty(zhEt)) {
                view.showMsg("手机号/账号/邮箱不能为空！");
            } else {
                if (StringUtils.checkTextIsEmpty(mmEt)) {
                    view.showMsg("密码不能为空！");
                } else {
                    loginNew(companyEt, zhEt, mmEt);
                }
            }
        }
    }

    private void loginNew(EditText companyEt, final EditText zhEt, final EditText mmEt) {
        view.showProgess();
        modle.loginNew(companyEt.getText().toString().trim(), zhEt.getText().toString().trim(),
                mmEt.getText().toString().trim(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    LoginBean bean = gson.fromJson(response.body(), LoginBean.class);
                    // Success needs two levels: the outer isSuccess with a non-null result, then
                    // the result's IsSuccess equal to the string "true". For example, outer
                    // success with inner "false" and no error message shows the generic failure
                    // text.
                    if (bean.isSuccess() && bean.getResult() != null) {
                        LoginBean superCss = bean.getResult();
                        if ("true".equals(superCss.getIsSuccess())) {
                            // The token gets the "Bearer " prefix, and the tenant id comes from
                            // the server result rather than the typed company name.
                            view.loginSuccess("Bearer " + bean.getResult().getAccessToken(), bean.getResult().getTenantId());
                        } else {
                            if (!StringUtils.isEmpty(superCss.getErrorMessage())) {
                                view.showMsg("" + superCss.getErrorMessage());
                            } else {
                                view.showMsg("登录失败：请核对信息后再次登录");
                            }
                        }
                    } else {
                        if (!StringUtils.isEmpty(bean.getErrorMessage())) {
                            view.showMsg("" + bean.getErrorMessage());
                        } else {
                            view.showMsg("登录失败：请核对信息后再次登录");
                        }
                    }
                } catch (Exception e) {
                    view.showMsg("登录失败：请核对信息后再次登录");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    Gson gson = new Gson();
                    // The error JSON is read from the raw response body. Its details text is shown
                    // when present; otherwise a network-failure message appears.
                    ErrorBean bean = gson.fromJson(response.getRawResponse().body().string(), ErrorBean.class);
                    if (!bean.isSuccess() && bean.getError() != null) {
                        if (!StringUtils.isEmpty(bean.getError().getDetails())) {
                            view.showMsg("" + bean.getError().getDetails());
                        } else {
                            view.showMsg("登录失败：网络错误，请核对网络后再次登录");
                        }
                    } else {
                        view.showMsg("登录失败：网络错误，请核对网络后再次登录");
                    }
                } catch (Exception e) {
                    view.showMsg("登录失败：网络错误，请核对网络后再次登录");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgess();
            }
        });

    }

    private void checkTenant(EditText t, final EditText zhEt, final EditText mmEt) {
        view.showProgess();
        modle.checkTenant(t.getText().toString().trim(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    LogUtils.e(response.body());
                    // A null or empty body shows no message, and only the progress is hidden.
                    if (response != null && !StringUtils.isEmpty(response.body())) {
                        Gson gson = new Gson();
                        LoginTenantBean bean = gson.fromJson(response.body(), LoginTenantBean.class);
                        // Only state "1" counts as a usable company. Any other state, or a failed
                        // lookup, shows the company-name error.
                        if (bean.isSuccess() && bean.getResult() != null && "1".equals(bean.getResult().getState())) {
                            checkLogin(bean.getResult().getTenantId(), zhEt, mmEt);
                        } else {
                            view.showMsg("登录失败：公司名称错误，请核对后再次登录");
                        }
                    }
                } catch (Exception e) {
                    view.showMsg("登录失败：公司名称错误，请核对后再次登录");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgess();
            }
        });

    }

    /**
     * This is the second step of the two-step path: the tenant id from checkTenant is sent as a
     * header along with the trimmed credentials.
     */
    private void checkLogin(final String tenantId, final EditText zhEt, final EditText mmEt) {
        view.showProgess();
        modle.checkLogin(tenantId, zhEt.getText().toString().trim(),
                mmEt.getText().toString().trim(),
                new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response != null && !StringUtils.isEmpty(response.body())) {
                        Gson gson = new Gson();
                        LoginBean bean = gson.fromJson(response.body(), LoginBean.class);
                        // Only the outer isSuccess is checked. If result is null, reading the
                        // token throws and the catch shows the credentials message.
                        if (bean.isSuccess()) {
                            view.showMsg("登录成功");
                            // loginSuccess reuses the tenant id that was passed in.
                            view.loginSuccess("Bearer " + bean.getResult().getAccessToken(), tenantId);
                        } else {
                            view.showMsg("登录失败：手机/账号/邮箱、密码中有错误，请核对后再次登录");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showMsg("登录失败：手机/账号/邮箱、密码中有错误，请核对后再次登录");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Every HTTP or network error maps to the same credentials message, and the error
                // body is not read.
                view.showMsg("登录失败：手机/账号/邮箱、密码中有错误，请核对后再次登录");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideProgess();
            }
        });

    }
}
