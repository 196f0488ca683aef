/*
 * Second home banner page: shows four daily amounts (sale, discount, receipt and refund) from a
 * TodayBriefBean. Tapping its container opens a daily sales statistics web page. As in
 * HomeBanner1Fragment, the tap runs gotoSslogin, and the page opens from onSsloginSuccess through
 * gotoWebAct with the same encrypted token. Unlike the first banner, refrushCover does not check
 * its views, so it must be called only while they are bound.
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
public class HomeBanner2Fragment extends BaseFragment {
    /**
     * Set and cleared by HomeBanner2Fragment_ViewBinding.
     */
    TextView tv_banner6;
    TextView tv_banner7;
    TextView tv_banner8;
    TextView tv_banner9;

    @Override
    protected int setViewId() {
        return R.layout.yq_home_banner2;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        setImmersionBar();
    }

    /**
     * Called by the binding's debounced listener; only parent_ll is handled.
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
        // Base handling runs first, then the sales statistics page is opened.
        super.onSsloginSuccess();
        gotoWebAct();
    }

    /**
     * 统计
     */
    private void gotoWebAct() {

        // The token is built exactly as in HomeBanner1Fragment; only the route appended at the end
        // differs.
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
        // For user id "42" the page is BAOBIAO_URL + "?" + cipher +
        // "#main/sale-daily-statistics/42".
        String url = BuildConfig.BAOBIAO_URL + "?" + aes;
        bundle.putString("intent_url", url + "#main/sale-daily-statistics/" + userId);
        startAct(WebActivity.class, bundle);
    }

    /**
     * A null bean changes nothing. Each empty amount per StringUtils.isEmpty shows "0", and any
     * other shows its string form. The views are used without null checks, so a call after unbind
     * throws NullPointerException.
     */
    public void refrushCover(TodayBriefBean bean) {
        if (bean != null) {
            if (StringUtils.isEmpty(bean.getSaleAmount())) {
                tv_banner6.setText("0");
            } else {
                tv_banner6.setText("" + bean.getSaleAmount());
            }
            if (StringUtils.isEmpty(bean.getDiscountAmount())) {
                tv_banner7.setText("0");
            } else {
                tv_banner7.setText("" + bean.getDiscountAmount());
            }
            if (StringUtils.isEmpty(bean.getReceiptAmount())) {
                tv_banner8.setText("0");
            } else {
                tv_banner8.setText("" + bean.getReceiptAmount());
            }
            if (StringUtils.isEmpty(bean.getRefundAmount())) {
                tv_banner9.setText("0");
            } else {
                tv_banner9.setText("" + bean.getRefundAmount());
            }
        }
    }

}
