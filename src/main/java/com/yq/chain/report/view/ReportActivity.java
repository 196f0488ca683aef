/*
 * Menu screen for the reports: each row in the layout opens one statistics activity, most of them
 * only after checkPermission accepts the permission name given for that row. An intent extra
 * decides whether the market sales row is shown. The banner image follows the current tenant's
 * home image.
 */
package com.yq.chain.report.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.UserBean;
import com.yq.chain.mileage.MileageReportStatisticsByDateActiivity;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

/**
 * 类名：报表统计
 */

public class ReportActivity extends BaseActivity {
    RelativeLayout rl_scsxtj;
    ImageView ivBanner;
    /**
     * Value of the intent_type extra, 0 when the extra is absent.
     */
    private int type = 0;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_report;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("报表统计");
        setImmersionBar();

        type = getIntent().getIntExtra("intent_type", 0);
        // 类型 1 时显示市场销售统计入口
        if (type == 1) {
            rl_scsxtj.setVisibility(View.VISIBLE);
        } else {
            rl_scsxtj.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a tenant image path stored while this screen was away is
        // picked up. With no tenant or an empty path the banner is left as it is; otherwise the
        // path is loaded together with a default drawable.
        UserBean bean = SharedPreUtils.getInstanse().getTenant(this);
        if (bean != null && bean.getTenant() != null) {
            String path = bean.getTenant().getAppHomeImagePath();
            if (!StringUtils.isEmpty(path))
                Utils.loadImg(this, path, R.drawable.yq_home_banner, ivBanner);
        }

    }

    public void onClickListener(View view) {
        // Rows guarded by checkPermission open only when it returns true; customer count and stock
        // transfer open directly.
        switch (view.getId()) {
            case R.id.rl_bftj://拜访统计
                if (checkPermission("M.P.Report.OA.VisitStatistics"))
                    startAct(VisitReportActivity.class);
                break;
            case R.id.rl_khqk://客户欠款统计
                if (checkPermission("M.P.Finance.Receivable.CustomerJournalAccount"))
                    startAct(CustomerJournalAccountQKActivity.class);
                break;
            // Customer arrears and customer journal use the same permission name, so one grant
            // enables both rows.
            case R.id.rl_khls://客户流水
                if (checkPermission("M.P.Finance.Receivable.CustomerJournalAccount"))
                    startAct(CustomerJournalAccountLSActivity.class);
                break;
            case R.id.rl_kqtj://考勤统计
                if (checkPermission("M.P.Report.OA.AttendanceStatistics"))
                    startAct(AttendanceStatisticsActivity.class);
                break;
            case R.id.rl_khstj://客户数统计
                startAct(CustomerStatisticsReportActivity.class);
                break;
            case R.id.rl_dbtj://调拨统计
                startAct(StockTransferReportActivity.class);
                break;
            case R.id.rl_lcsb://里程上报
                if (checkPermission("M.P.Report.OA.MileageReportStatistics"))
                    startAct(MileageReportStatisticsByDateActiivity.class);

                break;
            case R.id.rl_sxtj://商品销售统计
                if (checkPermission("M.P.Report.Sale.ProductSaleDistributionByProduct"))
                    startAct(SaleReportMainActivity.class);
                break;
            // This row can only be tapped when intent_type was 1, because initView hides it in
            // every other case.
            case R.id.rl_scsxtj://市场销售统计 经销商app
                if (checkPermission("M.P.Report.Sale.ProductSaleStatistics"))
                    startAct(FranchiseeSaleReportMainActivity.class);
                break;
        }
    }


}
