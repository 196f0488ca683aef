/*
 * Lists attendance statistics for a date range, fetched 15 per page, with an optional keyword
 * filter. Five tabs pick the range. Today, this month, yesterday and last month set both dates at
 * once, while custom shows two date pickers whose values are set one at a time. Every change of
 * tab, date or keyword goes through loadData(), which refuses to proceed until both dates are
 * non-empty and then starts a refresh. The refresh clears datas and requests page 1, and load-more
 * asks for pageInex. Tapping a row opens AttendanceStatisticsUserActivity for that row's
 * attendance date.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.AttendanceStatisticsBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;
import com.yq.chain.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描述：考勤统计
 */
public class AttendanceStatisticsActivity extends BaseActivity implements RecyclerviewOnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_begindate)
    TextView tv_begindate;
    @BindView(R.id.tv_enddate)
    TextView tv_enddate;
    @BindView(R.id.et_seach)
    EditText etSeach;
    @BindView(R.id.tv_jt)
    TextView tv_jt;
    @BindView(R.id.tv_by)
    TextView tv_by;
    @BindView(R.id.tv_zdy)
    TextView tv_zdy;
    @BindView(R.id.tv_zt)
    TextView tv_zt;
    @BindView(R.id.tv_sy)
    TextView tv_sy;

    private AttendanceStatisticsAdapter mAdapter;
    private List<AttendanceStatisticsBean.Child> datas = new ArrayList<>();
    /**
     * Date strings as returned by DateUtils and PickerViewUtils. An empty value means no date has
     * been chosen, and it blocks every load.
     */
    private String beginDate = "", endDate = "";
    /**
     * The selected tab: 0 today, 1 this month, 2 custom, 3 yesterday, 4 last month. It starts at
     * -1 so that the first selectDayType(0) from initData is not skipped as a repeat.
     */
    private int index = -1;
    /**
     * The trimmed search text; empty means no keyword filter.
     */
    private String keyWord = "";
    /**
     * The next page to request, counted from 1. It is advanced only when a page is accepted and
     * reset to 1 on refresh.
     */
    private int pageInex = 1;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_attendance_statistics;
    }

    @OnClick({R.id.tv_begindate, R.id.tv_enddate, R.id.tv_jt,
            R.id.tv_by, R.id.tv_zdy, R.id.tv_zt, R.id.tv_sy})
    public void onClickListener(View v) {
        // Picking a date stores it and reloads. Under custom, the first pick only shows a prompt
        // for the other date until both are set.
        if (v.getId() == R.id.tv_begindate) {
            //开始日期
            PickerViewUtils.showDateDialog(this, tv_begindate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    beginDate = time;
                    loadData();
                }
            });
        } else if (v.getId() == R.id.tv_enddate) {
            //结束日期
            PickerViewUtils.showDateDialog(this, tv_enddate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    endDate = time;
                    loadData();
                }
            });
        } else if (v.getId() == R.id.tv_jt) {//今日
            selectDayType(0);
        } else if (v.getId() == R.id.tv_by) {//本月
            selectDayType(1);
        } else if (v.getId() == R.id.tv_zdy) {//自定义
            selectDayType(2);
        } else if (v.getId() == R.id.tv_zt) {//昨天
            selectDayType(3);
        } else if (v.getId() == R.id.tv_sy) {//上月
            selectDayType(4);
        }
    }

    private void selectDayType(int selectIndex) {
        // Tapping the current tab again is ignored, so it does not reload.
        if (selectIndex == index) {
            return;
        }
        index = selectIndex;
        // All five tabs are reset to white with grey text and the custom date row is hidden; the
        // chosen case then highlights its own tab in red.
        tv_jt.setBackgroundColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.white_color));
        tv_jt.setTextColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.font_6_color));
        tv_zt.setBackgroundColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.white_color));
        tv_zt.setTextColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.font_6_color));
        tv_by.setBackgroundColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.white_color));
        tv_by.setTextColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.font_6_color));
        tv_sy.setBackgroundColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.white_color));
        tv_sy.setTextColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.font_6_color));
        tv_zdy.setBackgroundColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.white_color));
        tv_zdy.setTextColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.font_6_color));
        ll_date.setVisibility(View.GONE);
        switch (selectIndex) {
            case 0:
                // Today and yesterday use the same date for both begin and end, giving a one-day
                // range.
                beginDate = DateUtils.longToDate(System.currentTimeMillis());
                endDate = beginDate;
                tv_jt.setBackgroundColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.red_1_color));
                tv_jt.setTextColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.white_color));
                break;
            case 1:
                beginDate = DateUtils.getTimesMonthBeginDay();
                endDate = DateUtils.getTimesMonthEndDay();
                tv_by.setBackgroundColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.red_1_color));
                tv_by.setTextColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.white_color));
                break;
            case 2:
                // Custom shows the pickers, clears both dates and their labels, and empties the
                // list so the previous range's rows disappear. The loadData call below then stops
                // at the prompt for a begin date.
                ll_date.setVisibility(View.VISIBLE);
                beginDate = "";
                endDate = "";
                tv_begindate.setText("");
                tv_enddate.setText("");
                tv_zdy.setBackgroundColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.red_1_color));
                tv_zdy.setTextColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.white_color));
                datas.clear();
                mAdapter.refrush(datas);
                break;
            case 3:
                beginDate = DateUtils.getYesterday();
                endDate = beginDate;
                tv_zt.setBackgroundColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.red_1_color));
                tv_zt.setTextColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.white_color));
                break;
            case 4:
                beginDate = DateUtils.getTimesUnMonthBeginDay();
                endDate = DateUtils.getTimesUnMonthEndDay();
                tv_sy.setBackgroundColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.red_1_color));
                tv_sy.setTextColor(ContextCompat.getColor(AttendanceStatisticsActivity.this, R.color.white_color));
                break;
        }
        // Every tab except custom has both dates set at this point, so this call starts a refresh.
        loadData();
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("考勤统计");
        setImmersionBar();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The divider between rows is 1 dp high in a light grey.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1.0F), 0xFFECECEC));
        mAdapter = new AttendanceStatisticsAdapter(this, datas, AttendanceStatisticsActivity.this);
        mRecyclerView.setAdapter(mAdapter);

        etSeach.setHint("请输入客户名称");
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(AttendanceStatisticsActivity.this);
                    // The keyword is reset first, so searching with an empty box removes the
                    // filter.
                    keyWord = "";
                    if (!StringUtils.checkTextIsEmpty(etSeach)) {
                        keyWord = etSeach.getText().toString().trim();
                    }
                    loadData();
                    return true;
                }
                return false;
            }
        });
    }

    private void loadData(final int page) {
        // The dates are checked again here because load-more calls this method directly, without
        // going through loadData().
        if (StringUtils.isEmpty(beginDate)) {
            showMsg("请选择开始时间");
            return;
        }
        if (StringUtils.isEmpty(endDate)) {
            showMsg("请选择结束时间");
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(keyWord)) {
            params.put("Keywords", keyWord + "");
        } else {
            params.put("Keywords", "");
        }
        params.put("BeginDate", beginDate + "");
        params.put("EndDate", endDate + "");
        // For example, page 2 sends SkipCount 15 and MaxResultCount 15.
        params.put("SkipCount", (page - 1) * 15 + "");
        params.put("MaxResultCount", 15 + "");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/AttendanceStatistics/GetAttendanceStatisticsByDate", this, params, new BaseJsonCallback<AttendanceStatisticsBean>() {
            @Override
            public void onSuccess(Response<AttendanceStatisticsBean> response) {
                try {
                    AttendanceStatisticsBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        AttendanceStatisticsBean result = bean.getResult();
                        // A page is accepted only while the page count that Utils.getPageTotal
                        // derives from totalCount is at least the requested page. Otherwise
                        // pageInex stays the same and the same page is asked for again on the next
                        // load-more.
                        if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                            pageInex++;
                            if (result.getItems() != null) {
                                datas.addAll(result.getItems());
                            }
                            mAdapter.refrush(datas);
                        } else {
                            // On page 1 with no data the adapter is still refreshed, so the rows
                            // cleared in onRefreshStart disappear from the screen.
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
                super.onFinish();
                // Runs after success and failure alike and ends the refresh or load-more
                // indicator.
                refreshFinish();
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // The list is cleared without notifying the adapter; the adapter is told only when the
        // response arrives and calls refrush.
        datas.clear();
        pageInex = 1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        loadMore();
    }

    /**
     * Validates both dates before asking refreshLayout to auto refresh, so no refresh starts
     * without a complete range; nothing happens if there is no refresh layout.
     */
    public void loadData() {
        if (StringUtils.isEmpty(beginDate)) {
            showMsg("请选择开始时间");
            return;
        }
        if (StringUtils.isEmpty(endDate)) {
            showMsg("请选择结束时间");
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void loadMore() {
        // Requests pageInex, which the previous accepted page has already advanced.
        loadData(pageInex);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts on the today range, and that selection also performs the first load.
        selectDayType(0);
    }


    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        if (position < datas.size()) {
            // The row's single attendance date is passed as both begin and end, so the detail
            // screen covers only that day.
            bundle.putString("intent_begin_date", datas.get(position).getAttendanceDate());
            bundle.putString("intent_end_date", datas.get(position).getAttendanceDate());
            startAct(AttendanceStatisticsUserActivity.class, bundle);
        }

    }
}
