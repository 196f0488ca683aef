/*
 * Sales tab that shows a tenant banner and six menu entries, each opening one sales-related
 * screen. initView loads the banner from the stored tenant data, and onClickListener chooses the
 * screen from the clicked view's ID. Opening a new sales order and opening the salesman settlement
 * statistics both require a named permission first, while the other four entries open with no
 * check.
 */
package com.yq.chain.sale.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.bean.UserBean;
import com.yq.chain.home.view.XSOrderActivity;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

/**
 * 销售
 */
public class SaleFragment extends BaseFragment {

    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_sale;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTopTitle("销售");
        setImmersionBar();
        hideOrShowTopBack();

        // The banner is loaded only when both the stored user and its tenant exist and the image
        // path is not empty; otherwise the image the layout already has is kept.
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(getContext());
        if (userBean != null && userBean.getTenant() != null) {
            String bannerPath = userBean.getTenant().getAppHomeImagePath();
            if (!StringUtils.isEmpty(bannerPath)) {
                Utils.loadImg(getContext(), bannerPath, R.drawable.yq_home_banner, ivBanner);
            }
        }
    }

    @OnClick({R.id.rl_xsxd, R.id.rl_ddlb, R.id.rl_xsth, R.id.rl_pslb, R.id.rl_sklb, R.id.rl_xstj})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.rl_xsxd:
                // Without the add-sales-order permission the user only sees a message telling them
                // to contact the company administrator.
                if (checkPermission("M.O.Sale.SaleOrder.Add")) {
                    Bundle bundle = new Bundle();
                    // Tells the order screen to open in normal sales mode.
                    bundle.putString("intent_type", "Normal");
                    startAct(XSOrderActivity.class, bundle);//销售开单
                } else {
                    showMsg("对不起，您没有该权限，请联系公司管理员。");
                }
                break;
            case R.id.rl_ddlb:
                startAct(SaleOrderListActivity.class);//订单列表
                break;
            case R.id.rl_xsth:
                startAct(SaleReturnOrderListActivity.class);//销售退货
                break;
            case R.id.rl_pslb:
                startAct(DeliverOrderListActivity.class);//配送列表
                break;
            case R.id.rl_sklb:
                startAct(ReceiptListActivity.class);//收款列表
                break;
            case R.id.rl_xstj:
                // Settlement statistics need the daily-settlement permission; without it the same
                // message is shown as for new orders.
                if (checkPermission("M.P.Finance.Receivable.BusinessUserDailySettlement")) {
                    Bundle bundle = new Bundle();
                    // Tells the settlement list not to apply its default view when it opens.
                    bundle.putBoolean("intent_show_def", false);
                    startAct(SalesmanSettlementListActivity.class, bundle);//销售结算统计
                } else {
                    showMsg("对不起，您没有该权限，请联系公司管理员。");
                }
                break;
        }
    }
}
