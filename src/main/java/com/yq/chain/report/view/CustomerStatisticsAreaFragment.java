/*
 * Shows the area-based customer count report: two ring gauges comparing opened customers with
 * total customers, and a paged list of per-row statistics. Three filter labels (channel, grade,
 * follower) each change a filter field and trigger a reload. Channel and follower picks come back
 * through onActivityResult, and the grade pick comes back through a picker callback. A reload goes
 * through the refresh layout, whose refresh hook clears the shared list and requests page 1, while
 * load-more requests the page held in pageInex. Each response updates both gauges and appends its
 * rows to the list that the adapter also holds.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.CustomerStatisticsBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.customer.view.TempZDSelectActivity;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.RoundProgressBar;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.JsonParseUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.Utils;
import com.yq.chain.visit.view.UsersListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户数统计-区域
 */
public class CustomerStatisticsAreaFragment extends BaseFragment {
    /**
     * Assigned by CustomerStatisticsAreaFragment_ViewBinding, which also routes clicks on the
     * three labels to onClickListener.
     */
    TextView tv_qd;
    TextView tv_dj;
    TextView tv_gjr;
    RoundProgressBar progressBar1;
    RoundProgressBar progressBar2;
    RecyclerView mRecyclerView;
    private CustomerStatisticsAreaAdapter mAdapter;
    /**
     * Grade options for the picker; empty until the grade dictionary request in initData succeeds,
     * after which it begins with an all-grades entry.
     */
    private List<BaseSelectBean> gradeList = new ArrayList<>();
    /**
     * Sent as UserId; starts as the signed-in user's id and becomes empty when the follower picker
     * returns no selection.
     */
    private String syrId = "";//用户id
    /**
     * The same list object the adapter holds; rows from every loaded page are appended here, and
     * it is cleared only in onRefreshStart.
     */
    private List<CustomerStatisticsBean.Child> datas = new ArrayList<>();
    private String storeGradeKey = "";//等级key
    private String storeTypeId = "";//渠道id

    /**
     * Next page to request, counted from 1; reset to 1 on refresh and advanced only after a page
     * the server reports as existing.
     */
    private int pageInex = 1;

    public void onClickListener(View view) {
        switch (view.getId()) {
            // Request code 100 marks the channel pick that onActivityResult handles.
            case R.id.tv_qd:
                Intent intent = new Intent(getContext(), TempZDSelectActivity.class);
                intent.putExtra("intent_show_all", true);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_dj:
                PickerViewUtils.selectStatus(getContext(), "等级分类", gradeList
                        , null, new BaseStatusCallback() {
                            @Override
                            public void onSelectStatus(BaseSelectBean data) {
                                // The option's desc, not its code, becomes the grade filter; the
                                // all-grades entry has an empty desc, which clears the filter.
                                storeGradeKey = data.getDesc();
                                tv_dj.setText("等级（" + data.getName() + ")");
                                loadData();
                            }
                        });
                break;
            case R.id.tv_gjr:
                // The follower picker opens only when the user holds this report permission;
                // otherwise the follower filter stays as it is.
                if (checkPermission("M.P.Report.Customer.CustomerCountStatistics")) {
                    intent = new Intent(getContext(), UsersListActivity.class);
                    intent.putExtra("intent_id", syrId);
                    intent.putExtra("intent_object", "0");
                    intent.putExtra("intent_show_all", true);
                    intent.putExtra("intent_type", true);
                    // Request code 200 marks the follower pick; the current syrId is passed along
                    // as intent_id.
                    startActivityForResult(intent, 200);
                }
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Defaults the follower filter to the signed-in user when a stored user exists; otherwise
        // syrId stays empty.
        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(getContext());
        if (userBean != null && userBean.getUser() != null) {
            User user = userBean.getUser();
            syrId = user.getId();
            tv_gjr.setText("跟进人（" + user.getName() + ")");
        }

        WrapContentLinearLayoutManager layout = new WrapContentLinearLayoutManager(getContext());
        layout.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // divider color 0xFFECECEC
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(getContext(), 1), -1250068));
        mAdapter = new CustomerStatisticsAreaAdapter(getContext(), datas);
        mRecyclerView.setAdapter(mAdapter);

        // Gauges take progress as a percentage, so 100 is full; the labels show empty counts until
        // the first response arrives.
        progressBar1.setMax(100);
        progressBar2.setMax(100);
        progressBar1.setText("已开：", "总数：", "占比：0.00%");
        progressBar2.setText("已开：", "总数：", "占比：0.00%");
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>();
        // Fetches the StoreGrade dictionary for the grade picker while the first report load is
        // started right after it.
        params.put("enumTypeKey", "StoreGrade");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SysDict/GetEnumItems", this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                gradeList.clear();
                // Prepends an all-grades entry whose empty desc means no grade filter.
                BaseSelectBean selectBean = new BaseSelectBean();
                selectBean.setName("全部");
                selectBean.setCode("");
                selectBean.setDesc("");
                gradeList.add(selectBean);
                gradeList.addAll(JsonParseUtils.parseJsonEnumItems(response.body()));
            }
        });
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Channel pick: the returned id becomes StoreTypeId, and the returned display text goes on
        // the label.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                storeTypeId = data.getStringExtra("intent_id");
                String str = data.getStringExtra("intent_datas");
                tv_qd.setText("渠道（" + str + ")");
                loadData();
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            List<UserListChildBean> beans = data.getParcelableArrayListExtra("intent_datas");
            // Cleared first so that an empty selection removes the follower filter instead of
            // keeping the old one.
            syrId = "";
            if (beans != null && beans.size() > 0) {
                UserListChildBean bean = beans.get(0);
                syrId = bean.getId();
                tv_gjr.setText("跟进人（" + bean.getName() + ")");
            }
            loadData();
        }
    }

    private void loadData(final int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("StoreGradeKey", "" + storeGradeKey);
        params.put("StoreTypeId", "" + storeTypeId);
        params.put("UserId", syrId);
        // DistrictsId is always sent empty; this screen has no district filter.
        params.put("DistrictsId", "");
        // Pages hold 15 rows: page 1 skips 0, and page 3 skips 30 and asks for 15 more.
        params.put("SkipCount", "" + ((pageIndex - 1) * 15));
        params.put("MaxResultCount", "" + 15);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/CustomerStatistics/GetCustomerStatisticsByArea", this, params, new BaseJsonCallback<CustomerStatisticsBean>() {
            @Override
            public void onSuccess(Response<CustomerStatisticsBean> response) {
                try {
                    CustomerStatisticsBean bean = response.body();
                    // A missing or unsuccessful body leaves the gauges and the list as they were.
                    if (bean == null || !bean.isSuccess()) {
                        return;
                    }
                    CustomerStatisticsBean result = bean.getResult();
                    if (result != null) {
                        // A zero total would make the ratio divide by zero, so the gauge is set to
                        // 0 directly.
                        if (result.getCustomerCount() <= 0) {
                            progressBar1.setProgress(0);
                            progressBar1.setText("已开：" + result.getEffectiveCount(), "总数：" + result.getCustomerCount(), "占比：0%");
                        } else {
                            // Opened share as a percentage; for example, 3 opened of 8 total gives
                            // 37.5 before formatDouble1.
                            double b = result.getEffectiveCount() * 1.0 / (result.getCustomerCount() * 1.0) * 100.0;
                            b = Utils.formatDouble1(b);
                            progressBar1.setProgress((float) b);
                            progressBar1.setText("已开：" + result.getEffectiveCount(), "总数：" + result.getCustomerCount(), "占比：" + b + "%");
                        }

                        // The second gauge uses the same steps on the ThisEffectiveCount and
                        // ThisCustomerCount figures.
                        if (result.getThisCustomerCount() <= 0) {
                            progressBar2.setProgress(0);
                            progressBar2.setText("已开：" + result.getThisEffectiveCount(), "总数：" + result.getThisCustomerCount(), "占比：0%");
                        } else {
                            double b = result.getThisEffectiveCount() * 1.0 / (result.getThisCustomerCount() * 1.0) * 100.0;
                            b = Utils.formatDouble1(b);
                            progressBar2.setProgress((float) b);
                            progressBar2.setText("已开：" + result.getThisEffectiveCount(), "总数：" + result.getThisCustomerCount(), "占比：" + b + "%");
                        }
                    }

                    // A page index beyond the server's page total means there is nothing more to
                    // show; a null result is treated the same way.
                    int pageCount = result != null ? Utils.getPageTotal(result.getCount()) : 0;
                    if (result == null || pageCount < pageIndex) {
                        // On page 1 the shared list is still empty, so this only redraws it and
                        // shows a no-data message; later pages only report that no more data
                        // exists.
                        if (pageIndex == 1) {
                            mRecyclerView.removeAllViews();
                            mAdapter.refrush(datas);
                            showMsg("暂无数据");
                        } else {
                            showMsg("暂无更多数据");
                        }
                        return;
                    }
                    // Advanced before appending so the next load-more asks for the following page;
                    // for example, after page 1 loads, pageInex is 2.
                    pageInex++;

                    if (result.getCustomerCountDetailsStatistics() != null) {
                        datas.addAll(result.getCustomerCountDetailsStatistics());
                    }
                    mAdapter.refrush(datas);
                } catch (Exception e) {
                    e.printStackTrace();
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
        datas.clear();
        mRecyclerView.removeAllViews();
        mAdapter.refrush(datas);
        pageInex = 1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        loadMore();
    }

    /**
     * Filter changes reload through the refresh layout instead of calling loadData(int) directly;
     * nothing happens if refreshLayout is null.
     */
    public void loadData() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Requests the page held in pageInex, which moves forward only after a page arrives.
     */
    public void loadMore() {
        loadData(pageInex);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_customer_area;
    }
}
