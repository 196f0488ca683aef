/*
 * Shows customer statistics filtered by channel, store grade and follower, with two ring charts
 * for opened-versus-total ratios and a paged list of detail rows. Filter changes from
 * onClickListener, the grade picker callback and onActivityResult first update a field and its
 * label, then call loadData(). That call does not fetch anything itself; it triggers the refresh
 * layout's auto refresh. onRefreshStart clears the list, resets pageInex to 1 and fetches page
 * one, while onLoadMoreStart fetches the page that pageInex points at. Every request reads the
 * current storeGradeKey, storeTypeId and syrId, so they must be set before loadData() runs.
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

import butterknife.BindView;

/**
 * 区域以及渠道等级统计
 */
public class CustomerStatisticsAreaAndStoreGradeTypeFragment extends BaseFragment {


    /**
     * Filter labels for channel, grade and follower; tapping one opens its selector in
     * onClickListener, and its text is rewritten to show the current choice.
     */
    @BindView(R.id.tv_qd)
    TextView tv_qd;
    @BindView(R.id.tv_dj)
    TextView tv_dj;
    @BindView(R.id.tv_gjr)
    TextView tv_gjr;

    /**
     * progressBar1 shows EffectiveCount over CustomerCount and progressBar2 shows
     * ThisEffectiveCount over ThisCustomerCount, both as percentages on the 0–100 scale set in
     * initView.
     */
    @BindView(R.id.progressBar1)
    RoundProgressBar progressBar1;
    @BindView(R.id.progressBar2)
    RoundProgressBar progressBar2;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private CustomerStatisticsAreaAndStoreGradeAdapter mAdapter;

    /**
     * Store grade choices for the picker, filled by initData with a "全部" entry first whose empty
     * desc clears the grade filter.
     */
    private List<BaseSelectBean> gradeList = new ArrayList<BaseSelectBean>();
    /**
     * Sent as UserId; starts as the logged-in user's id, is replaced by a pick from
     * UsersListActivity, and is emptied if that pick is empty.
     */
    private String syrId = "";//跟进人
    /**
     * Holds every page loaded so far; each accepted page is appended, and the list is emptied only
     * in onRefreshStart. The adapter is built over this same list.
     */
    private List<CustomerStatisticsBean.Child> datas = new ArrayList<CustomerStatisticsBean.Child>();
    /**
     * Sent as StoreGradeKey; it holds the desc of the picked grade, not its name, so "" means no
     * grade filter.
     */
    private String storeGradeKey = "";//门店等级Key
    private String storeTypeId = "";//渠道ID
    /**
     * 1-based number of the next page to request; it advances after each page the server reports
     * as in range and resets to 1 on refresh.
     */
    private int pageInex = 1;


    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_customer_area_grade;
    }

    /**
     * Request codes 100 (channel) and 200 (follower) must match the branches in onActivityResult.
     * The grade picker needs no result round-trip because its callback reloads by itself.
     */
    public void onClickListener(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_qd:
                Intent mIntent = new Intent(getContext(), TempZDSelectActivity.class);
                mIntent.putExtra("intent_show_all", true);
                startActivityForResult(mIntent, 100);
                break;
            case R.id.tv_gjr:
                // The follower selector opens only when this permission is held; otherwise the tap
                // does nothing and syrId stays unchanged.
                if (checkPermission("M.P.Report.Customer.CustomerCountStatistics")) {
                    Intent intent4 = new Intent(getContext(), UsersListActivity.class);
                    intent4.putExtra("intent_id", syrId);
                    intent4.putExtra("intent_object", "0");
                    intent4.putExtra("intent_show_all", true);
                    intent4.putExtra("intent_type", true);
                    startActivityForResult(intent4, 200);
                }
                break;
            case R.id.tv_dj:
                PickerViewUtils.selectStatus(getContext(), "等级分类", gradeList, null, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean bean) {
                        // desc is the value the server expects as the grade key; the name only
                        // goes into the label.
                        storeGradeKey = bean.getDesc();
                        tv_dj.setText("等级（" + bean.getName() + ")");
                        loadData();
                    }
                });
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Defaults the follower filter to the logged-in user when the stored session has one;
        // otherwise syrId stays "" and the label keeps its layout text.
        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(getContext());
        if (userBean != null) {
            User user = userBean.getUser();
            if (user != null) {
                syrId = user.getId();
                tv_gjr.setText("跟进人（" + user.getName() + ")");
            }
        }

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        //添加分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                getContext(), RecyclerView.VERTICAL, DisplayUtils.dp2px(getContext(), 1), 0xffECECEC));
        mAdapter = new CustomerStatisticsAreaAndStoreGradeAdapter(getContext(), datas);
        mRecyclerView.setAdapter(mAdapter);
        // A max of 100 lets setProgress take the percentage directly; the placeholder text stays
        // until the first response arrives.
        progressBar1.setMax(100);
        progressBar2.setMax(100);
        progressBar1.setText("已开：", "总数：", "占比：0.00%");
        progressBar2.setText("已开：", "总数：", "占比：0.00%");
    }


    @Override
    protected void initData() {
        super.initData();

        // Fetches the StoreGrade enum items for the picker. This runs alongside the first
        // loadData(), so the choices may arrive after the statistics.
        Map<String, String> map = new HashMap<>();
        map.put("enumTypeKey", "StoreGrade");
        String url = BuildConfig.BASE_URL + "/api/services/mobile/SysDict/GetEnumItems";
        OkGoUtils.get(url, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The list is cleared first so a repeated call does not duplicate entries.
                gradeList.clear();
                BaseSelectBean bean0 = new BaseSelectBean();
                bean0.setName("全部");
                bean0.setCode("");
                bean0.setDesc("");
                gradeList.add(bean0);
                gradeList.addAll(JsonParseUtils.parseJsonEnumItems(response.body()));
            }
        });
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Channel result: storeTypeId takes the returned id and the label takes the returned
        // names, then the list reloads.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {//渠道
            if (data != null) {
                storeTypeId = data.getStringExtra("intent_id");
                String datasname = data.getStringExtra("intent_datas");
                tv_qd.setText("渠道（" + datasname + ")");
                loadData();
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {//人员
            // Follower result: only the first selected user is used. With no selection, syrId
            // becomes "", so the next load has no user filter, and the label keeps its old text.
            List<UserListChildBean> mDatas = data.getParcelableArrayListExtra("intent_datas");
            syrId = "";
            if (mDatas != null && mDatas.size() > 0) {
                UserListChildBean child = mDatas.get(0);
                syrId = child.getId();
                tv_gjr.setText("跟进人（" + child.getName() + ")");
            }
            loadData();
        }
    }


    /**
     * Fetches one 15-row page for the given 1-based page with the current filters, updates both
     * rings from the totals and appends the page's detail rows. The parameter shadows the pageInex
     * field, so the field is changed only through the qualified this below.
     */
    private void loadData(final int pageInex){
        Map<String,String> map = new HashMap<>();
        map.put("StoreGradeKey",""+storeGradeKey);
        map.put("StoreTypeId",""+storeTypeId);
        map.put("UserId",syrId);
        map.put("DistrictsId","");
        // Example: page 3 gives SkipCount 30 with MaxResultCount 15, which means rows 31 to 45.
        map.put("SkipCount",""+(pageInex-1)*15);
        map.put("MaxResultCount","15");
        String url= BuildConfig.BASE_URL + "/api/services/mobile/CustomerStatistics/GetCustomerStatisticsByAreaAndStoreGrade";
        OkGoUtils.get(url, this, map, new BaseJsonCallback<CustomerStatisticsBean>() {
            @Override
            public void onSuccess(Response<CustomerStatisticsBean> response) {
                try {
                    CustomerStatisticsBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSuccess()) {
                            CustomerStatisticsBean itemBean = bean.getResult();
                            if(itemBean!=null){
                                // Checking for a positive total avoids dividing by zero; when
                                // there is no total, the ring shows 0 and "0%".
                                if(itemBean.getCustomerCount()>0){
                                    // Example: 3 effective out of 8 customers gives 3.0/8.0*100 =
                                    // 37.5, which goes through Utils.formatDouble1 before it is
                                    // shown and set as progress.
                                    double count = itemBean.getEffectiveCount()*1.0/(itemBean.getCustomerCount()*1.0) * 100;
                                    double format_count = Utils.formatDouble1(count);
                                    progressBar1.setProgress((float) format_count);
                                    progressBar1.setText("已开：" + itemBean.getEffectiveCount(), "总数：" + itemBean.getCustomerCount(), "占比：" + format_count + "%");
                                }else{
                                    progressBar1.setProgress(0);
                                    progressBar1.setText("已开：" + itemBean.getEffectiveCount(), "总数：" + itemBean.getCustomerCount(), "占比：0%");
                                }
                                if(itemBean.getThisCustomerCount()>0){
                                    double count = itemBean.getThisEffectiveCount()*1.0/(itemBean.getThisCustomerCount()*1.0) * 100;
                                    double format_count = Utils.formatDouble1(count);
                                    progressBar2.setProgress((float) format_count);
                                    progressBar2.setText("已开：" + itemBean.getThisEffectiveCount(), "总数：" + itemBean.getThisCustomerCount(), "占比：" + format_count + "%");
                                }else{
                                    progressBar2.setProgress(0);
                                    progressBar2.setText("已开：" + itemBean.getThisEffectiveCount(), "总数：" + itemBean.getThisCustomerCount(), "占比：0%");
                                }
                            }
                            // A page is accepted when the page count that Utils.getPageTotal
                            // derives from Count is at least the requested page. Only then does
                            // the field advance and the rows get appended.
                            if(itemBean!=null&&Utils.getPageTotal(itemBean.getCount())>=pageInex){
                                CustomerStatisticsAreaAndStoreGradeTypeFragment.this.pageInex++;
                                if(itemBean.getCustomerCountDetailsStatistics()!=null){
                                    datas.addAll(itemBean.getCustomerCountDetailsStatistics());
                                }
                                mAdapter.refrush(datas);
                            }else{
                                // On page 1, an out-of-range result means the list is empty, so
                                // the view is cleared and "暂无数据" is shown. On later pages it only
                                // means the end was reached.
                                if(pageInex==1){
                                    mRecyclerView.removeAllViews();
                                    mAdapter.refrush(datas);
                                    showMsg("暂无数据");
                                }else{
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
     * All filter changes go through here. If refreshLayout is null, nothing is fetched.
     */
    public void loadData() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void loadMore() {
        loadData(pageInex);
    }





}
