/*
 * Shows a paged, searchable list of sale statistics grouped by dealer for a chosen date range. One
 * of five range tabs, two date pickers and a search box set beginDate, endDate and keyWord.
 * loadData() checks that both dates are set and then starts the refresh layout. onRefreshStart
 * clears the list and fetches page 1, and onLoadMoreStart fetches the page held in pageInex. Each
 * response is appended to datas, which the adapter shares and redraws. initData selects tab 0, so
 * a first load happens without user input.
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
import com.yq.chain.base.BaseFragment;
import com.yq.chain.bean.FranchiseSaleReportDealerBean;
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

public class FranchiseSaleReportDealerFragment extends BaseFragment {
    /**
     * Assigned by the generated binding class from the layout, so these fields are null before
     * binding and after unbind.
     */
    EditText etSeach;
    TextView tv_jt;
    TextView tv_zt;
    TextView tv_by;
    TextView tv_sy;
    TextView tv_zdy;
    LinearLayout ll_date;
    TextView tv_begindate;
    TextView tv_enddate;
    RecyclerView mRecyclerView;
    private String mTitle;
    /**
     * The same list instance is handed to the adapter and passed back on every refrush, so
     * clearing or appending here changes what the adapter shows.
     */
    private List<FranchiseSaleReportDealerBean.Child> datas = new ArrayList<>();
    private FranchiseSaleReportDealerAdapter mAdapter;
    /**
     * Both dates stay empty until a tab or a picker sets them, and either one being empty blocks
     * every request.
     */
    private String beginDate = "";
    private String endDate = "";
    /**
     * Currently selected range tab; -1 means none yet, which lets the first selectDayType call
     * always trigger a load.
     */
    private int index = -1;
    private String keyWord = "";
    /**
     * Next page to request; it starts at 1 and only advances after a response whose page is within
     * the reported total.
     */
    private int pageInex = 1;

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_franchise_sale_report_dealer;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Only the picker whose OK button was pressed updates its own date. loadData() then refuses to
     * fetch, with a message, until the other date is also set.
     */
    public void onClickListener(View view) {
        if (view.getId() == R.id.tv_begindate) {
            PickerViewUtils.showDateDialog(getContext(), tv_begindate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String value) {
                    beginDate = value;
                    loadData();
                }
            });
        } else if (view.getId() == R.id.tv_enddate) {
            PickerViewUtils.showDateDialog(getContext(), tv_enddate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String value) {
                    endDate = value;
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
     * Tab indexes are 0 for tv_jt, 1 for tv_by, 2 for tv_zdy, 3 for tv_zt and 4 for tv_sy. Each
     * call first paints all five tabs as unselected and hides the custom date row, then highlights
     * only the chosen tab.
     */
    private void selectDayType(int index) {
        tv_jt.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_color));
        tv_jt.setTextColor(ContextCompat.getColor(getContext(), R.color.font_6_color));
        tv_zt.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_color));
        tv_zt.setTextColor(ContextCompat.getColor(getContext(), R.color.font_6_color));
        tv_by.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_color));
        tv_by.setTextColor(ContextCompat.getColor(getContext(), R.color.font_6_color));
        tv_sy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_color));
        tv_sy.setTextColor(ContextCompat.getColor(getContext(), R.color.font_6_color));
        tv_zdy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_color));
        tv_zdy.setTextColor(ContextCompat.getColor(getContext(), R.color.font_6_color));
        ll_date.setVisibility(View.GONE);
        switch (index) {
            case 0:
                beginDate = DateUtils.longToDate(System.currentTimeMillis());
                endDate = beginDate;
                tv_jt.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_jt.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                break;
            case 1://本月
                beginDate = DateUtils.getTimesMonthBeginDay();
                endDate = DateUtils.getTimesMonthEndDay();
                tv_by.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_by.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                break;
            case 2://自定义
                ll_date.setVisibility(View.VISIBLE);
                beginDate = "";
                endDate = "";
                tv_enddate.setText("");
                tv_begindate.setText("");
                tv_zdy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_zdy.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                // Clears old rows only when entering the custom tab from another tab. Re-tapping
                // it keeps the list but still blanks both dates, so the next load asks for new
                // dates.
                if (index != this.index) {
                    datas.clear();
                    mAdapter.refrush(datas);
                }
                break;
            case 3://昨天
                beginDate = DateUtils.getYesterday();
                endDate = beginDate;
                tv_zt.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_zt.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                break;
            case 4://上月
                beginDate = DateUtils.getTimesUnMonthBeginDay();
                endDate = DateUtils.getTimesUnMonthEndDay();
                tv_sy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_sy.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                break;
        }
        // Re-tapping the current tab recomputes the dates but skips the reload. For example,
        // tapping tv_by twice loads the month range once.
        if (index == this.index) {
            return;
        }
        loadData();
        // Stored after loadData(), so the comparison above always sees the previous tab. For the
        // custom tab, loadData() only reports the missing start date.
        this.index = index;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImmersionBar();
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayout.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off and item size is fixed, so the list scrolls only through
        // its container's handling.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(getContext(), 1.0F), 0xffececec));
        mAdapter = new FranchiseSaleReportDealerAdapter(getContext(), datas);
        mRecyclerView.setAdapter(mAdapter);
        etSeach.setHint("请输入经销商名称");
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(getActivity());
                    // A blank box resets keyWord to "", so the next request is unfiltered instead
                    // of reusing the previous keyword.
                    if (!StringUtils.checkTextIsEmpty(etSeach)) {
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
     * Performs the actual request for one page. Callers must clear datas first when they want a
     * fresh list, because results are only appended.
     */
    private void loadData(final int page) {
        // On an early return the adapter is still redrawn and refreshFinish is called, so a list
        // cleared by onRefreshStart shows empty and the refresh indicator stops.
        if (StringUtils.isEmpty(beginDate)) {
            showMsg("请选择开始时间");
            mAdapter.refrush(datas);
            refreshFinish();
            return;
        }
        if (StringUtils.isEmpty(endDate)) {
            showMsg("请选择结束时间");
            mAdapter.refrush(datas);
            refreshFinish();
            return;
        }
        Map map = new HashMap<>();
        if (!StringUtils.isEmpty(keyWord)) {
            map.put("Keywords", "" + keyWord);
        } else {
            map.put("Keywords", "");
        }
        map.put("BeginDate", "" + beginDate);
        map.put("EndDate", "" + endDate);
        // Pages are 15 rows, so SkipCount is (page - 1) * 15. Page 1 skips 0 rows and page 3 skips
        // 30.
        map.put("SkipCount", "" + ((page - 1) * 15));
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/FranchiseeSaleStatistics/GetSaleStatisticsByDealer",
                this, map, new BaseJsonCallback<FranchiseSaleReportDealerBean>() {
            @Override
            public void onSuccess(Response<FranchiseSaleReportDealerBean> response) {
                try {
                    FranchiseSaleReportDealerBean data = response.body();
                    if (data != null && data.isSuccess()) {
                        FranchiseSaleReportDealerBean result = data.getResult();
                        // The page counts only while Utils.getPageTotal of the total count is at
                        // least the requested page. A page past that total adds nothing and leaves
                        // pageInex unchanged.
                        if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                            pageInex += 1;
                            if (result.getItems() != null) {
                                datas.addAll(result.getItems());
                            }
                            mAdapter.refrush(datas);
                        } else {
                            // The list was cleared before a page-1 request, so this redraw shows
                            // it empty along with the no-data message. On later pages existing
                            // rows stay and only a message is shown.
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
                refreshFinish();
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Both the list and the page counter are reset before the request, so a refresh replaces
        // rows instead of appending to stale ones.
        datas.clear();
        pageInex = 1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // Continues from pageInex, which the last accepted page already advanced. After the final
        // page, repeated load-more keeps asking for the same page.
        loadMore();
    }

    /**
     * Entry point for dates, search and tab changes. It does not fetch directly; it starts the
     * refresh layout, and nothing is fetched while refreshLayout is null.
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
        loadData(pageInex);
    }

    @Override
    public void initData() {
        super.initData();
        // Because index starts at -1, selecting tab 0 here sets both dates to the current day and
        // starts the first load.
        selectDayType(0);
    }
}
