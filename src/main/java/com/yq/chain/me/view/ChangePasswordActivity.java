/*
 * Change-password screen with three fields, each with a clear icon. Input is checked in a fixed
 * order, then the old and new passwords are sent with a PUT. A success code clears the stored user
 * bean and returns to the login screen. Any other result shows the server message or a generic
 * failure text.
 */
package com.yq.chain.me.view;

import com.yq.chain.BuildConfig;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.ui.MyTextWatcher;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {

    EditText oldPsw;
    EditText newPsw;
    EditText reNewPsw;
    ImageView ivOldPsw;
    ImageView ivNewPsw;
    ImageView ivReNewPsw;

    @Override
    public void initView() {
        super.initView();
        setTopTitle("修改密码");
        setImmersionBar();
        // Each watcher gets the clear icon of its own field.
        oldPsw.addTextChangedListener(new MyTextWatcher(ivOldPsw));
        newPsw.addTextChangedListener(new MyTextWatcher(ivNewPsw));
        reNewPsw.addTextChangedListener(new MyTextWatcher(ivReNewPsw));
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_change_password;
    }

    /**
     * Handles the edit button and the three clear icons; other ids are ignored.
     */
    public void onClickListener(View view) {
        if (view.getId() == R.id.btn_edit) {
            changePsw();
        } else if (view.getId() == R.id.iv_del_old_password) {
            oldPsw.setText("");
        } else if (view.getId() == R.id.iv_del_renew_password) {
            reNewPsw.setText("");
        } else if (view.getId() == R.id.iv_del_new_password) {
            newPsw.setText("");
        }
    }

    private void changePsw() {
        // Checks run in order (old, new, repeat, length, match); the first failure shows a toast
        // and stops.
        if (StringUtils.checkTextIsEmpty(oldPsw)) {
            MyToastUtils.show(this, "请输入原始密码");
            return;
        }
        if (StringUtils.checkTextIsEmpty(newPsw)) {
            MyToastUtils.show(this, "请输入新密码");
            return;
        }
        if (StringUtils.checkTextIsEmpty(reNewPsw)) {
            MyToastUtils.show(this, "请再次输入新密码");
            return;
        }
        String newPswStr = newPsw.getText().toString().trim();
        String reNewPswStr = reNewPsw.getText().toString().trim();
        // Length is measured after trimming, for example "  abc12  " trims to 5 characters and is
        // rejected.
        if (newPswStr.length() < 6) {
            MyToastUtils.show(this, "密码长度应该不低于6位");
            return;
        }
        // Both values are trimmed, so "abc123 " and "abc123" count as equal.
        if (!newPswStr.equals(reNewPswStr)) {
            MyToastUtils.show(this, "两次输入的密码不一致");
            return;
        }
        try {
            // The progress shown here is hidden by onFinish once the request completes.
            showProgess();
            JSONObject jsonObject = new JSONObject();
            // The old password is trimmed too before it is sent.
            jsonObject.put("oldPwd", oldPsw.getText().toString().trim());
            jsonObject.put("newPwd", newPswStr);
            OkGoUtils.put(BuildConfig.BASE_URL + "/api/services/mobile/User/UpdatePwd", this, jsonObject, new BaseJsonCallback<BaseMsgBean>() {
                @Override
                public void onSuccess(Response<BaseMsgBean> response) {
                    try {
                        BaseMsgBean baseBean = response.body();
                        if (baseBean != null && baseBean.isSuccess()) {
                            BaseMsgBean baseMsgBean = baseBean.getResult();
                            // Only code "1" is success; clearing the saved user bean and opening
                            // login makes the user sign in again with the new password.
                            if ("1".equals(baseMsgBean.getCode())) {
                                showMsg("修改成功");
                                SharedPreUtils.getInstanse().saveUserBean(ChangePasswordActivity.this, null);
                                startAct(LoginActivity.class);
                                finish();
                            } else {
                                if (!StringUtils.isEmpty(baseMsgBean.getMessage())) {
                                    showMsg("" + baseMsgBean.getMessage());
                                } else {
                                    showMsg("修改失败");
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while reading the response, such as a null result, ends
                        // here with the generic failure message.
                        showMsg("修改失败");
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideProgess();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
