/*
 * Shows product sales statistics for a date range, optionally filtered by product name, in pages
 * of 15 rows. Five buttons pick a date range through selectDayType: four preset ranges and a
 * custom mode that shows the two date pickers. The date pickers, the search box and selectDayType
 * all go through loadData(), which checks both dates and then starts a refresh on refreshLayout.
 * onRefreshStart clears the list and requests page 1, and onLoadMoreStart requests pageInex.
 * beginDate, endDate, keyWord, pageInex and datas are shared by all of these paths. datas is the
 * same list object the adapter displays.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;
import android.graphics.Color;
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
import com.yq.chain.bean.SaleReportProductBean;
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

import butterknife.BindView;
import butterknife.OnClick;

public class SaleReportProductsFragment extends BaseFragment {
    @BindView(R.id.et_seach)
    EditText etSeach;
    @BindView(R.id.tv_jt)
    TextView tv_jt;
    @BindView(R.id.tv_zt)
    TextView tv_zt;
    @BindView(R.id.tv_by)
    TextView tv_by;
    @BindView(R.id.tv_sy)
    TextView tv_sy;
    @BindView(R.id.tv_zdy)
    TextView tv_zdy;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_begindate)
    TextView tv_begindate;
    @BindView(R.id.tv_enddate)
    TextView tv_enddate;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private SaleReportProductAdapter mAdapter;
    /**
     * The list handed to the adapter. It is cleared by onRefreshStart and each accepted page is
     * appended to it.
     */
    private List<SaleReportProductBean.Child> datas = new ArrayList<>();
    private String mTitle;

    private String beginDate = "";
    private String endDate = "";
    /**
     * The preset chosen last. Starting at -1 makes the first selectDayType call always load.
     */
    private int index = -1;
    private String keyWord = "";
    /**
     * The next page to request. It starts at 1 and is incremented only when a page is accepted.
     */
    private int pageInex = 1;

    /**
     * Called by the host activity when it creates this fragment. mTitle is not read anywhere else
     * in this class.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * The two date views open a picker. The other five map to selectDayType indices: tv_jt 0,
     * tv_by 1, tv_zdy 2, tv_zt 3 and tv_sy 4.
     */
    @OnClick({R.id.tv_begindate, R.id.tv_enddate, R.id.tv_jt, R.id.tv_by, R.id.tv_zdy, R.id.tv_zt, R.id.tv_sy})
    public void onClickListener(View view) {
        if (view.getId() == R.id.tv_begindate) {
            // The picker callback stores the chosen string and reloads. loadData() still refuses
            // to run until both dates are set.
            PickerViewUtils.showDateDialog(getContext(), tv_begindate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String dateTime) {
                    beginDate = dateTime;
                    loadData();
                }
            });
        } else if (view.getId() == R.id.tv_enddate) {
            PickerViewUtils.showDateDialog(getContext(), tv_enddate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String dateTime) {
                    endDate = dateTime;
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
     * Resets all five buttons to the unselected colours and hides the custom date row. Then the
     * switch sets the date range and highlights only the chosen button.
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
                // Today: begin and end are the same date, derived from the current time.
                beginDate = DateUtils.longToDate(System.currentTimeMillis());
                endDate = beginDate;
                tv_jt.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_jt.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                break;
            case 1:
                // Begin and end come from the two getTimesMonth methods of DateUtils.
                beginDate = DateUtils.getTimesMonthBeginDay();
                endDate = DateUtils.getTimesMonthEndDay();
                tv_by.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_by.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                break;
            case 2:
                // Custom mode clears both dates, so loadData() below only shows the "choose a
                // start date" prompt and sends no request.
                ll_date.setVisibility(View.VISIBLE);
                beginDate = "";
                endDate = "";
                tv_enddate.setText("");
                tv_begindate.setText("");
                tv_zdy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_zdy.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                // this.index still holds the previous choice here. The list is emptied only when
                // switching into custom mode from another preset.
                if (index != this.index) {
                    datas.clear();
                    mAdapter.refrush(datas);
                }
                break;
            case 3:
                // Yesterday: one day, with begin and end equal.
                beginDate = DateUtils.getYesterday();
                endDate = beginDate;
                tv_zt.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_zt.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                break;
            case 4:
                // Begin and end come from the two getTimesUnMonth methods of DateUtils.
                beginDate = DateUtils.getTimesUnMonthBeginDay();
                endDate = DateUtils.getTimesUnMonthEndDay();
                tv_sy.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_1_color));
                tv_sy.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
                break;
        }
        // Choosing the same preset again does not reload. For example, tapping tv_by twice loads
        // only once.
        if (index == this.index) {

        } else {
            loadData();
        }
        // Stored after the comparisons above, so those comparisons see the previous choice.
        this.index = index;
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_sale_report_product;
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
        // Draws a 1dp light grey line between rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(getContext(),1.0f), Color.rgb(0xec, 0xec, 0xec)));
        mAdapter = new SaleReportProductAdapter(getContext(), datas);
        mRecyclerView.setAdapter(mAdapter);
        etSeach.setHint("请输入商品名称");
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the search action the keyboard is hidden, the trimmed text becomes the
                // keyword (or "" when the box is empty) and the list reloads. Other actions return
                // false, leaving them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(getActivity());
                    if (!StringUtils.checkTextIsEmpty(etSeach)) {
                        keyWord = etSeach.getText().toString().trim();
                    } else keyWord = "";
                    loadData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Requests one page. If either date is empty it shows a prompt, redraws the current list and
     * ends the refresh indicator without a request.
     */
    private void loadData(int page) {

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
        Map<String, String> map = new HashMap<>();
        // ProductName is always sent, and is empty when there is no keyword.
        if (!StringUtils.isEmpty(keyWord)) map.put("ProductName", "" + keyWord);
        else map.put("ProductName", "");
        map.put("BeginDate", "" + beginDate);
        map.put("EndDate", "" + endDate);
        // Skips the earlier pages at 15 rows each. Page 3, for example, skips 30 rows, which
        // matches MaxResultCount.
        map.put("SkipCount", "" + ((page - 1) * 15));
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SaleReport/GetSaleOrderStatistics_Products", this, map, new BaseJsonCallback<SaleReportProductBean>() {
            @Override
            public void onSuccess(Response<SaleReportProductBean> response) {
                try {
                    SaleReportProductBean result = response.body();
                    if (result != null && result.isSuccess()) {
                        SaleReportProductBean datass = result.getResult();
                        // A page is accepted only when the page count that Utils.getPageTotal
                        // derives from the total is at least the page asked for. Its items are
                        // then appended and pageInex moves on.
                        if (datass != null && Utils.getPageTotal(datass.getTotalCount()) >= page) {
                            pageInex++;
                            if (datass.getItems() != null) datas.addAll(datass.getItems());
                            mAdapter.refrush(datas);
                        } else {
                            // On page 1 the list, already cleared by onRefreshStart, is redrawn
                            // empty and a no-data message is shown. On later pages the list stays
                            // as it is and a no-more-data message is shown.
                            if (page == 1) {
                                mAdapter.refrush(datas);
                                showMsg("暂无数据");
                            } else {
                                showMsg("暂无更多数据");
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Errors while reading the response are printed and swallowed.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the refresh or load-more indicator once the request has completed.
                refreshFinish();
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Every refresh starts again from an empty list and page 1, so a new range or keyword
        // never mixes with old rows.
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
     * Checks both dates, then starts a refresh through refreshLayout rather than requesting
     * directly. If refreshLayout is null, nothing loads.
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

    public void loadMore() {
        // pageInex is already one past the last accepted page, so this asks for the next one.
        loadData(pageInex);
    }

    @Override
    public void initData() {
        super.initData();
        // Selecting today first loads data on open, because index starts at -1.
        selectDayType(0);
    }
}
