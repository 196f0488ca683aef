/*
 * Shows per-visitor visit statistics for a chosen date range and visit category, loaded from the
 * server 15 rows at a time. The date buttons call selectDayType, which fills beginDate and
 * endDate, and the tabs set statisticsTypeKey; both then call loadData(), which only asks
 * refreshLayout to auto-refresh. onRefreshStart clears the shared datas list, resets pageInex to 1
 * and fetches, while onLoadMoreStart fetches the next page into the same list. The adapter holds
 * that same list instance, so each fetch appends to it and refrush redraws it. Tapping a row opens
 * a detail screen chosen by the current date selection.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.VisitReportBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

//拜访统计
public class VisitReportActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    /**
     * The five range buttons below are bound and wired to onClickListener by
     * VisitReportActivity_ViewBinding; selectDayType paints exactly one of them red and the other
     * four white.
     */
    @BindView(R.id.tv_jt)
    TextView tv_jt;//今天

    @BindView(R.id.tv_zt)
    TextView tv_zt;//昨天

    @BindView(R.id.tv_by)
    TextView tv_by;//本月

    @BindView(R.id.tv_sy)
    TextView tv_sy;//上月

    @BindView(R.id.tv_zdy)
    TextView tv_zdy;//自定义

    /**
     * Row holding the begin and end date pickers; it is visible only while the custom range,
     * selectDayType(2), is active.
     */
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_begindate)
    TextView tv_begindate;

    @BindView(R.id.tv_enddate)
    TextView tv_enddate;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Shared with mAdapter, which keeps this same instance, so clear() and addAll() here change
     * what it shows once refrush is called.
     */
    private List<VisitReportBean.Child> datas = new ArrayList<>();
    private VisitReportAdapter mAdapter;

    /**
     * Sent as BeginDate and EndDate, filled from DateUtils or the date picker; an empty value
     * makes loadData(int) show a prompt instead of sending the request.
     */
    private String beginDate = "";
    private String endDate = "";

    @BindView(R.id.tl_tab)
    TabLayout tlTab;

    /**
     * Server filter for the visit category, set from the tab position; the empty string belongs to
     * the first tab.
     */
    private String statisticsTypeKey = "";

    /**
     * Current range code (0 today, 1 this month, 2 custom, 3 yesterday, 4 last month). It starts
     * at -1 so that the first selectDayType(0) from initData passes the same-selection guard.
     * onItemClick also reads it.
     */
    private int index = -1;

    //可滑动选项卡
    private String mTitle[] = {"全部", "有效拜访", "时长不足", "无效拜访"};

    /**
     * Picker buttons store the chosen date and reload. Range buttons map to selectDayType codes
     * that do not follow the on-screen order: tv_zdy is 2 and tv_zt is 3.
     */
    @OnClick({R.id.tv_jt,
            R.id.tv_by,
            R.id.tv_sy,
            R.id.tv_zdy,
            R.id.tv_zt,
            R.id.tv_begindate,
            R.id.tv_enddate})
    public void onClickListener(View view) {
        if (view.getId() == R.id.tv_begindate) {
            PickerViewUtils.showDateDialog(this, tv_begindate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    // Picking a begin date while the end date is still empty reloads into the
                    // end-date prompt rather than a request.
                    beginDate = time;
                    loadData();
                }
            });
        } else if (view.getId() == R.id.tv_enddate) {
            PickerViewUtils.showDateDialog(this, tv_enddate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    endDate = time;
                    loadData();
                }
            });
        } else if (view.getId() == R.id.tv_jt) {
            selectDayType(0);
        } else if (view.getId() == R.id.tv_by) {
            selectDayType(1);
        } else if (view.getId() == R.id.tv_zdy) {
            selectDayType(2);
        } else if (view.getId() == R.id.tv_zt) {
            selectDayType(3);
        } else if (view.getId() == R.id.tv_sy) {
            selectDayType(4);
        }
    }

    /**
     * Returns early when the current range is tapped again, so repeated taps cause no reload.
     * Otherwise it resets every button and hides the date row before applying the new range, so
     * only the chosen button stays highlighted.
     */
    private void selectDayType(int i) {
        if (i == index) return;
        index = i;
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
        ll_date.setVisibility(View.GONE);
        switch (i) {
            case 0:
                // Today is a one-day range: beginDate and endDate are the same string.
                beginDate = DateUtils.longToDate(System.currentTimeMillis());
                endDate = beginDate;
                tv_jt.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1_color));
                tv_jt.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                loadData();
                break;
            case 1:
                beginDate = DateUtils.getTimesMonthBeginDay();
                endDate = DateUtils.getTimesMonthEndDay();
                tv_by.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1_color));
                tv_by.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                loadData();

                break;
            case 2:
                // Custom range starts with both dates empty and the list cleared. The reload
                // requested below stops at the begin-date check with a prompt, so nothing is
                // fetched until the user picks both dates.
                ll_date.setVisibility(View.VISIBLE);
                beginDate = "";
                endDate = "";
                tv_enddate.setText("");
                tv_begindate.setText("");
                tv_zdy.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1_color));
                tv_zdy.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                datas.clear();
                mRecyclerView.removeAllViews();
                mAdapter.refrush(datas);
                loadData();

                break;
            case 3:
                beginDate = DateUtils.getYesterday();
                endDate = beginDate;
                tv_zt.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1_color));
                tv_zt.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                loadData();

                break;
            case 4:
                beginDate = DateUtils.getTimesUnMonthBeginDay();
                endDate = DateUtils.getTimesUnMonthEndDay();
                tv_sy.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1_color));
                tv_sy.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                loadData();

                break;
        }

    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("拜访统计");
        setImmersionBar();
        // Tabs are added in mTitle order, so positions 0 to 3 match the cases in onTabSelected.
        // The listener is attached only after the tabs exist, so adding them starts no load.
        for (int i = 0; i < mTitle.length; i++) {
            //为TabLayout添加tab名称
            tlTab.addTab(tlTab.newTab().setText(mTitle[i]), i);
        }
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1.0F), 0xffececec));
        mAdapter = new VisitReportAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);
        // Only a change of tab reloads; unselect and reselect do nothing.
        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.e("onTabSelected" + tab.getPosition());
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
     * Next page to request. It is reset to 1 on refresh and advanced only after a page within the
     * server's page total arrives.
     */
    private int pageInex = 1;

    /**
     * 使用okgo框架进行网络请求
     */
    private void loadData(int page) {
        // Both dates are required; if either is missing, the refresh indicator is stopped and no
        // request is sent.
        if (StringUtils.isEmpty(beginDate)) {
            showMsg("请选择开始时间");
            refreshFinish();
            return;
        }
        if (StringUtils.isEmpty(endDate)) {
            showMsg("请选择结束时间");
            refreshFinish();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("StatisticsTypeKey", statisticsTypeKey + "");
        params.put("BeginDate", beginDate + "");
        params.put("EndDate", endDate + "");
        // Pages hold 15 rows: page 1 skips 0 rows, and page 3 skips (3-1)*15 = 30. This 15 must
        // stay equal to MaxResultCount.
        params.put("SkipCount", (page - 1) * 15 + "");
        params.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/VisitReport/GetVisitRecordsStatistics", this, params, new BaseJsonCallback<VisitReportBean>() {
            @Override
            public void onSuccess(Response<VisitReportBean> response) {
                try {
                    VisitReportBean entity = response.body();
                    if (entity != null && entity.isSuccess()) {
                        VisitReportBean data = entity.getResult();
                        // A page is accepted only if the result exists and the page count derived
                        // from TotalCount reaches the requested page. For example, asking for page
                        // 4 when getPageTotal returns 3 falls to the else branch.
                        if (data != null && Utils.getPageTotal(data.getTotalCount()) >= page) {
                            // Advances the counter itself rather than using page + 1; the two
                            // match because each request passes pageInex as page.
                            pageInex = pageInex + 1;
                            if (data.getItems() != null) {
                                datas.addAll(data.getItems());
                            }
                            mAdapter.refrush(datas);
                        } else {
                            // On page 1, onRefreshStart has already emptied datas, so refrush
                            // shows an empty list. Later pages keep the rows already loaded.
                            if (page == 1) {
                                mRecyclerView.removeAllViews();
                                mAdapter.refrush(datas);
                                showMsg("暂无数据");
                            } else {
                                showMsg("暂无更多数据");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors while handling the body are only printed; onFinish still stops the
                    // indicator.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the pull-to-refresh or load-more indicator
                // stops whether or not rows arrived.
                refreshFinish();
            }
        });
    }


    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clearing before the request makes the first page replace the list rather than append to
        // it.
        datas.clear();
        //上啦加载时，加在基础上；当下啦刷新时，先清为0
        pageInex = 1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        loadMore();
    }

    /**
     * Does not send a request itself. It starts the refresh layout's refresh, so the fetch goes
     * through onRefreshStart like a manual pull. If refreshLayout is null, nothing loads.
     */
    public void loadData() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * pageInex already points past the last loaded page, so the new rows are appended.
     */
    public void loadMore() {
        loadData(pageInex);
    }

    /**
     * 初始化数据方法
     */
    @Override
    public void initData() {
        super.initData();
        // The first load uses today's range.
        selectDayType(0);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_visit_report;
    }

    @Override
    public void onItemClick(int position) {
        // Ignores a position that no longer exists after the list was cleared.
        if (position < datas.size()) {
            // Single-day ranges (today, yesterday) open VisitReportDetailActivity with beginDate
            // as the day. The other ranges open VisitReportByDateActivity with the full range and
            // the current category.
            if (index == 0 || index == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_id", datas.get(position).getVisitorId());
                bundle.putString("intent_name", datas.get(position).getVisitorName());
                bundle.putString("intent_time", beginDate);
                startAct(VisitReportDetailActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("intent_id", datas.get(position).getVisitorId());
                bundle.putString("intent_type", statisticsTypeKey);
                bundle.putString("intent_begin_date", beginDate);
                bundle.putString("intent_end_date", endDate);
                startAct(VisitReportByDateActivity.class, bundle);

            }
        }
    }
}
