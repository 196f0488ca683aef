/*
 * Shows a franchisee sales report grouped by product. The user picks a date range (today,
 * yesterday, this month, last month, or a custom begin/end pair) and an optional name keyword, and
 * the list is fetched from the server 15 rows per page. Range tabs and date pickers write
 * beginDate/endDate and call loadData(), which only starts the inherited refresh layout. The
 * page-1 request runs from onRefreshStart after the list is cleared, while load-more requests page
 * pageInex. Each accepted page appends its items to datas, the list shared with the adapter, and
 * advances pageInex.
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

public class FranchiseSaleReportProductsFragment extends BaseFragment {


    /**
     * These view fields are package-private so the binding class can assign them; they are null
     * again after unbind.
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
    private FranchiseSaleReportProductAdapter mAdapter;
    /**
     * Rows of every page loaded so far; the adapter is built on this same list, so clearing or
     * appending here and then calling refrush changes what is shown.
     */
    private List<FranchiseSaleReportDealerBean.Child> datas = new ArrayList<>();
    private String mTitle;


    /**
     * Range sent as BeginDate/EndDate; an empty string means not chosen yet and blocks any
     * request.
     */
    private String beginDate = "";
    private String endDate = "";
    /**
     * Last selected range type (codes as in selectDayType); it is -1 until the first selection, so
     * the call from initData always loads.
     */
    private int index = -1;
    private String keyWord = "";
    /**
     * Next 1-based page to request; reset to 1 on refresh and advanced only after the server
     * reports that the requested page exists.
     */
    private int pageInex = 1;

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_franchise_sale_report_product;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Click handler set up by the binding class for the two date labels and the five range tabs;
     * each tab maps to the type code that selectDayType expects.
     */
    public void onClickListener(View view) {
        if (view.getId() == R.id.tv_begindate) {
            // The picker writes the chosen date into tv_begindate; after OK the new begin date
            // triggers a reload, which still stops at the end-date prompt until an end date is set
            // too.
            PickerViewUtils.showDateDialog(getContext(), tv_begindate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    beginDate = time;
                    loadData();
                }
            });
        } else if (view.getId() == R.id.tv_enddate) {
            PickerViewUtils.showDateDialog(getContext(), tv_enddate, false, new PickerViewUtils.PickerViewDao() {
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

    //0:今天，1：本月，2：自定义，3：昨天,4:上月;
    private void selectDayType(int day) {
        // Every tab is first reset to the unselected colors and the custom date row is hidden, so
        // only the chosen case below re-highlights one tab.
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
        switch (day) {
            case 0:
                // Today and yesterday use the same date for both ends, so the range covers a
                // single day.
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
            case 2:
                ll_date.setVisibility(View.VISIBLE);
                // Custom clears both dates and their labels, so the loadData call below stops at
                // the start-date prompt until the user picks dates.
                beginDate = "";
                endDate = "";
                tv_enddate.setText("");
                tv_begindate.setText("");
                tv_zdy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_zdy.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));

                // Compared with the previous type before index is updated: switching into custom
                // from another tab empties the list, while re-tapping custom keeps it.
                if (day != index) {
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

        // Re-tapping the current tab recomputes the dates and colors but does not reload; for
        // custom this still blanks the picked dates.
        if (day == index) {
            return;
        }

        loadData();
        // index changes only after the reload has been asked for, so the checks above always see
        // the previous type.
        index = day;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImmersionBar();

        // Vertical list with 1dp dividers in color 0xffececec; nested scrolling is turned off for
        // the list.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(getContext(), 1.0f), 0xffececec));

        // The adapter receives the same datas list that loading appends to.
        mAdapter = new FranchiseSaleReportProductAdapter(getContext(), datas);
        mRecyclerView.setAdapter(mAdapter);


        etSeach.setHint("请输入商品名称");
        // On the keyboard's search action the keyboard is hidden, the trimmed text (or an empty
        // string when the box is blank) becomes keyWord, and the list reloads from page 1.
        // Returning true consumes the action; other actions fall through.
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(getActivity());
                    if (!StringUtils.checkTextIsEmpty(etSeach)) {
                        keyWord = etSeach.getText().toString().trim();
                    } else
                        keyWord = "";
                    loadData();
                    return true;
                }
                return false;
            }
        });

    }

    //     "Keywords"        //关键字
    //     "BeginDate"       //开始时间
    //     "EndDate"         //结束时间
    //     "SkipCount"       //选取开始位置
    //     "MaxResultCount"  //每页条数
    private void loadData(final int page) {
        // Fetches one page. The date checks repeat here because load-more calls this method
        // directly; when a date is missing the adapter is redrawn with the current rows and the
        // refresh indicator is stopped so it does not keep spinning.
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
        // Keywords is always sent, as an empty string when no keyword is set.
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(keyWord))
            params.put("Keywords", "" + keyWord);
        else
            params.put("Keywords", "");

        params.put("BeginDate", "" + beginDate);
        params.put("EndDate", "" + endDate);

        // SkipCount is the offset of the first row: page 3 gives (3 - 1) * 15 = 30, and
        // MaxResultCount fixes the page size at 15.
        params.put("SkipCount", "" + (page - 1) * 15);
        params.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/FranchiseeSaleStatistics/GetSaleStatisticsByProduct", this, params, new BaseJsonCallback<FranchiseSaleReportDealerBean>() {
            @Override
            public void onSuccess(Response<FranchiseSaleReportDealerBean> response) {
                try {
                    FranchiseSaleReportDealerBean mData = response.body();
                    if (mData != null && mData.isSuccess()) {
                        FranchiseSaleReportDealerBean bean = mData.getResult();
                        // The page is accepted only when Utils.getPageTotal(TotalCount) is at
                        // least the requested page; pageInex then moves on, so the next load-more
                        // asks for the following page.
                        if (bean != null && Utils.getPageTotal(bean.getTotalCount()) >= page) {
                            ++pageInex;
                            if (bean.getItems() != null)
                                datas.addAll(bean.getItems());
                            mAdapter.refrush(datas);
                        } else {
                            // Past the last page: on page 1 the list is redrawn, already emptied
                            // by the refresh, and a no-data message is shown; on later pages only
                            // a no-more-data message appears.
                            if (page == 1) {
                                mAdapter.refrush(datas);
                                showMsg("暂无数据");
                            } else
                                showMsg("暂无更多数据");
                        }
                    }
                } catch (Exception ex) {
                    // Errors while handling the body are printed and swallowed, leaving datas and
                    // pageInex unchanged.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so the refresh or load-more indicator always
                // stops.
                super.onFinish();
                refreshFinish();
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clearing before the page-1 request makes the fetched rows replace the list instead of
        // extending it.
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
     * Public entry for reloading with the current filters. It sends nothing itself but starts the
     * inherited refresh layout, leaving the list reset and the page-1 fetch to onRefreshStart.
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

        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    /**
     * Requests the page after the last accepted one.
     */
    public void loadMore() {
        loadData(pageInex);
    }

    @Override
    public void initData() {
        super.initData();
        // Selects today on start; index is still -1 here, so this always triggers the first load.
        selectDayType(0);
    }

}
