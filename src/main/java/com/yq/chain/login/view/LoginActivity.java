/*
 * Runs the login screen. The company, account and password fields each show or hide their own
 * clear icon. The presenter checks the credentials and calls loginSuccess, which stores the token
 * and tenant id, saves or drops the remembered credentials, then fetches the session. The main
 * screen opens only after that session request succeeds. When the screen loads, any saved
 * credentials are put back into the fields. A second back press within two seconds exits the app.
 */
package com.yq.chain.login.view;

import com.yq.chain.BuildConfig;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.LoginAccountBean;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.login.presenter.LoginPresenter;
import com.yq.chain.me.view.PrivacyPolicyActivity;
import com.yq.chain.ui.MyTextWatcher;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Assigned by LoginActivity_ViewBinding from the layout; null before binding and again after
     * unbind.
     */
    EditText gsEt;
    EditText zhEt;
    EditText mmEt;
    ImageView ivDelGs;
    ImageView ivDelZh;
    ImageView ivDelMm;
    CheckBox remberPass;
    CheckBox check_yszc;

    private LoginPresenter presenter;

    @Override
    public void initView() {
        super.initView();
        setImmersionBar2();
        // Each watcher gets the clear icon of its own field, so the three icons react
        // independently.
        gsEt.addTextChangedListener(new MyTextWatcher(ivDelGs));
        zhEt.addTextChangedListener(new MyTextWatcher(ivDelZh));
        mmEt.addTextChangedListener(new MyTextWatcher(ivDelMm));
        // The presenter gets this activity as its LoginView, which is how loginSuccess is called
        // back.
        presenter = new LoginPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // loginSuccess saves an account bean only when the remember box is ticked and saves null
        // otherwise, so a bean here comes from a remembered login.
        LoginAccountBean accountBean = SharedPreUtils.getInstanse().getLoginAccountBean(this);
        if (accountBean != null) {
            if (!StringUtils.isEmpty(accountBean.getTenantName())) {
                gsEt.setText(accountBean.getTenantName());
            }
            if (!StringUtils.isEmpty(accountBean.getUserName())) {
                zhEt.setText(accountBean.getUserName());
            }
            if (!StringUtils.isEmpty(accountBean.getPassword())) {
                mmEt.setText(accountBean.getPassword());
            }
            // Ticked whenever a bean was restored, so credentials stay remembered at the next
            // login unless the user unticks the box.
            remberPass.setChecked(true);
        }
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: a press at 10000 ms shows the hint and records 10000; a press at 11500 is
            // 1500 ms later, not over 2000, so the app exits; a press at 12500 would only show the
            // hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                MyToastUtils.show(this, getString(R.string.yq_exit_app_str));
                exitTime = System.currentTimeMillis();
            } else {
                SharedPreUtils.getInstanse().saveExit(this, true);
                SharedPreUtils.getInstanse().exit();
                finish();
            }
            // Returning true consumes the back key, so the default handling never closes this
            // screen on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_login;
    }

    /**
     * One click handler, wired by LoginActivity_ViewBinding to the login button, the three clear
     * icons and the privacy policy link.
     */
    public void onClickListerner(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The presenter reads the three fields itself; nothing is sent until the privacy
                // box is ticked, otherwise a toast asks the user to accept the policy.
                if (check_yszc.isChecked()) {
                    if (presenter != null) {
                        presenter.login(gsEt, zhEt, mmEt);
                    }
                } else {
                    MyToastUtils.show(this, "请阅读并同意《示例助手应用隐私政策》");
                }

                break;
            case R.id.iv_del_gs:
                if (gsEt != null) {
                    gsEt.setText("");
                }
                break;
            case R.id.iv_del_mm:
                if (mmEt != null) {
                    mmEt.setText("");
                }
                break;
            case R.id.iv_del_zh:
                if (zhEt != null) {
                    zhEt.setText("");
                }
                break;
            case R.id.tv_yszc:
                startAct(PrivacyPolicyActivity.class);
                break;
        }
    }

    /**
     * Called by the presenter once the credentials are accepted.
     */
    @Override
    public void loginSuccess(String tokenStr, String tenantId) {
        if (remberPass.isChecked()) {
            LoginAccountBean accountBean = new LoginAccountBean();
            // The values are trimmed before saving, so spaces around the typed password are not
            // remembered.
            accountBean.setTenantName(gsEt.getText().toString().trim());
            accountBean.setUserName(zhEt.getText().toString().trim());
            accountBean.setPassword(mmEt.getText().toString().trim());
            SharedPreUtils.getInstanse().saveLoginAccountBean(this, accountBean);
        } else {
            SharedPreUtils.getInstanse().saveLoginAccountBean(this, null);
        }
        // Stored before getUserInfo runs, so anything that reads them from storage during that
        // request already sees the new values.
        SharedPreUtils.getInstanse().saveTokenAndTenantId(this, tokenStr, tenantId);//保存tokenStr
        getUserInfo();
    }

    /**
     * Fetches the logged-in session with no query parameters; the progress shown here is hidden in
     * onFinish whether the request succeeds or fails.
     */
    public void getUserInfo() {
        showProgess();
        Map<String, String> maps = new HashMap<>();
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Session/GetCurrentLoginInformations", this, maps, OkGoUtils.getHeaders(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response != null) {
                        String str = response.body();
                        // An empty body shows no message at all; only the progress indicator goes
                        // away.
                        if (!StringUtils.isEmpty(str)) {
                            // Malformed JSON throws here and ends in the catch, which reports a
                            // failed login.
                            UserBean userBean = new Gson().fromJson(str, UserBean.class);
                            if (userBean.isSuccess()) {
                                showMsg("登录成功");
                                // The outer bean is the response envelope; its result holds the
                                // tenant and the user, and it is saved even when null.
                                UserBean body = userBean.getResult();
                                SharedPreUtils.getInstanse().saveUserBean(LoginActivity.this, body);
                                if (body != null) {
                                    Tenant tenant = body.getTenant();
                                    User user = body.getUser();
                                    if (user != null && !StringUtils.isEmpty(user.getId())) {
                                        // The user id is parsed as an int for the first argument
                                        // and also used as the alias; a non-numeric id throws, the
                                        // catch reports failure, and the main screen is not opened
                                        // even though the user bean is already saved.
                                        JPushInterface.setAlias(LoginActivity.this, Integer.valueOf(user.getId()), user.getId());//设置用户的id
                                    }
                                    if (tenant != null && !StringUtils.isEmpty(tenant.getId())) {
                                        Set<String> stringSet = new HashSet<>();
                                        stringSet.add(tenant.getId());
                                        // The tenant id becomes the single push tag and is parsed
                                        // as an int in the same way, with the same throw on a
                                        // non-numeric id.
                                        JPushInterface.setTags(LoginActivity.this, Integer.valueOf(tenant.getId()), stringSet);
                                    }
                                }
                                // Reached only when the envelope reports success; finishing
                                // removes the login screen from the back stack.
                                startAct(MainActivity.class);
                                finish();
                            } else {
                                showMsg("登陆失败");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMsg("登陆失败");
                }
            }

            //请求失败，请求回调
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showMsg("网络错误，登陆失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgess();
            }
        });
    }
}
