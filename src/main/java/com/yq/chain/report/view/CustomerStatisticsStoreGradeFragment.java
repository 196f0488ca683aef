/*
 * Shows customer statistics for the chosen channel, store grade and follow-up user: two round
 * progress bars give opened-versus-total ratios, and a paged list shows detail rows. Channel and
 * user come back from other activities, and the grade comes from a picker fed by a dictionary
 * fetched in initData. Each filter change updates its label and calls loadData(), which only asks
 * refreshLayout to refresh. onRefreshStart clears datas and fetches page 1, onLoadMoreStart
 * fetches pageInex, and the response callback appends rows to datas, the list shared with the
 * adapter, then advances pageInex.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

public class CustomerStatisticsStoreGradeFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    RoundProgressBar progressBar1;
    RoundProgressBar progressBar2;
    TextView tv_dj;
    TextView tv_gjr;
    TextView tv_qd;

    /**
     * Grade options for the picker. The list stays empty until the dictionary request in initData
     * succeeds, and then starts with an all-grades entry.
     */
    private List<BaseSelectBean> gradeList = new ArrayList<>();
    /**
     * Follow-up user id sent as UserId. It starts as the logged-in user's id and becomes empty
     * after an empty user selection.
     */
    private String syrId = "";
    private CustomerStatisticsStoreGradeAdapter mAdapter;
    private List<CustomerStatisticsBean.Child> datas = new ArrayList<>();
    private String storeGradeKey = "";
    private String storeTypeId = "";
    /**
     * Next 1-based page to request. onRefreshStart resets it, and it advances only when a response
     * page is accepted.
     */
    private int pageInex = 1;

    public void onClickListener(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_qd://渠道
                intent = new Intent(getContext(), TempZDSelectActivity.class);
                intent.putExtra("intent_show_all", true);
                // onActivityResult matches request code 100 to read the chosen channel.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_dj://等级
                PickerViewUtils.selectStatus(getContext(), "等级分类", gradeList, null, new BaseStatusCallback() {

                    @Override
                    public void onSelectStatus(BaseSelectBean t) {
                        // The server key comes from the item's desc, not its code. The all-grades
                        // entry has an empty desc, so choosing it sends an empty StoreGradeKey.
                        storeGradeKey = t.getDesc();
                        tv_dj.setText("等级（" + t.getName() + ")");
                        loadData();
                    }
                });
                break;
            case R.id.tv_gjr://跟进人
                // Changing the follow-up user needs this report permission; without it the click
                // does nothing.
                if (checkPermission("M.P.Report.Customer.CustomerCountStatistics")) {
                    intent = new Intent(getContext(), UsersListActivity.class);
                    intent.putExtra("intent_id", syrId);
                    intent.putExtra("intent_object", "0");
                    intent.putExtra("intent_show_all", true);
                    intent.putExtra("intent_type", true);
                    // onActivityResult matches request code 200 to read the selected users.
                    startActivityForResult(intent, 200);
                }
                break;
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Preselects the logged-in user as the follow-up filter. If no user is stored, syrId stays
        // empty and the label keeps its layout text.
        UserBean userbean = SharedPreUtils.getInstanse().getUserBean(getContext());
        if (null != userbean) {
            User user = userbean.getUser();
            if (null != user) {
                syrId = user.getId();
                tv_gjr.setText("跟进人（" + user.getName() + ")");
            }
        }
        //列表
        WrapContentLinearLayoutManager linear = new WrapContentLinearLayoutManager(getContext());
        linear.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linear);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(getContext(), 1.0F), 0xffECECEC);
        mRecyclerView.addItemDecoration(divider);
        // The adapter is given datas itself, the same list that onRefreshStart clears and the
        // response callback appends to.
        mAdapter = new CustomerStatisticsStoreGradeAdapter(getContext(), datas);
        mRecyclerView.setAdapter(mAdapter);
        //圆形
        progressBar1.setMax(100);
        progressBar2.setMax(100);
        progressBar1.setText("已开：", "总数：", "占比：0.00%");
        progressBar2.setText("已开：", "总数：", "占比：0.00%");
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, String> map = new HashMap<>();
        map.put("enumTypeKey", "StoreGrade");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SysDict/GetEnumItems", this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                gradeList.clear();
                BaseSelectBean base = new BaseSelectBean();
                // The all-grades entry is added first, with empty code and desc, before the parsed
                // items.
                base.setName("全部");
                base.setCode("");
                base.setDesc("");
                gradeList.add(base);
                List<BaseSelectBean> temps = JsonParseUtils.parseJsonEnumItems(response.body());
                gradeList.addAll(temps);
            }
        });
        // Starts the first load at once, without waiting for the grade list to arrive.
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {//渠道
            if (null != intent) {
                storeTypeId = intent.getStringExtra("intent_id");
                String name = intent.getStringExtra("intent_datas");
                tv_qd.setText("渠道（" + name + ")");
                loadData();
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Only the first selected user is used. An empty or missing list leaves syrId empty,
            // but the label keeps its previous name.
            List<UserListChildBean> list = intent.getParcelableArrayListExtra("intent_datas");
            syrId = "";
            if (null != list && list.size() > 0) {
                UserListChildBean bean = list.get(0);
                syrId = bean.getId();
                tv_gjr.setText("跟进人（" + bean.getName() + ")");
            }
            loadData();
        }
    }

    /**
     * Fetches one page of 15 rows with the current filters, then fills both progress bars and
     * appends to the list.
     */
    private void loadData(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("StoreGradeKey", "" + storeGradeKey);
        map.put("StoreTypeId", "" + storeTypeId);
        map.put("UserId", syrId);
        map.put("DistrictsId", "");
        // Offset for 1-based pages of 15: page 3 skips (3 - 1) * 15 = 30 rows.
        map.put("SkipCount", "" + (page - 1) * 15);
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/CustomerStatistics/GetCustomerStatisticsByStoreGrade", this, map, new BaseJsonCallback<CustomerStatisticsBean>() {
            @Override
            public void onSuccess(Response<CustomerStatisticsBean> response) {
                try {
                    CustomerStatisticsBean body = response.body();
                    if (null != body) {
                        if (body.isSuccess()) {
                            CustomerStatisticsBean result = body.getResult();
                            if (null != result) {
                                // A zero total would divide by zero, so the bar is set to 0 and
                                // the ratio text reads 0%.
                                if (result.getCustomerCount() > 0) {
                                    // Example: 3 opened of 8 customers gives 3.0 / 8.0 * 100 =
                                    // 37.5 before Utils.formatDouble1 is applied.
                                    double percent = result.getEffectiveCount() * 1.0 / (result.getCustomerCount() * 1.0) * 100;
                                    percent = Utils.formatDouble1(percent);
                                    progressBar1.setProgress((float) percent);
                                    progressBar1.setText("已开：" + result.getEffectiveCount(), "总数：" + result.getCustomerCount(), "占比：" + percent + "%");
                                } else {
                                    progressBar1.setProgress(0);
                                    progressBar1.setText("已开：" + result.getEffectiveCount(), "总数：" + result.getCustomerCount(), "占比：0%");
                                }

                                // The second bar uses the This* counts and follows the same
                                // zero-total rule as the first.
                                if (result.getThisCustomerCount() > 0) {
                                    double percent = result.getThisEffectiveCount() * 1.0 / (result.getThisCustomerCount() * 1.0) * 100;
                                    percent = Utils.formatDouble1(percent);
                                    progressBar2.setProgress((float) percent);
                                    progressBar2.setText("已开：" + result.getThisEffectiveCount(), "总数：" + result.getThisCustomerCount(), "占比：" + percent + "%");
                                } else {
                                    progressBar2.setProgress(0);
                                    progressBar2.setText("已开：" + result.getThisEffectiveCount(), "总数：" + result.getThisCustomerCount(), "占比：0%");
                                }
                            }


                            //列表
                            if (result != null && Utils.getPageTotal(result.getCount()) >= page) {
                                pageInex++;
                                if (null != result.getCustomerCountDetailsStatistics()) {
                                    datas.addAll(result.getCustomerCountDetailsStatistics());
                                }
                                mAdapter.refrush(datas);
                            } else {
                                // On page 1 the list is redrawn and a no-data message is shown. On
                                // later pages only a no-more-data message appears and the rows
                                // stay as they are.
                                if (page == 1) {
                                    mAdapter.refrush(datas);
                                    showMsg("暂无数据");
                                } else {
                                    showMsg("暂无更多数据");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh or load-more indicator after either success or failure.
                refreshFinish();
            }
        });
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_customer_grade;
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clearing datas and resetting pageInex before the request makes each refresh start again
        // from page 1 with the current filters.
        datas.clear();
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
     * Does not fetch by itself: it triggers refreshLayout's refresh, and does nothing while
     * refreshLayout is null.
     */
    public void loadData() {
        if (null != refreshLayout) {
            refreshLayout.autoRefresh();
        }
    }

    public void loadMore() {
        // Requests pageInex, which the last accepted page has already advanced.
        loadData(pageInex);
    }

}
