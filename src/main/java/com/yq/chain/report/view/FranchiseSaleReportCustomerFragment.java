/*
 * Shows a paged, keyword-filterable per-customer sales statistics list for a date range chosen
 * either by five preset buttons or by two date pickers. Clicks arrive through onClickListener, and
 * selectDayType sets beginDate and endDate and highlights one button. loadData() checks that both
 * dates are set before asking the refresh layout to refresh. onRefreshStart clears the shared
 * datas list, resets pageInex to 1 and fetches page 1, while onLoadMoreStart fetches the page held
 * in pageInex. Each accepted page appends its items to datas and advances pageInex. The range,
 * keyword and page counter are fields read when the request is built, so they must be set before a
 * load starts.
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

public class FranchiseSaleReportCustomerFragment extends BaseFragment{

    /**
     * Assigned by the view binding, so these are null before binding and after unbind.
     */
    TextView tv_jt, tv_zt, tv_by, tv_sy, tv_zdy, tv_begindate, tv_enddate;
    LinearLayout ll_date;
    EditText etSeach;

    /**
     * Sent as Keywords on every request; an empty string means no filter, and it changes only when
     * the keyboard search action is pressed.
     */
    private String keyWord = "";
    /**
     * Rows accumulated across pages. The adapter is built on this same list, and a refresh clears
     * it before page 1 is fetched.
     */
    private List<FranchiseSaleReportDealerBean.Child> datas = new ArrayList<>();
    RecyclerView mRecyclerView;
    private FranchiseSaleReportCusstomerAdapter mAdapter;

    private String mTitle;
    private String beginDate = "";
    private String endDate = "";
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and incremented after each
     * page the server accepts.
     */
    private int pageInex = 1;

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_franchise_sale_report_customer;
    }

    /**
     * Routes clicks from the binding. The two date labels open a date dialog whose confirmed value
     * replaces the matching date and reloads, and the five preset buttons map to selectDayType
     * codes 0 to 4.
     */
    public void onClickListener(View v) {
        if (v.getId() == R.id.tv_begindate) {
            PickerViewUtils.showDateDialog(this.getContext(), tv_begindate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String result) {
                    // loadData() stops with a prompt while the other date is still empty, so in
                    // custom mode the first pick only shows the end-date prompt.
                    beginDate = result;
                    loadData();
                }
            });
        } else if (v.getId() == R.id.tv_enddate) {
            PickerViewUtils.showDateDialog(this.getContext(), tv_enddate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String result) {
                    endDate = result;
                    loadData();
                }
            });
        } else if (v.getId() == R.id.tv_jt) {
            selectDayType(0);
        } else if (v.getId() == R.id.tv_by) {
            selectDayType(1);
        } else if (v.getId() == R.id.tv_zdy) {
            selectDayType(2);
        } else if (v.getId() == R.id.tv_zt) {
            selectDayType(3);
        } else if (v.getId() == R.id.tv_sy) {
            selectDayType(4);
        }
    }

    /**
     * Code of the last preset chosen, or -1 before any; used to skip a reload when the same preset
     * is chosen again.
     */
    private int index = -1;

    /**
     * Resets all five buttons to a white background with normal text, then applies the chosen
     * range and highlights one button. Example: choosing code 1 twice sets the month range both
     * times, but the second call returns at the index check without loading.
     */
    private void selectDayType(int pos) {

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

        // Hidden for every preset; only code 2 shows it again below.
        ll_date.setVisibility(View.GONE);

        switch (pos) {
            case 0:
                beginDate = DateUtils.longToDate(System.currentTimeMillis());
                endDate = beginDate;
                tv_jt.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_jt.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                break;
            case 1:
                beginDate = DateUtils.getTimesMonthBeginDay();
                endDate = DateUtils.getTimesMonthEndDay();
                tv_by.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_by.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                break;
            // Custom range: both dates and both labels are cleared so the user must pick them. The
            // list is emptied only when switching in from another preset.
            case 2:
                ll_date.setVisibility(View.VISIBLE);
                beginDate = "";
                endDate = "";
                tv_enddate.setText("");
                tv_begindate.setText("");
                tv_zdy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_zdy.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                if (pos != index) {
                    datas.clear();
                    mAdapter.refrush(datas);
                }
                break;
            case 3:
                beginDate = DateUtils.getYesterday();
                endDate = beginDate;
                tv_zt.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_zt.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                break;
            case 4:
                beginDate = DateUtils.getTimesUnMonthBeginDay();
                endDate = DateUtils.getTimesUnMonthEndDay();
                tv_sy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_sy.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                break;
        }
        // Same preset as last time: the range is already loaded, so nothing is fetched.
        if (pos == index) return;
        // For code 2 this only shows the start-date prompt, because both dates were just cleared.
        loadData();
        // Set after loadData, so index records the choice even when loadData stops on an empty
        // date.
        index = pos;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Per-customer statistics endpoint built on the build's base URL. It is protected and
     * non-final, so a subclass may override it.
     */
    protected String statisticsUrl() {
        return BuildConfig.BASE_URL + "/api/services/mobile/FranchiseeSaleStatistics/GetSaleStatisticsByCustomer";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImmersionBar();
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(getContext(), 1.0F), 0xffececec));
        // The adapter receives datas itself, so rows appended to datas appear on the next refrush.
        mAdapter = new FranchiseSaleReportCusstomerAdapter(getContext(), datas);
        mRecyclerView.setAdapter(mAdapter);
        etSeach.setHint("请输入客户名称");
        //设置监听
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. The keyboard is hidden, the trimmed
                // text becomes keyWord (empty when the box is blank) and a reload starts.
                // Returning false leaves other actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(getActivity());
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
     * Fetches one page of 15 rows for the current dates and keyword. SkipCount is (page - 1) * 15,
     * so page 1 skips 0 and page 3 skips 30. A missing date stops the request with a prompt,
     * redraws the current rows and ends the refresh indicator.
     */
    private void loadData(final int page) {
        if (StringUtils.isEmpty(beginDate)) {
            showMsg("请选择开始时间");
            mAdapter.refrush(datas);
            // No request is made on this path, so onFinish will not run; the indicator must be
            // stopped here.
            refreshFinish();
            return;
        }

        if (StringUtils.isEmpty(endDate)) {
            showMsg("请选择结束时间");
            mAdapter.refrush(datas);
            refreshFinish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (!StringUtils.isEmpty(keyWord)) {
            map.put("Keywords", "" + keyWord);
        } else {
            map.put("Keywords", "");
        }
        map.put("BeginDate", beginDate + "");
        map.put("EndDate", endDate + "");
        map.put("SkipCount", "" + ((page - 1) * 15));
        map.put("MaxResultCount", "" + "15");
        OkGoUtils.get(statisticsUrl(), FranchiseSaleReportCustomerFragment.this, map, new BaseJsonCallback<FranchiseSaleReportDealerBean>() {
            @Override
            public void onSuccess(Response<FranchiseSaleReportDealerBean> response) {
                try {
                    FranchiseSaleReportDealerBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        FranchiseSaleReportDealerBean result = bean.getResult();
                        // A page is appended only while Utils.getPageTotal(totalCount) is at least
                        // the requested page. Beyond that nothing is added, and a no-data or
                        // no-more-data message is shown instead.
                        if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                            // Advanced before the items are added, so the next load-more asks for
                            // the following page even when items is null.
                            pageInex++;
                            if (result.getItems() != null) {
                                datas.addAll(result.getItems());
                            }
                            mAdapter.refrush(datas);
                        } else {
                            // On page 1 the list, already cleared by the refresh, is redrawn
                            // empty.
                            if (page == 1) {
                                //首条数据
                                mAdapter.refrush(datas);
                                showMsg("暂无数据");
                            } else {
                                showMsg("暂无更多数据");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Failures while reading the body or updating the adapter are only logged;
                    // onFinish still stops the indicator.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after success or error, so the refresh or load-more
                // indicator is stopped in both cases.
                refreshFinish();
            }
        });
    }


    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Pull-to-refresh and loadData() both reach this point: rows are dropped and paging
        // restarts at page 1.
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
     * 加载数据方法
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
            // With no refresh layout nothing is loaded, since the request is only started from
            // onRefreshStart.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 加载更多数据方法
     */
    public void loadMore() {
        // Requests pageInex, which the last accepted page has already advanced.
        loadData(pageInex);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts with code 0, which sets both dates to the current day and triggers the first
        // load.
        selectDayType(0);
    }

}
