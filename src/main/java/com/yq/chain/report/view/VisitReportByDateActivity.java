/*
 * Shows a paged list of visit statistics by date for one user and date range, filtered by four
 * tabs. initView reads the user, dates and starting filter from the intent, sets up the list and
 * wires the tabs; initData then either loads at once or selects the tab that matches the passed
 * filter. Requests are made in onRefreshStart, which clears the list and asks for page 1, and in
 * onLoadMoreStart, which asks for page pageInex. The callback appends each returned page to datas,
 * which the adapter shares, and then redraws. Tapping a row opens a detail screen for that visitor
 * and date.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.VisitReportDateBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 按日期统计
 */
public class VisitReportByDateActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;

    private VisitReportByDateAdapter mAdapter;
    /**
     * Owned by the activity but handed to the adapter by reference, so appending here and calling
     * refrush is enough to show new rows.
     */
    private List<VisitReportDateBean.Child> datas = new ArrayList<>();
    private String beginDate = "";
    private String endDate = "";
    private String userId = "";
    /**
     * Server filter key: empty means all types, otherwise Effective, Timeless or Useless, as set
     * by the tab listener or the intent.
     */
    private String statisticsTypeKey = "";//有效拜访 时长不足 无效拜访
    private String[] mTitle = {"全部", "有效拜访", "时长不足", "无效拜访"};
    /**
     * Next page to request, counted from 1; reset to 1 on refresh and advanced only after a page
     * within the total arrives.
     */
    private int pageInex = 1;

    @Override
    public void initView() {
        super.initView();
        setTopTitle("拜访统计");
        setImmersionBar();
        // Tab indexes must match the cases in onTabSelected; the listener is attached only
        // afterwards, so adding tabs here starts no load.
        for (int i = 0; i < mTitle.length; i++) {
            tlTab.addTab(tlTab.newTab().setText(mTitle[i]), i);
        }
        // Extras are read here because initData inspects statisticsTypeKey to pick the starting
        // tab.
        userId = getIntent().getStringExtra("intent_id");
        beginDate = getIntent().getStringExtra("intent_begin_date");
        endDate = getIntent().getStringExtra("intent_end_date");
        statisticsTypeKey = getIntent().getStringExtra("intent_type");
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xffececec));
        mAdapter = new VisitReportByDateAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);

        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.e("onTabSelected" + tab.getPosition());
                // Each tab sets the filter key and then calls loadData() to restart the list; tab
                // 0 sends an empty key for all types.
                switch (tab.getPosition()) {
                    case 0:
                        statisticsTypeKey = "";
                        loadData();
                        break;
                    case 1:
                        statisticsTypeKey = "Effective";
                        loadData();
                        break;
                    case 2:
                        statisticsTypeKey = "Timeless";
                        loadData();
                        break;
                    case 3:
                        statisticsTypeKey = "Useless";
                        loadData();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 分页
     *
     * @param page
     */
    private void loadData(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("UserId", "" + userId);
        map.put("StatisticsTypeKey", "" + statisticsTypeKey);
        map.put("BeginDate", "" + beginDate);
        map.put("EndDate", "" + endDate);
        // Pages hold 15 rows, so page 3 skips (3-1)*15 = 30 rows; the "" + prefix turns a null
        // field into the text "null".
        map.put("SkipCount", "" + (page - 1) * 15);
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/VisitReport/GetVisitStatisticsByDate", this, map, new BaseJsonCallback<VisitReportDateBean>() {
            @Override
            public void onSuccess(Response<VisitReportDateBean> response) {
                try {
                    VisitReportDateBean result = response.body();
                    if (result != null && result.isSuccess()) {
                        VisitReportDateBean pageResult = result.getResult();
                        // A page is appended only while it lies within Utils.getPageTotal of the
                        // total count; a page past the end goes to the else branch and adds
                        // nothing.
                        if (pageResult != null && Utils.getPageTotal(pageResult.getTotalCount()) >= page) {
                            pageInex++;
                            if (pageResult.getItems() != null) {
                                datas.addAll(pageResult.getItems());
                            }
                            mAdapter.refrush(datas);
                        } else {
                            // On page 1, onRefreshStart has already cleared datas, so refrush
                            // empties the view before the no-data message; later pages keep the
                            // rows already loaded.
                            if (page == 1) {
                                mAdapter.refrush(datas);
                                showMsg("暂无数据");
                            } else {
                                showMsg("暂无更多数据");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Runs whether or not the request succeeded, so refreshFinish is called after
                // every response, including ones that hit the catch block.
                super.onFinish();
                refreshFinish();
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clearing and resetting before the request makes a refresh replace the list instead of
        // appending to it.
        datas.clear();
        pageInex = 1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        loadMore();
    }

    public void loadData() {
        // Starts no request itself and leaves fetching to the refresh layout; when refreshLayout
        // is null, nothing is loaded.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void loadMore() {
        loadData(pageInex);
    }

    @Override
    public void initData() {
        super.initData();
        // With no filter the first tab is already current, so the list loads directly; otherwise
        // selecting the matching tab fires onTabSelected, which sets the key and loads. An
        // unrecognised key selects no tab and loads nothing.
        if (StringUtils.isEmpty(statisticsTypeKey)) {
            loadData();
        } else {
            if ("Effective".equals(statisticsTypeKey)) {
                tlTab.getTabAt(1).select();
            } else if ("Timeless".equals(statisticsTypeKey)) {
                tlTab.getTabAt(2).select();
            } else if ("Useless".equals(statisticsTypeKey)) {
                tlTab.getTabAt(3).select();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Skips positions no longer in datas, for example a tap that lands after a refresh has
        // cleared the list.
        if (position < datas.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(position).getVisitorId());
            bundle.putString("intent_name", datas.get(position).getVisitorName());
            bundle.putString("intent_time", DateUtils.getDate(datas.get(position).getVisitDate()));
            startAct(VisitReportDetailActivity.class, bundle);
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_visit_report_by_date;
    }
}
