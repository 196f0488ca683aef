/*
 * Basic-information page of the profile pager. On each resume it copies the stored user's phone,
 * department and role, plus the tenant name, into text views and keeps the phone in telPhone.
 * Clicks on the phone icon, message icon and exit button arrive through onClickListener, wired by
 * the view binding. They use telPhone to call or text, or log out and open the login screen.
 */
package com.yq.chain.me.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;

public class MeJbzlFragment extends BaseFragment {
    private String mTitle;
    TextView tv_tel;
    TextView tv_gs;
    TextView tv_bm;
    TextView tv_js;
    TextView tv_zw;
    /**
     * Starts empty and is overwritten only by a non-empty stored phone, so the call and SMS
     * actions use an empty number until one is loaded.
     */
    private  String telPhone="";
    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_me_jbzl;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImmersionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-empty values replace the text; empty ones leave the previous text, so a value
        // cleared in storage stays on screen.
        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(getContext());
        if (userBean!=null){
            User user = userBean.getUser();
            Tenant tenant = userBean.getTenant();
            if (user!=null){
                if (!StringUtils.isEmpty(user.getPhoneNumber())){
                    tv_tel.setText(user.getPhoneNumber());
                    telPhone = user.getPhoneNumber();
                }
                if (!StringUtils.isEmpty(user.getDepartmentName())){
                    tv_bm.setText(user.getDepartmentName());
                }
                if (!StringUtils.isEmpty(user.getRolesName())){
                    tv_js.setText(user.getRolesName());
                }
            }
            if (tenant!=null){
                if (!StringUtils.isEmpty(tenant.getName())){
                    tv_gs.setText(tenant.getName());
                }
            }
        }
    }

    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                TiShiDialogManager tiShiDialogManager = new TiShiDialogManager(getContext());
                // The dialog only asks for confirmation; the call happens in okClickListen, which
                // reads telPhone at the moment the user confirms.
                tiShiDialogManager.setContextTxt("确定要拨打电话" + telPhone + "吗？");
                tiShiDialogManager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                    @Override
                    public void okClickListen() {
                        SystemUtils.callPhone(getContext(), telPhone);
                    }

                    @Override
                    public void cancelClickListen() {

                    }
                });
                tiShiDialogManager.show();
                break;
            case R.id.iv_message:
                SystemUtils.sendSmsWithNumber(getContext(), telPhone);
                break;
            case R.id.btn_exit:
                // Storing a null UserBean clears the saved login before the login screen opens.
                SharedPreUtils.getInstanse().saveUserBean(getContext(), null);
                startAct(LoginActivity.class);
                break;
        }
    }
}
