/*
 * Shows a stock transfer statistics report for one warehouse over a date range. initView restores
 * the user's managed warehouse and attaches the list adapter. initData fetches the company's
 * warehouses for the picker, then selects the "today" range, which sends the first report request.
 * Each later change (a range button, either custom date or a new warehouse) goes through loadData,
 * which checks the warehouse and both dates, empties the shared datas list and refills it from the
 * server response. The activity and StockTransferReportAdapter hold the same datas list, so
 * editing that list and then calling refrush is what updates the screen.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.StockTransferReportBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//调拨统计
public class StockTransferReportActivity extends BaseActivity {
    TextView tvCk;

    TextView tv_jt;

    TextView tv_zt;

    TextView tv_by;

    TextView tv_sy;

    TextView tv_zdy;

    LinearLayout ll_date;

    TextView tv_begindate;

    TextView tv_enddate;


    RecyclerView mRecyclerView;

    private StockTransferReportAdapter mAdapter;

    /**
     * Shared with mAdapter by reference; loadData clears it before each request and appends the
     * response rows to it.
     */
    private List<StockTransferReportBean.Child> datas = new ArrayList<>();
    /**
     * Date strings come from DateUtils or the date picker; an empty string means unset, and
     * loadData then shows a prompt instead of querying.
     */
    private String beginDate = "", endDate = "";

    @Override
    protected int setViewId() {
        return R.layout.yq_act_stock_transfer_report;
    }


    /**
     * One click handler for every bound view, chosen by view id. The range buttons map to
     * selectDayType codes (tv_jt 0, tv_by 1, tv_zdy 2, tv_zt 3, tv_sy 4); the two date fields and
     * the warehouse field open pickers whose confirmation stores the choice and reloads.
     */
    public void onClickListener(View v) {
        if (v.getId() == R.id.tv_begindate) {
            // The picker writes the chosen date into tv_begindate; the report loads only once
            // endDate is also set, because loadData rejects an empty end date.
            PickerViewUtils.showDateDialog(this, tv_begindate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String str) {
                    beginDate = str;
                    loadData();
                }
            });
        } else if (v.getId() == R.id.tv_enddate) {
            // Mirrors the begin-date case; if the end date is picked first, loadData prompts for
            // the start date.
            PickerViewUtils.showDateDialog(this, tv_enddate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String str) {
                    endDate = str;
                    loadData();
                }
            });
        } else if (v.getId() == R.id.tv_jt) {
            selectDayType(0);
        } else if (v.getId() == R.id.tv_by) {
            selectDayType(1);
        } else if (v.getId() == R.id.tv_zdy) {
            selectDayType(2);
        } else if (v.getId() == R.id.tv_zt) {
            selectDayType(3);
        } else if (v.getId() == R.id.tv_sy) {
            selectDayType(4);
        } else if (v.getId() == R.id.tv_ck) {
            // The warehouse picker opens only when this permission check passes; its options come
            // from warehousesDatas, so it lists nothing until the request in initData has filled
            // them.
            if (checkPermission("M.P.Report.Invn.StockTransferStatistics")) {
                PickerViewUtils.selectStatus(this, "选择仓库", warehousesDatas, tvCk, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean selectBean) {
                        // A null selection is ignored, keeping the previous warehouse and the
                        // current report.
                        if (selectBean != null) {
                            warehousesBean = selectBean;
                            loadData();
                        }
                    }
                });
            }
        }
    }

    //0 今天, 1 本月, 2 自定义, 3 昨天, 4 tv_sy; -1 before the first selection
    private int index = -1;

    /**
     * Resets all five range buttons to the unselected white style and hides the custom date row,
     * then highlights the chosen button and sets beginDate and endDate for it. For example, index
     * 1 sets the current month's first and last day and reloads. Tapping the active option again
     * still recomputes its dates and styling, but returns before loadData, so no second request is
     * sent.
     */
    private void selectDayType(int index) {
        tv_jt.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        tv_jt.setTextColor(ContextCompat.getColor(this, R.color.font_6_color));

        tv_zt.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        tv_zt.setTextColor(ContextCompat.getColor(this, R.color.font_6_color));

        tv_by.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        tv_by.setTextColor(ContextCompat.getColor(this, R.color.font_6_color));

        tv_sy.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        tv_sy.setTextColor(ContextCompat.getColor(this, R.color.font_6_color));

        tv_zdy.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        tv_zdy.setTextColor(ContextCompat.getColor(this, R.color.font_6_color));

        // Hidden for every option; only the custom branch below shows it again.
        ll_date.setVisibility(View.GONE);
        if (index == 0) {//今天
            beginDate = DateUtils.longToDate(System.currentTimeMillis());
            endDate = beginDate;
            tv_jt.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1_color));
            tv_jt.setTextColor(ContextCompat.getColor(this, R.color.white_color));

        } else if (index == 1) {//本月
            beginDate = DateUtils.getTimesMonthBeginDay();
            endDate = DateUtils.getTimesMonthEndDay();

            tv_by.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1_color));
            tv_by.setTextColor(ContextCompat.getColor(this, R.color.white_color));

        } else if (index == 2) {//自定义
            // Custom range: both dates and their labels are cleared so the user must pick them
            // again, and the loadData call below therefore stops at the missing start date.
            ll_date.setVisibility(View.VISIBLE);
            beginDate = "";
            endDate = "";
            tv_enddate.setText("");
            tv_begindate.setText("");

            tv_zdy.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1_color));
            tv_zdy.setTextColor(ContextCompat.getColor(this, R.color.white_color));
            // The old report is cleared only when switching into custom from another option, so
            // rows for the previous range are not shown under empty date fields.
            if (index != this.index) {

                datas.clear();
                mAdapter.refrush(datas);
            }
        } else if (index == 3) {//昨天
            beginDate = DateUtils.getYesterday();
            endDate = beginDate;
            tv_zt.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1_color));
            tv_zt.setTextColor(ContextCompat.getColor(this, R.color.white_color));

        } else if (index == 4) {
            beginDate = DateUtils.getTimesUnMonthBeginDay();
            endDate = DateUtils.getTimesUnMonthEndDay();
            tv_sy.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1_color));
            tv_sy.setTextColor(ContextCompat.getColor(this, R.color.white_color));

        }
        // Compared against the previous selection before that value is updated; the initial -1
        // makes sure the first call from initData loads.
        if (index == this.index) {
            return;
        }
        loadData();
        // Stored after loadData so the comparison above always sees the previous option.
        this.index = index;
    }


    /**
     * Picker options built from the warehouse list request; each entry carries name, id and
     * licence plate number.
     */
    private List<BaseSelectBean> warehousesDatas = new ArrayList<>();
    /**
     * Currently chosen warehouse; it is null until restored in initView or picked, and loadData
     * refuses to query while it is null.
     */
    private BaseSelectBean warehousesBean = null;

    @Override
    public void initView() {
        super.initView();
        setTopTitle("调拨统计");
        setImmersionBar();
        // Preselects the warehouse the logged-in user manages. A missing tenant or an empty
        // managed warehouse id shows the no-warehouse message and leaves warehousesBean null; when
        // no user is stored at all, nothing is shown here.
        UserBean userInfo = SharedPreUtils.getInstanse().getUserBean(this);
        if (userInfo != null) {
            User user = userInfo.getUser();
            if (userInfo.getTenant() != null) {
                if (user != null && !StringUtils.isEmpty(user.getManagedWarehouseId())) {

                    warehousesBean = new BaseSelectBean(user.getManagedWarehouseName(), user.getManagedWarehouseId(), "");
                    tvCk.setText("" + userInfo.getUser().getManagedWarehouseName());
                } else {
                    showMsg(Constants.NO_WAREHOUSE_TOAST1);
                }
            } else {
                showMsg(Constants.NO_WAREHOUSE_TOAST1);
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this); //创建布局管理
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        //添加分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xffececec));
        // The adapter keeps a reference to datas rather than a copy, which is why loadData can
        // update it by editing the list and calling refrush.
        mAdapter = new StockTransferReportAdapter(this, datas);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        super.initData();

        // Empty parameter map; the request path asks for all of the company's warehouses.
        Map map = new HashMap();
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses", StockTransferReportActivity.this,
                map, new BaseJsonCallback<WarehousesBean>() {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<WarehousesBean> response) {
                        try {
                            WarehousesBean bean = response.body();
                            if (bean != null && bean.isSuccess()) {
                                List<WarehousesBean.Child> child = bean.getResult();
                                // The existing options are replaced only when the result is
                                // non-empty; a failed or empty response keeps whatever list was
                                // already there.
                                if (child != null && child.size() > 0) {
                                    warehousesDatas.clear();
                                    for (WarehousesBean.Child value : child) {
                                        warehousesDatas.add(new BaseSelectBean(value.getName(), value.getId(), value.getLicencePlateNo()));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });

        // Runs as soon as the warehouse request is queued, not after it answers; the report
        // request needs only warehousesBean, which initView may already have set.
        selectDayType(0);
    }


    /**
     * Checks the warehouse, then the begin date, then the end date, shows a prompt for the first
     * one missing and returns without a request. Otherwise it shows the progress indicator,
     * empties the report and sends BeginDate, EndDate and WarehouseId as query parameters.
     */
    private void loadData() {
        if (warehousesBean == null) {
            showMsg("请选择仓库");
            return;
        }
        if (StringUtils.isEmpty(beginDate)) {
            showMsg("请选择开始时间");
            return;
        }
        if (StringUtils.isEmpty(endDate)) {
            showMsg("请选择结束时间");
            return;
        }

        showProgess();

        // Cleared before the request so rows from an earlier range or warehouse disappear even if
        // this request fails.
        datas.clear();
        mAdapter.refrush(datas);

        Map map = new HashMap();
        map.put("BeginDate", "" + beginDate);
        map.put("EndDate", "" + endDate);
        map.put("WarehouseId", "" + warehousesBean.getCode());
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/InvnReport/GetStockTransferStatisticsByWarehouse", StockTransferReportActivity.this,
                map, new BaseJsonCallback<StockTransferReportBean>() {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<StockTransferReportBean> response) {
                        try {
                            StockTransferReportBean bean = response.body();
                            if (bean != null && bean.isSuccess()) {
                                if (bean.getResult() != null && bean.getResult().size() > 0) {
                                    // Appends to the list cleared above; a successful but empty
                                    // result shows the no-data notice instead.
                                    datas.addAll(bean.getResult());
                                    mAdapter.refrush(datas);
                                } else {
                                    showMsg("暂无数据");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideProgess();
                    }
                });
    }

}
