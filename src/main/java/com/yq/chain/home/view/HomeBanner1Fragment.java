/*
 * First home banner page: shows five daily counters from a TodayBriefBean and opens a statistics
 * web page when its container is tapped. The tap calls gotoSslogin from the base class; only
 * onSsloginSuccess then calls gotoWebAct. That method builds the same encrypted token as the
 * workbench and opens WebActivity on the per-day visit route for the current user. refrushCover
 * skips any view that is not bound.
 */
package com.yq.chain.home.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.bean.TodayBriefBean;
import com.yq.chain.bean.UserBean;
import com.yq.chain.utils.AesUtil;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.Md5Util;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.UuidUtils;
import com.yq.chain.web.WebActivity;

/**
 * Description: 首页banner
 */
public class HomeBanner1Fragment extends BaseFragment {
    /**
     * Set by HomeBanner1Fragment_ViewBinding and reset to null on unbind, which is why
     * refrushCover checks each one.
     */
    TextView tv_banner1;
    TextView tv_banner2;
    TextView tv_banner3;
    TextView tv_banner4;
    TextView tv_banner5;

    @Override
    protected int setViewId() {
        return R.layout.yq_home_banner1;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        setImmersionBar();
    }

    /**
     * Target of the debounced click set up by the binding class; only the parent_ll container is
     * handled.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.parent_ll:
                gotoSslogin();
                break;
        }
    }

    @Override
    public void onSsloginSuccess() {
        // Base handling runs first; the statistics page opens only after the base class reports
        // success.
        super.onSsloginSuccess();
        gotoWebAct();
    }

    /**
     * 统计
     */
    private void gotoWebAct() {

        // Same token recipe as GztFragment.gotoWebAct: AES(tenantId) ~ token without "Bearer " ~
        // AES(userId) ~ MD5("Android" + device id + full token), with the whole string then
        // AES-encrypted.
        String userId;
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(getContext());
        if (userBean != null && userBean.getUser() != null) {
            userId = userBean.getUser().getId();
        } else {
            userId = "";
        }

        Bundle bundle = new Bundle();
        bundle.putString("intent_title", "统计");

        String tenantId = SharedPreUtils.getInstanse().getTenantId(getContext());
        String asstoken = SharedPreUtils.getInstanse().getToken(getContext()).replace("Bearer ", "");
        String userId1 = userId;
        String asstype = "Android";
        String platId = UuidUtils.getUuId(getContext());
        String token = SharedPreUtils.getInstanse().getToken(getContext());
        String origin = asstype + platId + token;
        String md5 = Md5Util.MD5Encode(origin);
        StringBuilder rawToken = new StringBuilder();
        rawToken.append(AesUtil.encrypt(tenantId));
        rawToken.append("~");
        rawToken.append(asstoken);
        rawToken.append("~");
        rawToken.append(AesUtil.encrypt(userId1));
        rawToken.append("~");
        rawToken.append(md5);
        LogUtils.e("tenantId :  " + tenantId);
        LogUtils.e("userId :  " + userId1);
        String aes = AesUtil.encrypt(rawToken.toString());
        // Here the query follows BAOBIAO_URL directly with "?". For user id "42" the page is
        // BAOBIAO_URL + "?" + cipher + "#main/uservisitlocusperday/42".
        String url = BuildConfig.BAOBIAO_URL + "?" + aes;
        bundle.putString("intent_url", url + "#main/uservisitlocusperday/" + userId);
        startAct(WebActivity.class, bundle);
    }

    /**
     * A null bean leaves all counters unchanged. Each counter is skipped when its view is unbound,
     * shows "0" when its value is empty per StringUtils.isEmpty, and otherwise shows the value as
     * text.
     */
    public void refrushCover(TodayBriefBean bean) {
        if (bean != null) {
            if (tv_banner1 != null) {
                if (StringUtils.isEmpty(bean.getVisitCount())) {
                    tv_banner1.setText("0");
                } else {
                    // Concatenating with "" turns the value into its string form whatever its
                    // type.
                    tv_banner1.setText("" + bean.getVisitCount());
                }
            }
            if (tv_banner2 != null) {
                if (StringUtils.isEmpty(bean.getNewCustomerCount())) {
                    tv_banner2.setText("0");
                } else {
                    tv_banner2.setText("" + bean.getNewCustomerCount());
                }
            }
            if (tv_banner3 != null) {
                if (StringUtils.isEmpty(bean.getVisitEffectiveCount())) {
                    tv_banner3.setText("0");
                } else {
                    tv_banner3.setText("" + bean.getVisitEffectiveCount());
                }
            }
            if (tv_banner4 != null) {
                if (StringUtils.isEmpty(bean.getVisitTimelessCount())) {
                    tv_banner4.setText("0");
                } else {
                    tv_banner4.setText("" + bean.getVisitTimelessCount());
                }
            }
            if (tv_banner5 != null) {
                if (StringUtils.isEmpty(bean.getVisitUselessCount())) {
                    tv_banner5.setText("0");
                } else {
                    tv_banner5.setText("" + bean.getVisitUselessCount());
                }
            }
        }
    }

}
