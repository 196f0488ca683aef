/*
 * Shows customer statistics grouped by store type: two round progress bars for opened versus total
 * customers, and a paged list of per-type rows filtered by store grade, channel and follow-up
 * user. initData loads the grade options and calls loadData(). Each filter change updates one of
 * storeGradeKey, storeTypeId or syrId and then calls loadData(), which sends no request itself but
 * asks the refresh layout to auto-refresh. onRefreshStart clears datas and requests page 1, and
 * onLoadMoreStart requests the page held in pageInex. Both go through loadData(int), whose
 * callback fills the bars, appends rows to datas and advances pageInex.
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 客户统计
 */
public class CustomerStatisticsStoreTypeFragment extends BaseFragment {

    /**
     * Channel filter label; a click opens the channel picker, whose result comes back under
     * request code 100.
     */
    @BindView(R.id.tv_qd)
    TextView tv_qd;
    /**
     * Grade filter label; a click opens a picker built from gradeList.
     */
    @BindView(R.id.tv_dj)
    TextView tv_dj;
    /**
     * Follow-up user filter label; initView presets it to the logged-in user's name, and the user
     * picker returns under request code 200.
     */
    @BindView(R.id.tv_gjr)
    TextView tv_gjr;
    /**
     * Overall ratio: EffectiveCount over CustomerCount.
     */
    @BindView(R.id.progressBar1)
    RoundProgressBar progressBar1;
    /**
     * Ratio of ThisEffectiveCount over ThisCustomerCount.
     */
    @BindView(R.id.progressBar2)
    RoundProgressBar progressBar2;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Grade options for the picker, with the "全部" item first. They are filled only by the initData
     * response, so the picker has no options until that response arrives.
     */
    private List<BaseSelectBean> gradeList = new ArrayList<>();
    /**
     * Sent as UserId. It defaults to the logged-in user's id and is replaced by the first user
     * chosen in the user picker.
     */
    private String syrId = "";
    /**
     * Rows accumulated across pages. The same list instance goes to the adapter's constructor and
     * to every refrush call, so clear and addAll here change the list the adapter was given.
     */
    private List<CustomerStatisticsBean.Child> datas = new ArrayList<>();
    /**
     * Sent as StoreGradeKey; it takes the desc, not the code, of the chosen grade item.
     */
    private String storeGradeKey = "";
    /**
     * Sent as StoreTypeId; it takes intent_id from the channel picker result.
     */
    private String storeTypeId = "";
    private CustomerStatisticsStoreTypeAdapter mAdapter;
    /**
     * Next page to request, counted from 1. It is reset to 1 on refresh and incremented after each
     * page that falls within the page total.
     */
    private int pageInex = 1;

    /**
     * Single handler for the three filter labels. The grade is picked inline, while channel and
     * user are picked through activities whose results arrive in onActivityResult.
     */
    @OnClick({R.id.tv_qd, R.id.tv_dj, R.id.tv_gjr})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_dj:
                PickerViewUtils.selectStatus(getContext(), "等级分类", gradeList, null, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean baseSelectBean) {
                        // After the key is stored, loadData() requests a refresh with the new
                        // filter.
                        storeGradeKey = baseSelectBean.getDesc();
                        tv_dj.setText("等级（" + baseSelectBean.getName() + ")");
                        loadData();
                    }
                });
                break;
            case R.id.tv_qd:
                Intent intent_type = new Intent(getContext(), TempZDSelectActivity.class);
                intent_type.putExtra("intent_show_all", true);
                // Request code 100 routes the result to the channel branch of onActivityResult.
                startActivityForResult(intent_type, 100);
                break;
            case R.id.tv_gjr:
                // The user picker opens only when checkPermission passes for this key; otherwise
                // the click does nothing.
                if (checkPermission("M.P.Report.Customer.CustomerCountStatistics")) {
                    Intent intent_user = new Intent(getContext(), UsersListActivity.class);
                    intent_user.putExtra("intent_id", syrId);
                    intent_user.putExtra("intent_object", "0");
                    intent_user.putExtra("intent_show_all", true);
                    intent_user.putExtra("intent_type", true);
                    // Request code 200 routes the result to the user branch of onActivityResult.
                    startActivityForResult(intent_user, 200);
                }
                break;
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_customer_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Defaults the follow-up filter to the logged-in user. With no stored user, syrId stays ""
        // and the label keeps its layout text.
        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(getContext());
        if (userBean != null) {
            User user = userBean.getUser();
            if (user != null) {
                syrId = user.getId();
                tv_gjr.setText("跟进人（" + user.getName() + ")");
            }
        }

        WrapContentLinearLayoutManager mLinearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(),
                1, DisplayUtils.dp2px(getContext(), 1.0f), 0xffececec));
        mAdapter = new CustomerStatisticsStoreTypeAdapter(getContext(), datas);
        mRecyclerView.setAdapter(mAdapter);

        // A maximum of 100 lets the percentages computed in loadData(int) be passed directly as
        // progress values.
        progressBar1.setMax(100);
        progressBar2.setMax(100);
        progressBar1.setText("已开：", "总数：", "占比：0.00%");
        progressBar2.setText("已开：", "总数：", "占比：0.00%");
    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>();
        // Asks the dictionary service for the items of enum type StoreGrade.
        params.put("enumTypeKey", "StoreGrade");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SysDict/GetEnumItems", this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Clearing first keeps a repeated response from duplicating entries, and keeps
                // "全部" ahead of the parsed items.
                gradeList.clear();
                BaseSelectBean baseSelectBean = new BaseSelectBean();
                baseSelectBean.setName("全部");
                baseSelectBean.setCode("");
                baseSelectBean.setDesc("");
                gradeList.add(baseSelectBean);
                gradeList.addAll(JsonParseUtils.parseJsonEnumItems(response.body()));
            }
        });

        // The first statistics load starts at once and does not wait for the grade list response.
        loadData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the filters unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                storeTypeId = data.getStringExtra("intent_id");
                String name = data.getStringExtra("intent_datas");
                tv_qd.setText("渠道（" + name + ")");
                loadData();
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            List<UserListChildBean> user = data.getParcelableArrayListExtra("intent_datas");
            // Cleared first, so an empty selection leaves no user id while the label still shows
            // the previous name. Only the first selected user is used.
            syrId = "";
            if(user!=null&&user.size()>0){
                UserListChildBean childBean = user.get(0);
                syrId = childBean.getId();
                tv_gjr.setText("跟进人（" + childBean.getName() + ")");
            }
            loadData();
        }
    }

    /**
     * Requests one page of 15 rows, with SkipCount = (pageIndex - 1) * 15; for example, page 3
     * skips 30. The pageIndex parameter is the page being asked for, and the pageInex field
     * advances only when that page is accepted.
     */
    private void loadData(int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("StoreGradeKey", storeGradeKey + "");
        params.put("StoreTypeId", storeTypeId + "");
        params.put("UserId", syrId);
        params.put("DistrictsId", "");
        params.put("SkipCount", ((pageIndex - 1) * 15) + "");
        params.put("MaxResultCount", 15 + "");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/CustomerStatistics/GetCustomerStatisticsByStoreType", this, params, new BaseJsonCallback<CustomerStatisticsBean>() {
            @Override
            public void onSuccess(Response<CustomerStatisticsBean> response) {
                try {
                    CustomerStatisticsBean bean = response.body();
                    // A null body or an unsuccessful response leaves the bars, the list and
                    // pageInex as they were; onFinish still ends the refresh.
                    if (bean == null || !bean.isSuccess()) {
                        return;
                    }
                    CustomerStatisticsBean bean1 = bean.getResult();

                    if (bean1 != null) {
                        // The percentage is computed only when the total is positive, which avoids
                        // dividing by zero. For example, 3 opened out of 8 gives 3 / 8 * 100 =
                        // 37.5 before Utils.formatDouble1, and the formatted value becomes both
                        // the progress and the text. A zero total shows 0% next to the raw counts.
                        if (bean1.getCustomerCount() > 0) {
                            double d1 = 1.0;
                            d1 = d1 * bean1.getEffectiveCount() / (bean1.getCustomerCount() * 1.0) * 100;
                            double zb = Utils.formatDouble1(d1);
                            progressBar1.setProgress((float) zb);
                            progressBar1.setText("已开：" + bean1.getEffectiveCount(), "总数：" + bean1.getCustomerCount(), "占比：" + zb + "%");
                        } else {
                            progressBar1.setProgress(0);
                            progressBar1.setText("已开：" + bean1.getEffectiveCount(), "总数：" + bean1.getCustomerCount(), "占比：0%");
                        }

                        // Same calculation for the second bar, using the This* counts.
                        if (bean1.getThisCustomerCount() > 0) {
                            double d1 = 1.0;
                            d1 = d1 * bean1.getThisEffectiveCount() / (bean1.getThisCustomerCount() * 1.0) * 100;
                            double zb = Utils.formatDouble1(d1);
                            progressBar2.setProgress((float) zb);
                            progressBar2.setText("已开：" + bean1.getThisEffectiveCount(), "总数：" + bean1.getThisCustomerCount(), "占比：" + zb + "%");
                        } else {
                            progressBar2.setProgress(0);
                            progressBar2.setText("已开：" + bean1.getThisEffectiveCount(), "总数：" + bean1.getThisCustomerCount(), "占比：0%");
                        }
                    }
                    // A page is accepted while Utils.getPageTotal(count) is at least the requested
                    // page. pageInex then advances even when the details list is null, so the next
                    // load-more asks for the following page.
                    if (bean1 != null && Utils.getPageTotal(bean1.getCount()) >= pageIndex) {
                        pageInex++;
                        if (bean1.getCustomerCountDetailsStatistics() != null) {
                            datas.addAll(bean1.getCustomerCountDetailsStatistics());
                        }
                        //更新size
                        mAdapter.refrush(datas);
                    } else {
                        // Past the last page. On page 1, the row views are removed, the adapter is
                        // refreshed with datas (which onRefreshStart cleared) and "暂无数据" is shown.
                        // Later pages only show "暂无更多数据" and keep the existing rows.
                        if (pageIndex == 1) {
                            mRecyclerView.removeAllViews();
                            mAdapter.refrush(datas);
                            showMsg("暂无数据");
                        } else {
                            showMsg("暂无更多数据");
                        }
                    }
                } catch (Exception e) {
                    // Exceptions while filling the views are only printed, so a malformed result
                    // can leave the screen partly updated.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh or load-more indicator
                // always stops.
                refreshFinish();
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clears the rows and resets paging before requesting page 1, so rows from an earlier
        // filter never mix with the new ones.
        datas.clear();
        mRecyclerView.removeAllViews();
        mAdapter.refrush(datas);
        pageInex = 1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // pageInex already points one past the last accepted page, so this requests the following
        // page.
        loadMore();
    }

    public void loadData() {
        // No request is made here; if refreshLayout is null, nothing loads.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void loadMore() {
        // Uses the current pageInex without changing it; the callback advances it only when the
        // page is accepted.
        loadData(pageInex);
    }


}
