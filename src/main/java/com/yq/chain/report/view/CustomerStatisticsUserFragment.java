/*
 * Shows customer statistics grouped by follow-up user, filtered by channel, grade and user. Filter
 * choices come back from a picker dialog or from other activities through onActivityResult. They
 * are stored in storeTypeId, storeGradeKey and syrId, and each change calls loadData(), which
 * hands off to the refresh layout. The refresh path clears the list and requests page 1, while
 * load-more requests pageInex, which advances after each page that the server's count still
 * covers. Each response also redraws the two round progress bars with opened-versus-total ratios
 * and appends its detail rows to datas, the list the adapter shares.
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
import com.yq.chain.utils.Utils;
import com.yq.chain.visit.view.UsersListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户统计-按跟进人统计
 */
public class CustomerStatisticsUserFragment extends BaseFragment {

    TextView tv_qd;
    TextView tv_dj;
    TextView tv_gjr;
    RoundProgressBar progressBar1;
    RoundProgressBar progressBar2;
    RecyclerView mRecyclerView;

    private CustomerStatisticsUserAdapter mAdapter;
    /**
     * Grade choices for the picker. initData fills it with a "全部" entry first, followed by the
     * parsed StoreGrade enum items, and it stays empty until that request succeeds.
     */
    private List<BaseSelectBean> gradeList = new ArrayList<>();

    /**
     * Selected follow-up user id, sent as UserId and passed to the user picker as the current
     * selection. It is set to "" before a picker result is applied.
     */
    private String syrId = "0";

    /**
     * Rows shown by the list. The adapter is built on this same list, so loads append to it and a
     * refresh clears it.
     */
    private List<CustomerStatisticsBean.Child> datas = new ArrayList<>();

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_customer_user;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(getContext(), 1), 0xffECECEC));
        mAdapter = new CustomerStatisticsUserAdapter(getContext(), datas);
        mRecyclerView.setAdapter(mAdapter);

        // Both bars run from 0 to 100 because loadData(int) feeds them a percentage, not a
        // fraction.
        progressBar1.setMax(100);
        progressBar2.setMax(100);
        progressBar1.setText("已开：","总数：","占比：0.00%");
        progressBar2.setText("已开：","总数：","占比：0.00%");
    }

    public void onClickListener(View v) {
        switch (v.getId()) {
            //渠道
            case R.id.tv_qd:
                Intent qdIntent = new Intent(getContext(), TempZDSelectActivity.class);
                qdIntent.putExtra("intent_show_all", true);
                startActivityForResult(qdIntent, 100);
                break;
            //等级
            case R.id.tv_dj:
                // Picking a grade stores its desc as the grade key. The 全部 entry has an empty
                // desc, so picking it sets the key back to "".
                PickerViewUtils.selectStatus(getContext(), "等级分类", gradeList, null, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean selectBean) {
                        storeGradeKey = selectBean.getDesc();
                        tv_dj.setText("等级（" + selectBean.getName() + ")");
                        loadData();
                    }
                });
                break;
            //跟进人
            case R.id.tv_gjr:
                // When checkPermission returns false, the click ends here and the user picker is
                // not opened.
                if (!checkPermission("M.P.Report.Customer.CustomerCountStatistics"))
                    return;
                Intent intent = new Intent(getContext(), UsersListActivity.class);
                intent.putExtra("intent_id", syrId);
                intent.putExtra("intent_object", "0");
                intent.putExtra("intent_show_all", true);
                intent.putExtra("intent_type", true);
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, String> map = new HashMap<>();
        map.put("enumTypeKey", "StoreGrade");
        // The first data load starts right after this request without waiting for it, so the grade
        // picker gets an empty list until the response arrives.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SysDict/GetEnumItems", this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                gradeList.clear();
                BaseSelectBean bean = new BaseSelectBean();
                bean.setName("全部");
                bean.setCode("");
                bean.setDesc("");
                gradeList.add(bean);
                gradeList.addAll(JsonParseUtils.parseJsonEnumItems(response.body()));
            }
        });
        loadData();
    }

    /**
     * These filters are declared after initData, but as field initializers they are set when the
     * fragment is constructed, before any method runs.
     */
    private String storeGradeKey = "";
    private String storeTypeId = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a channel result, the returned intent_id becomes the channel filter and intent_datas
        // becomes its label. A null intent is ignored and nothing reloads.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                storeTypeId = data.getStringExtra("intent_id");
                String name = data.getStringExtra("intent_datas");
                tv_qd.setText("渠道（" + name + ")");
                loadData();
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Only the first selected user is used. If the list is null or empty, the filter
            // becomes "" and the label keeps its old text, but the data still reloads.
            List<UserListChildBean> list = data.getParcelableArrayListExtra("intent_datas");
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
     * Next page to request, counted from 1. It is reset to 1 on refresh and advanced only when a
     * page is accepted.
     */
    private int pageInex = 1;

    /**
     * 请求数据
     */
    private void loadData(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("StoreGradeKey", "" + storeGradeKey);//等级key
        map.put("StoreTypeId", "" + storeTypeId);//	渠道id
        map.put("UserId", syrId);//跟进人Id
        map.put("DistrictsId", "");//区域 Id
        // Pages hold 15 rows, so page 3 skips (3-1)*15 = 30 rows.
        map.put("SkipCount", "" + (page - 1) * 15);
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/CustomerStatistics/GetCustomerStatisticsByUser", this, map, new BaseJsonCallback<CustomerStatisticsBean>() {
            @Override
            public void onSuccess(Response<CustomerStatisticsBean> response) {
                try {
                    CustomerStatisticsBean bean = response.body();
                    // An empty or unsuccessful response changes nothing, and onFinish still ends
                    // the refresh.
                    if (bean == null || !bean.isSuccess()) {
                        return;
                    }
                    CustomerStatisticsBean result = bean.getResult();
                    if (result != null) {
                        // The zero check avoids dividing by zero. Otherwise the ratio becomes a
                        // percentage: 3 opened of 8 gives 0.375, then 37.5 before
                        // Utils.formatDouble1, and that value drives both the bar and its label.
                        if (result.getCustomerCount() > 0){
                            double p = (result.getEffectiveCount() * 1.0) / (result.getCustomerCount() * 1.0);
                            p = Utils.formatDouble1(p * 100);
                            progressBar1.setProgress((float) p);
                            progressBar1.setText("已开："+result.getEffectiveCount(),"总数："+result.getCustomerCount(),"占比："+p+"%");
                        }else {
                            progressBar1.setProgress(0);
                            progressBar1.setText("已开："+result.getEffectiveCount(),"总数："+result.getCustomerCount(),"占比："+0+"%");
                        }

                        // Same calculation for the second bar, using the This* counts.
                        if (result.getThisCustomerCount() > 0){
                            double p = (result.getThisEffectiveCount() * 1.0) / (result.getThisCustomerCount() * 1.0);
                            p = Utils.formatDouble1(p * 100);
                            progressBar2.setProgress((float) p);
                            progressBar2.setText("已开："+result.getThisEffectiveCount(),"总数："+result.getThisCustomerCount(),"占比："+p+"%");
                        }else{
                            progressBar2.setProgress(0);
                            progressBar2.setText("已开："+result.getThisEffectiveCount(),"总数："+result.getThisCustomerCount(),"占比："+0+"%");
                        }
                    }

                    // A page is accepted while Utils.getPageTotal(count) is at least the requested
                    // page. Accepting a page advances pageInex and appends its rows; a null row
                    // list adds nothing.
                    if (result != null && Utils.getPageTotal(result.getCount()) >= page) {
                        pageInex++;
                        if (result.getCustomerCountDetailsStatistics() != null)
                            datas.addAll(result.getCustomerCountDetailsStatistics());
                        mAdapter.refrush(datas);
                    } else {
                        // On page 1 the adapter is redrawn, so a list cleared by onRefreshStart
                        // shows as empty beside the no-data message. Later pages only report that
                        // nothing more is available.
                        if (page==1){
                            mAdapter.refrush(datas);
                            showMsg("暂无数据");
                        }else
                            showMsg("暂无更多数据");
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
        // Clearing the list and resetting pageInex before the request makes the next response page
        // 1 of a fresh list.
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
     * Filter changes come here. This method only asks refreshLayout to auto-refresh, so no request
     * is made when refreshLayout is null.
     */
    public void loadData() {
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    /**
     * Requests the page after the last accepted one, since pageInex was advanced when that page
     * was accepted.
     */
    public void loadMore() {
        loadData(pageInex);
    }

}
