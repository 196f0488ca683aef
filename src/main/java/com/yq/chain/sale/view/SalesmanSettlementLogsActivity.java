/*
 * Screen that lists salesman settlement records for a date range and, optionally, one salesman,
 * loading 15 records per page from the GetSalesmanSettlementLogs endpoint. initView sets default
 * dates and wires the adapter to the activity's own datas list. Picking a date, returning from the
 * salesman picker, or pressing search calls initData, which checks both dates and then asks the
 * refresh layout to refresh. Fetching is done only by loadData, from onRefreshStart (page 1, list
 * cleared) or onLoadMoreStart (next page). Each successful page is appended to datas, and a tapped
 * row opens the detail screen with that record's id.
 */
package com.yq.chain.sale.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.SalesmanSettlementBean;
import com.yq.chain.bean.SalesmanSettlementLogsBean;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;
import com.yq.chain.visit.view.UsersListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 业务员结账记录
 */
public class SalesmanSettlementLogsActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    @BindView(R.id.tv_start_time)
    TextView startTime;
    @BindView(R.id.tv_end_time)
    TextView endTime;
    @BindView(R.id.tv_ywy)
    TextView tvYwy;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Empty means no UserId parameter is sent. It is set from the logged-in user or from the
     * picker result.
     */
    private String userId = "";
    /**
     * The same list object is handed to the adapter and read by onItemClick, so positions in both
     * always refer to the same records.
     */
    private List<SalesmanSettlementBean> datas = new ArrayList<>();
    private SalesmanSettlementLogsAdapter adapter;
    /**
     * When true, the list is fixed to the logged-in user and tapping tv_ywy does nothing.
     */
    private boolean isShowDefPer = false;


    @Override
    protected int setViewId() {
        return R.layout.yq_act_salesman_settlement_logs;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("结账记录");
        setImmersionBar();
        isShowDefPer = getIntent().getBooleanExtra("intent_show_def",false);
        if(isShowDefPer){
            UserBean bean = SharedPreUtils.getInstanse().getUserBean(this);
            // The empty-userId check means the default user is only filled in when no salesman has
            // been chosen yet.
            if(bean != null && bean.getUser()!=null && StringUtils.isEmpty(userId)){
                userId = bean.getUser().getId();
                tvYwy.setText(bean.getUser().getName());
            }
        }
        startTime.setText(DateUtils.addOrSubDay1(-6));
        endTime.setText(DateUtils.addOrSubDay1(0));

        WrapContentLinearLayoutManager lm = new WrapContentLinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.addItemDecoration(new RecycleViewDivider(this
                , LinearLayoutManager.VERTICAL
                , DisplayUtils.dp2px(this, 1), 0xFFECECEC));
        // The activity itself is the row click listener, so taps arrive in onItemClick below.
        adapter = new SalesmanSettlementLogsAdapter(this, datas, this);
        recyclerview.setAdapter(adapter);
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_ywy, R.id.tv_seach})
    public void onclickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                PickerViewUtils.showTime3Dialog(this, startTime, null, new PickerViewUtils.PickerViewDao() {
                    @Override
                    public void onOkBtnClick(String time) {
                        initData();
                    }
                });
                break;
            case R.id.tv_end_time:
                // The end-time picker needs a start time, because it is opened with the start time
                // parsed by DateUtils.getDate3 as an argument.
                if (StringUtils.checkTextIsEmpty(startTime)) {
                    showMsg("请选择开始时间");
                    return;
                }
                PickerViewUtils.showTime3Dialog(this, endTime, DateUtils.getDate3(startTime.getText().toString()), new PickerViewUtils.PickerViewDao() {
                    @Override
                    public void onOkBtnClick(String time) {
                        initData();
                    }
                });
                break;
            case R.id.tv_ywy:
                // The salesman picker opens only when the list is not fixed to the logged-in user.
                // It gets the current userId and its result comes back under request code 1000.
                if (!isShowDefPer){
                    Intent intent = new Intent(SalesmanSettlementLogsActivity.this, UsersListActivity.class);
                    intent.putExtra("intent_id", userId);
                    intent.putExtra("intent_object", "0");
                    intent.putExtra("intent_type", true);
                    intent.putExtra("intent_show_all", true);//是否有全部展示
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.tv_seach:
                initData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first selected user is taken. An empty or missing list leaves the current
        // salesman and results unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            List<UserListChildBean> userList = data.getParcelableArrayListExtra("intent_datas");
            if (userList != null && userList.size() > 0) {
                UserListChildBean bean = userList.get(0);
                userId = bean.getId();
                tvYwy.setText(bean.getName());
                initData();
            }
        }
    }

    @Override
    public void initData() {
        // No request is sent here. This only validates the dates and triggers the refresh layout;
        // loadData is called only from onRefreshStart and onLoadMoreStart.
        super.initData();
        if (StringUtils.checkTextIsEmpty(startTime)) {
            showMsg("请选择开始时间");
            return;
        }
        if (StringUtils.checkTextIsEmpty(endTime)) {
            showMsg("请选择结束时间");
            return;
        }
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    /**
     * The 1-based number of the next page to fetch. It is reset to 1 on refresh and advanced only
     * when a page actually adds items.
     */
    private int pageInex = 1;

    private void loadData(final int page) {

        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            params.put("UserId", userId);
        }
        params.put("BeginTime", startTime.getText().toString());
        params.put("EndTime", endTime.getText().toString());
        // Pages hold 15 records, so page 3 sends SkipCount 30 and MaxResultCount 15.
        params.put("SkipCount", (page - 1) * 15 + "");
        params.put("MaxResultCount", 15 + "");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SalesmanSettlement/GetSalesmanSettlementLogs", this,
                params,
                new BaseJsonCallback<SalesmanSettlementLogsBean>() {
                    @Override
                    public void onSuccess(Response<SalesmanSettlementLogsBean> response) {
                        try {
                            SalesmanSettlementLogsBean obj = response.body();
                            if (obj != null && obj.isSuccess()) {
                                SalesmanSettlementLogsBean result = obj.getResult();
                                // A page is appended only while page does not exceed the page
                                // total that Utils.getPageTotal computes from TotalCount. For
                                // example, if it returns 2, a request for page 3 falls into the
                                // branches below.
                                if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                                    datas.addAll(result.getItems());
                                    // datas is the adapter's own list, so this call only triggers
                                    // the redraw of the appended items.
                                    adapter.refrush(datas);
                                    pageInex++;
                                } else if (page == 1) {
                                    datas.clear();
                                    adapter.refrush(datas);
                                    showMsg("暂无数据");
                                } else {
                                    showMsg("暂无更多数据");
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshFinish();
                    }
                });
    }


    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clears the list before the request, so a refresh replaces the records instead of
        // appending to them.
        pageInex = 1;
        datas.clear();
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // Uses the stored pageInex, which already points past the last page that was loaded.
        loadData(pageInex);
    }

    @Override
    public void onItemClick(int position) {
        // Ignores positions beyond the current list. The record id is turned into a String for the
        // "intent_id" extra.
        if(position < datas.size()){
            Bundle bundle = new Bundle();
            bundle.putString("intent_id",datas.get(position).getId()+"");
            startAct(SalesmanSettlementLogsDetailActivity.class,bundle);
        }

    }
}
