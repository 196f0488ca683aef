/*
 * Shows one user's daily sales settlement figures for one date: vehicle-sale orders, delivery
 * orders, receipts and a list of settlement entries. initView sets the date to today and defaults
 * the user to the logged-in one, then calls loadData. loadData sends both values as query
 * parameters, and a successful response goes to refrushUI, which fills the TextViews and hands the
 * entry list to SaleReportAdapter. Picking a date in the dialog, or a user from UsersListActivity,
 * replaces nowDate or userId and calls loadData again. The view fields are assigned by
 * SaleReportActivity_ViewBinding.
 */
package com.yq.chain.sale.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.SaleReportBean;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.visit.view.UsersListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 业务员日结统计
 */
public class SaleReportActivity extends BaseActivity {

    RecyclerView mRecyclerView;

    TextView tvDate;

    private SaleReportAdapter mAdapter;
    /**
     * Date sent as StatisticsDate, in the format DateUtils.longToDate produces; the date dialog's
     * result replaces it.
     */
    private String nowDate = "";
    /**
     * Empty until initView or a user pick sets it; the emptiness check in initView means an id
     * already set is kept.
     */
    private String userId = "";
    /**
     * Passed to the user picker as intent_object; nothing in this class changes it from "0".
     */
    private String departId = "0";

    TextView tv_per;

    /*-----车销-----*/
    TextView tv_vehicleOrderCount;//车销订单（笔）

    TextView tv_vehicleOrderTotalAmount;//车销订单（金额）

    TextView tv_vehicleOrderTotalPaidAmount;//车销订单（实收金额）

    TextView tv_vehicleOrderTotalDiscountAmount;//车销订单（优惠）

    TextView tv_vehicleOrderTotalDebtAmount;//车销订单（欠款）

    /*-----送销-----*/
    TextView tv_deliverOrderCount;//送销订单（笔）

    TextView tv_deliverOrderTotalAmount;//送销订单（金额）

    TextView tv_deliverOrderTotalPaidAmount;//送销订单（实收金额）

    TextView tv_deliverOrderTotalDiscountAmount;//送销订单（优惠）

    TextView tv_deliverOrderTotalDebtAmount;//送销订单（欠款）

    /*-----账单明细-----*/
    TextView tv_receiptCount;//收款单（笔）

    TextView tv_receiptTotalAmount;//收款单（金额）

    /**
     * Click handler for tv_date and tv_per, called through the binding's debouncing listeners;
     * other ids are ignored.
     */
    public void onClickListener(View v) {
        if (v.getId() == R.id.tv_date) {
            // On confirm, the picked time becomes the report date and the figures reload; tvDate
            // is passed so the dialog can update the shown date.
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    nowDate = time;
                    loadData();
                }
            });
        } else if (v.getId() == R.id.tv_per) {
            // The user picker opens only when the permission check passes; otherwise the report
            // stays on the current user.
            if (checkPermission("M.P.Finance.Receivable.BusinessUserDailySettlement")) {
                Intent intent = new Intent(this, UsersListActivity.class);
                intent.putExtra("intent_id", userId);
                intent.putExtra("intent_object", departId);
                intent.putExtra("intent_type", true);
                // Request code 1000 must match the check in onActivityResult, or the picked user
                // is never applied.
                startActivityForResult(intent, 1000);
            }
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_sale_report;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("日结统计");
        setImmersionBar();

        // The first report is for today.
        nowDate = DateUtils.longToDate(System.currentTimeMillis());
        tvDate.setText(nowDate);

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // One-dp divider in opaque light gray between rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1.0F), 0xFFF2F2F2));

        // An empty list gives a count of zero until the first response arrives.
        mAdapter = new SaleReportAdapter(this, new ArrayList<SaleReportBean.Child>());
        mRecyclerView.setAdapter(mAdapter);

        // With no stored user, userId stays empty and the first request is sent with an empty
        // UserId.
        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
        if (userBean != null && userBean.getUser() != null){
            if (StringUtils.isEmpty(userId)) {
                userId = userBean.getUser().getId();
                tv_per.setText(userBean.getUser().getName());
            }
        }

        loadData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed result for request 1000 is applied; a cancelled picker or an empty
        // selection keeps the previous user and skips the reload.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                List<UserListChildBean> beans = data.getParcelableArrayListExtra("intent_datas");
                if (beans != null && beans.size() > 0) {
                    // Only the first selected user is used, even if several come back.
                    UserListChildBean chooseBean = beans.get(0);
                    userId = chooseBean.getId();
                    tv_per.setText(chooseBean.getName());
                    loadData();
                }
            }
        }
    }

    /**
     * Each call starts a new GET using the current userId and nowDate.
     */
    private void loadData() {
        Map<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("UserId", userId);
        stringHashMap.put("StatisticsDate", nowDate + "");

        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SaleReport/GetSalesmanSaleStatistics", this,
                stringHashMap, new BaseJsonCallback<SaleReportBean>() {
                    @Override
                    public void onSuccess(Response<SaleReportBean> response) {
                        // Any exception while reading the body or updating the views is swallowed;
                        // an unsuccessful or empty response leaves the figures already on screen.
                        try {
                            SaleReportBean bean = response.body();
                            if (bean != null && bean.isSuccess()){
                                refrushUI(bean.getResult());
                            }

                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * For a non-null result, a field with an empty value keeps its old text rather than being
     * cleared. For example, a count of "5" from a previous date stays on screen if the next
     * response has an empty count. Only a null result clears every field.
     */
    private void refrushUI(SaleReportBean bean) {
        if (bean != null) {
            if (!StringUtils.isEmpty(bean.getVehicleOrderCount())) {
                tv_vehicleOrderCount.setText("" + bean.getVehicleOrderCount());
            }
            if (!StringUtils.isEmpty(bean.getVehicleOrderTotalAmount())) {
                tv_vehicleOrderTotalAmount.setText("" + bean.getVehicleOrderTotalAmount());
            }
            if (!StringUtils.isEmpty(bean.getVehicleOrderTotalPaidAmount())) {
                tv_vehicleOrderTotalPaidAmount.setText("" + bean.getVehicleOrderTotalPaidAmount());
            }
            if (!StringUtils.isEmpty(bean.getVehicleOrderTotalDiscountAmount())) {
                tv_vehicleOrderTotalDiscountAmount.setText("" + bean.getVehicleOrderTotalDiscountAmount());
            }
            if (!StringUtils.isEmpty(bean.getVehicleOrderTotalDebtAmount())) {
                tv_vehicleOrderTotalDebtAmount.setText("" + bean.getVehicleOrderTotalDebtAmount());
            }

            if (!StringUtils.isEmpty(bean.getDeliverOrderCount())) {
                tv_deliverOrderCount.setText("" + bean.getDeliverOrderCount());
            }
            if (!StringUtils.isEmpty(bean.getDeliverOrderTotalAmount())) {
                tv_deliverOrderTotalAmount.setText("" + bean.getDeliverOrderTotalAmount());
            }
            if (!StringUtils.isEmpty(bean.getDeliverOrderTotalPaidAmount())) {
                tv_deliverOrderTotalPaidAmount.setText("" + bean.getDeliverOrderTotalPaidAmount());
            }
            if (!StringUtils.isEmpty(bean.getDeliverOrderTotalDiscountAmount())) {
                tv_deliverOrderTotalDiscountAmount.setText("" + bean.getDeliverOrderTotalDiscountAmount());
            }
            if (!StringUtils.isEmpty(bean.getDeliverOrderTotalDebtAmount())) {
                tv_deliverOrderTotalDebtAmount.setText("" + bean.getDeliverOrderTotalDebtAmount());
            }

            if (!StringUtils.isEmpty(bean.getReceiptCount())) {
                tv_receiptCount.setText("" + bean.getReceiptCount());
            }
            if (!StringUtils.isEmpty(bean.getReceiptTotalAmount())) {
                tv_receiptTotalAmount.setText("" + bean.getReceiptTotalAmount());
            }

            // The entry list is replaced only when the response carries one; otherwise the
            // previous rows stay.
            if (bean.getSettlementStatistics() != null) {

                // Clears the child views before the adapter rebinds from the new list.
                mRecyclerView.removeAllViews();

                mAdapter.refrush(bean.getSettlementStatistics());
            }

        } else {
            // A null result blanks all twelve figures and empties the list.
            tv_vehicleOrderCount.setText("");
            tv_vehicleOrderTotalAmount.setText("");
            tv_vehicleOrderTotalPaidAmount.setText("");
            tv_vehicleOrderTotalDiscountAmount.setText("");
            tv_vehicleOrderTotalDebtAmount.setText("");

            tv_deliverOrderCount.setText("");
            tv_deliverOrderTotalAmount.setText("");
            tv_deliverOrderTotalPaidAmount.setText("");
            tv_deliverOrderTotalDiscountAmount.setText("");
            tv_deliverOrderTotalDebtAmount.setText("");

            tv_receiptCount.setText("");
            tv_receiptTotalAmount.setText("");

            mRecyclerView.removeAllViews();

            mAdapter.refrush(new ArrayList<SaleReportBean.Child>());
        }
    }

}
