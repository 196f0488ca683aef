/*
 * Shows per-user attendance statistics for a date range, optionally filtered by a search keyword,
 * in pages of 15 rows. The range comes from intent extras at start, from the three range buttons
 * via selectDayType, or from the two date pickers. Every change goes through loadData(), which
 * checks both dates and asks refreshLayout to auto-refresh. onRefreshStart clears the list and
 * requests page 1, load-more requests pageInex, and each page with data is appended to the datas
 * list the adapter displays. beginDate, endDate, keyWord and pageInex are the state these paths
 * share.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;
import android.support.v4.content.ContextCompat;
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

/**
 * 考勤统计(用户)
 */
public class AttendanceStatisticsUserActivity extends BaseActivity {
    /**
     * These fields are filled by the view binding class and cleared again by its unbind.
     */
    EditText etSeach;
    TextView tv_jt, tv_by, tv_zdy;
    LinearLayout ll_date;
    TextView tv_begindate, tv_enddate;
    RecyclerView mRecyclerView;
    private AttendanceStatisticsUserAdapter mAdapter;
    /**
     * The single list shared with the adapter; pages are appended here and refrush is handed this
     * same list.
     */
    private List<AttendanceStatisticsBean.Child> datas = new ArrayList<>();

    /**
     * Both dates must be non-empty before any request is made; an empty value stops loading with a
     * prompt.
     */
    private String beginDate = "";
    private String endDate = "";

    /**
     * Selected range button: 0, 1 or 2, or -1 before any is chosen, so the first selectDayType
     * call never returns early.
     */
    private int index = -1;
    private String keyWord = "";
    /**
     * Next page to request, starting at 1. It rises by one after each page that returned data and
     * is reset to 1 by onRefreshStart.
     */
    private int pageInex = 1;

    /**
     * Single click handler for the five bound views, told apart by view id.
     */
    public void onClickListener(View view) {
        if (view.getId() == R.id.tv_begindate) {
            // The date chosen in the picker becomes beginDate and triggers a reload; the end-date
            // branch below does the same for endDate.
            PickerViewUtils.showDateDialog(this, tv_begindate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    beginDate = date;
                    loadData();
                }
            });
        } else if (view.getId() == R.id.tv_enddate) {
            PickerViewUtils.showDateDialog(this, tv_enddate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    endDate = date;
                    loadData();
                }
            });
        } else if (view.getId() == R.id.tv_jt) {
            selectDayType(0);
        } else if (view.getId() == R.id.tv_by) {
            selectDayType(1);
        } else if (view.getId() == R.id.tv_zdy) {
            selectDayType(2);
        }
    }

    /**
     * Ignores a repeat of the current selection. Otherwise it resets all three buttons to the
     * unselected colors, then highlights the chosen one and sets the range.
     */
    private void selectDayType(int index) {
        if (index == this.index) {
            return;
        }
        this.index = index;
        tv_jt.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        tv_jt.setTextColor(ContextCompat.getColor(this, R.color.font_6_color));
        tv_by.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        tv_by.setTextColor(ContextCompat.getColor(this, R.color.font_6_color));
        tv_zdy.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color));
        tv_zdy.setTextColor(ContextCompat.getColor(this, R.color.font_6_color));
        // The date row is hidden here and shown again only in case 2.
        ll_date.setVisibility(View.GONE);
        switch (index) {
            case 0:// 今天
                // Case 0 uses the current day for both ends of the range.
                beginDate = DateUtils.longToDate(System.currentTimeMillis());
                endDate = beginDate;
                tv_jt.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1_color));
                tv_jt.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                break;
            case 1:// 本月
                // Case 1 takes both ends from DateUtils' month begin and end helpers.
                beginDate = DateUtils.getTimesMonthBeginDay();
                endDate = DateUtils.getTimesMonthEndDay();
                tv_by.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1_color));
                tv_by.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                break;
            case 2:// 自定义
                ll_date.setVisibility(View.VISIBLE);
                // Case 2 clears both dates and the shown list, so the loadData below stops at the
                // missing begin date until the pickers supply dates.
                beginDate = "";
                endDate = "";
                tv_enddate.setText("");
                tv_begindate.setText("");
                tv_zdy.setBackgroundColor(ContextCompat.getColor(this, R.color.red_1_color));
                tv_zdy.setTextColor(ContextCompat.getColor(this, R.color.white_color));
                datas.clear();
                mRecyclerView.removeAllViews();
                mAdapter.refrush(datas);
                break;
            default:
                break;
        }
        // Runs for every change of selection; cases 0 and 1 always have both dates set by now.
        loadData();
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("考勤统计");
        setImmersionBar();
        // Initial range comes from the intent; if either value is empty, the loadData in initData
        // stops with a prompt instead of requesting.
        beginDate = getIntent().getStringExtra("intent_begin_date");
        endDate = getIntent().getStringExtra("intent_end_date");
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL, DisplayUtils.dp2px(this, 1.0F), 0xffececec));
        mAdapter = new AttendanceStatisticsUserAdapter(this, datas);
        mRecyclerView.setAdapter(mAdapter);
        etSeach.setHint("请输入客户名称");
        // Only the search action is consumed; other editor actions return false so default
        // handling continues.
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 主动回收软键盘
                    SystemUtils.hideInputWindow(AttendanceStatisticsUserActivity.this);
                    if (!StringUtils.checkTextIsEmpty(etSeach)) {
                        // An empty box clears the keyword, so the next load is unfiltered.
                        keyWord = etSeach.getText().toString().trim();
                    } else {
                        keyWord = "";
                    }
                    loadData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Requests one page of up to 15 rows; SkipCount is (page - 1) * 15, e.g. page 3 skips 30 rows.
     * It repeats the date checks because loadMore reaches it directly.
     */
    private void loadData(final int page) {
        if (StringUtils.isEmpty(beginDate)) {
            showMsg("请选择开始时间");
            return;
        }
        if (StringUtils.isEmpty(endDate)) {
            showMsg("请选择结束时间");
            return;
        }

        Map map = new HashMap<>();
        if (!StringUtils.isEmpty(keyWord)) {
            map.put("Keywords", keyWord + "");
        } else {
            map.put("Keywords", "");
        }
        map.put("BeginDate", beginDate + "");
        map.put("EndDate", endDate + "");
        map.put("SkipCount", ((page - 1) * 15) + "");
        map.put("MaxResultCount", "15");

        // 考勤统计
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/AttendanceStatistics/GetAttendanceStatisticsByUser", AttendanceStatisticsUserActivity.this, map, new BaseJsonCallback<AttendanceStatisticsBean>() {
            @Override
            public void onSuccess(Response<AttendanceStatisticsBean> response) {
                try {
                    AttendanceStatisticsBean baseObjectBean = response.body();
                    if (baseObjectBean != null && baseObjectBean.isSuccess()) {
                        AttendanceStatisticsBean pageBean = baseObjectBean.getResult();
                        // The page counts as past the end when the result is null or page exceeds
                        // Utils.getPageTotal of the total count. Page 1 then redraws the emptied
                        // list with a no-data message; a later page only shows a no-more-data
                        // message.
                        if (pageBean == null || Utils.getPageTotal(pageBean.getTotalCount()) < page) {// 没有更多了
                            if (page == 1) {
                                mRecyclerView.removeAllViews();
                                mAdapter.refrush(datas);
                                showMsg("暂无数据");
                            } else {
                                showMsg("暂无更多数据");
                            }
                        } else {
                            // 请求成功
                            pageInex++;
                            if (pageBean.getItems() != null)
                                datas.addAll(pageBean.getItems());
                            mAdapter.refrush(datas);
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
        pageInex = 1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        loadMore();
    }

    /**
     * Public entry for any range or keyword change. It validates both dates and then leaves the
     * request to refreshLayout's auto-refresh, so nothing loads when refreshLayout is null.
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

    /**
     * Requests the page pageInex points to, one past the last page that returned data.
     */
    public void loadMore() {
        loadData(pageInex);
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_attendance_statistics_user;
    }
}
