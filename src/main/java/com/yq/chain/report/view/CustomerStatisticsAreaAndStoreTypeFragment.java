/*
 * Shows customer statistics filtered by store grade, store type (storeTypeId) and a user (syrId).
 * Two RoundProgressBars show effective-versus-total percentages, and a RecyclerView lists detail
 * rows fetched 15 at a time. Picker callbacks and onActivityResult update a filter field and its
 * label, then call loadData(), which only triggers the refresh layout. onRefreshStart clears the
 * list and fetches page 1, and onLoadMoreStart fetches page pageInex; both read datas, pageInex
 * and the three filter fields as shared query state. The grade picker's options come from a
 * separate enum request started in initData.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

// 客户统计 - 区域、渠道分布图
public class CustomerStatisticsAreaAndStoreTypeFragment extends BaseFragment {


    /**
     * These views are assigned by the _ViewBinding class and set to null on unbind, so they are
     * usable only between bind and unbind.
     */
    TextView tv_qd;

    TextView tv_dj;

    TextView tv_gjr;

    RoundProgressBar progressBar1;

    RoundProgressBar progressBar2;

    RecyclerView mRecyclerView;

    private CustomerStatisticsAreaAndStoreTypeAdapter mAdapter;

    /**
     * Options for the grade picker. The list stays empty until the enum request in initData
     * succeeds.
     */
    private List<BaseSelectBean> gradeList = new ArrayList<>();

    /**
     * Query state sent with every list request: syrId is the UserId parameter, and storeGradeKey
     * and storeTypeId are the grade and store type filters.
     */
    private String syrId = "";
    /**
     * Rows accumulated across pages: load-more appends to this list, a refresh empties it, and the
     * same list object is handed to the adapter.
     */
    private List<CustomerStatisticsBean.Child> datas = new ArrayList<>();
    private String storeGradeKey = "";// 等级
    private String storeTypeId = "";
    /**
     * The next page to request; it is reset to 1 on refresh and advanced after each page that
     * falls within the reported page total.
     */
    private int pageInex = 1;

    /**
     * Click handler for all three labels, wired by the binding class; request codes 100 and 200
     * must match those checked in onActivityResult.
     */
    public void onClickListener(View view) {

        switch (view.getId()) {
            case R.id.tv_qd: {
                // 渠道
                Intent intent = new Intent(getContext(), TempZDSelectActivity.class);
                intent.putExtra("intent_show_all", true);
                startActivityForResult(intent, 100);
                break;
            }

            case R.id.tv_dj: {
                // 等级

                PickerViewUtils.selectStatus(getContext(), "等级分类", gradeList, null, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean bean) {
                        // 搜索
                        storeGradeKey = bean.getDesc();
                        tv_dj.setText("等级（" + bean.getName() + ")");

                        loadData();
                    }
                });

                break;
            }

            case R.id.tv_gjr: {
                // 跟进人

                if (checkPermission("M.P.Report.Customer.CustomerCountStatistics")) {
                    Intent intent = new Intent(getContext(), UsersListActivity.class);
                    intent.putExtra("intent_id", syrId);
                    intent.putExtra("intent_object", "0");// 单选,筛选单选
                    intent.putExtra("intent_show_all", true);
                    intent.putExtra("intent_type", true);
                    startActivityForResult(intent, 200);
                }
                break;
            }

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(getContext());
        if (userBean != null) {
            User user = userBean.getUser();
            if (user != null) {
                syrId = user.getId();
                tv_gjr.setText("跟进人（" + user.getName() + ")");
            }
        }

        // ------------------ 列表 ---------------------
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        manager.setOrientation(1); //设置 recyclerview 布局方式为竖直
        mRecyclerView.setLayoutManager(manager);
        //让RecyclerView拥有固定的大小
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), 1, DisplayUtils.dp2px(getContext(), 1.0f), 0xffececec));
        //创建并设置Adapter
        mAdapter = new CustomerStatisticsAreaAndStoreTypeAdapter(getContext(), datas);
        mRecyclerView.setAdapter(mAdapter);


        // -------------------------------------------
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
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SysDict/GetEnumItems", CustomerStatisticsAreaAndStoreTypeFragment.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Cleared before refilling so that a repeated success does not duplicate options.
                gradeList.clear();
                // 添加全部
                BaseSelectBean allBean = new BaseSelectBean();
                allBean.setName("全部");
                allBean.setCode("");
                allBean.setDesc("");
                gradeList.add(allBean);
                gradeList.addAll(JsonParseUtils.parseJsonEnumItems(response.body()));

            }
        });

        // 默认，刷新
        loadData();
    }


    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_customer_area_type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For the store type result, intent_id becomes storeTypeId and intent_datas fills the
        // label; a null Intent leaves the filter unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            if (data != null) {

                storeTypeId = data.getStringExtra("intent_id");
                String datas = data.getStringExtra("intent_datas");
                tv_qd.setText("渠道（" + datas + ")");

                loadData();
            }


        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {

            // 跟进人
            List<UserListChildBean> list = data.getParcelableArrayListExtra("intent_datas");
            // syrId is cleared first, so an empty selection sends an empty UserId; only the first
            // chosen user is kept.
            syrId = "";
            if (list != null && list.size() > 0) {

                UserListChildBean bean = list.get(0);
                syrId = bean.getId();
                tv_gjr.setText("跟进人（" + bean.getName() + ")");

            }
            loadData();

        }
    }


    /**
     * Builds the query from the current filters and requests one page of 15 rows. SkipCount is
     * (page - 1) * 15, so page 3 skips 30 rows.
     */
    private void loadData(final int page) {

        Map<String, String> map = new HashMap<>();
        map.put("StoreGradeKey", storeGradeKey + "");// 等级
        map.put("StoreTypeId", storeTypeId + "");// 渠道
        map.put("UserId", syrId);// 跟进人
        map.put("DistrictsId", "");// 区域
        map.put("SkipCount", (page - 1) * 15 + "");
        map.put("MaxResultCount", "15");

        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/CustomerStatistics/GetCustomerStatisticsByAreaAndStoreType", CustomerStatisticsAreaAndStoreTypeFragment.this, map, new BaseJsonCallback<CustomerStatisticsBean>() {
            @Override
            public void onSuccess(Response<CustomerStatisticsBean> response) {

                try {
                    CustomerStatisticsBean bean = response.body();
                    // A null body or a failed status leaves the bars and the list untouched, and
                    // onFinish still ends the refresh.
                    if (bean == null) {
                        return;
                    }

                    if (!bean.isSuccess()) {
                        return;
                    }
                    CustomerStatisticsBean result = bean.getResult();


                    if (result != null) {

                        // A total of zero or less shows 0% instead of dividing by zero.
                        if (result.getCustomerCount() <= 0) {
                            progressBar1.setProgress(0.0f);
                            progressBar1.setText("已开：" + result.getEffectiveCount(), "总数：" + result.getCustomerCount(), "占比：0%");
                        } else {
                            // Effective over total as a percentage: 7 of 20 gives 35.0, which is
                            // passed through Utils.formatDouble1 before it is set and shown.
                            double progress = ((double) result.getEffectiveCount() * 1.0 / ((double) result.getCustomerCount() * 1.0)) * 100;

                            progress = Utils.formatDouble1(progress);
                            progressBar1.setProgress((float) progress);
                            progressBar1.setText("已开：" + result.getEffectiveCount(), "总数：" + result.getCustomerCount(), "占比：" + progress + "%");
                        }

                        // The same calculation for the second bar, using the This* counts.
                        if (result.getThisCustomerCount() <= 0) {
                            progressBar2.setProgress(0.0f);
                            progressBar2.setText("已开：" + result.getThisEffectiveCount(), "总数：" + result.getThisCustomerCount(), "占比：0%");
                        } else {
                            double progress = ((double) result.getThisEffectiveCount() * 1.0 / ((double) result.getThisCustomerCount() * 1.0)) * 100;

                            progress = Utils.formatDouble1(progress);
                            progressBar2.setProgress((float) progress);
                            progressBar2.setText("已开：" + result.getThisEffectiveCount(), "总数：" + result.getThisCustomerCount(), "占比：" + progress + "%");
                        }

                    }

                    // Rows are appended only while page is within the total from
                    // Utils.getPageTotal(result.getCount()), and pageInex then advances to the
                    // next page. A null result falls to the else branch.
                    if (result != null && Utils.getPageTotal(result.getCount()) >= page) {
                        pageInex++;
                        if (result.getCustomerCountDetailsStatistics() != null) {
                            datas.addAll(result.getCustomerCountDetailsStatistics());
                        }
                        mAdapter.refrush(datas);

                    } else {
                        // 刷新到最后一页
                        if (page == 1) {
                            mAdapter.refrush(datas);
                            showMsg("暂无数据");
                        } else {
                            showMsg("暂无更多数据");
                        }
                    }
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


    // 刷新开始
    @Override
    public void onRefreshStart() {
        super.onRefreshStart();

        // The list is emptied and paging reset before page 1 is fetched, so rows from earlier
        // filters are dropped before the new page arrives.
        datas.clear();
        mAdapter.refrush(datas);
        // 刷新
        pageInex = 1;
        loadData(pageInex);

    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        loadMore();
    }

    /**
     * 刷新
     */
    public void loadData() {

        // Does nothing when refreshLayout is null; the page-1 reset and the request itself happen
        // in onRefreshStart.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // 加载更多
        loadData(pageInex);
    }


}
