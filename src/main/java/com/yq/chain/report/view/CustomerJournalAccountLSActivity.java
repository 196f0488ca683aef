/*
 * Shows a paged customer transaction list for a start and end date and an optional keyword,
 * fetched by GET with 15 rows per page. The refresh layout from BaseActivity drives loading:
 * onRefreshStart clears the list and fetches page 1, and onLoadMoreStart fetches the page held in
 * pageInex. The datas list is the same object the adapter renders, so each fetch appends to it and
 * then asks the adapter to redraw. Confirming a date or submitting a search restarts the refresh,
 * and tapping a customer name opens a detail screen chosen by customer type.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.CustomerJournalBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.customer.view.TempZDDetailActivity;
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

public class CustomerJournalAccountLSActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    RecyclerView mRecyclerView;
    private CustomerJournalAccountLSAdapter mAdapter;
    /**
     * Owned here and shared with the adapter by reference. It is cleared on each refresh and
     * appended to on each successful page.
     */
    private List<CustomerJournalBean.Child> datas = new ArrayList<>();
    private String keyWord = "";
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and goes up by one only when
     * a fetched page exists, so an empty load-more asks for the same page next time.
     */
    private int pageInex = 1;
    TextView tvDate;
    TextView tv_end_date;
    EditText etSeach;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_customer_ls;
    }

    /**
     * Bound to both date fields. After a date is confirmed, a refresh reloads the list from page 1
     * with the new range; nothing reloads when refreshLayout is null.
     */
    public void onClickListener(View view) {
        if (view.getId() == R.id.tv_date) {
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils
                    .PickerViewDao() {
                @Override
                public void onOkBtnClick(String inputText) {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });
        }
        if (view.getId() == R.id.tv_end_date) {
            PickerViewUtils.showDateDialog(this, tv_end_date, false, new PickerViewUtils
                    .PickerViewDao() {
                @Override
                public void onOkBtnClick(String inputText) {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("客户流水");
        setImmersionBar();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//列表  纵向
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1.0F), Color.rgb(236, 236, 236)));
        mAdapter = new CustomerJournalAccountLSAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);

        // Sets today as the end date and the value of DateUtils.addOrSubDay1(-6) as the start
        // date, so the first load already has both dates filled in.
        String endTime = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(endTime);
        String startTime = DateUtils.addOrSubDay1(-6);
        tvDate.setText(startTime);
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to default handling. A blank field sets keyWord to empty, which sends an
                // empty Keywords value.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(CustomerJournalAccountLSActivity.this);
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
     * Fetches one page for the current dates and keyword. Both dates are required: if either field
     * is empty, a message is shown and refreshFinish is called so the loading indicator does not
     * stay on.
     */
    private void loadData(final int page) {
        if (StringUtils.checkTextIsEmpty(tvDate)) {
            showMsg("请选择开始时间");
            refreshFinish();
            return;
        }

        if (StringUtils.checkTextIsEmpty(tv_end_date)) {
            showMsg("请选择结束时间");
            refreshFinish();
            return;
        }

        Map map = new HashMap();
        if (!StringUtils.isEmpty(keyWord)) {
            map.put("Keywords", "" + keyWord);
        } else {
            map.put("Keywords", "");
        }
        map.put("BeginDate", "" + tvDate.getText().toString());
        map.put("EndDate", "" + tv_end_date.getText().toString());
        // Offset comes from the 1-based page: page 1 skips 0 rows, and page 3 skips (3-1)*15 = 30.
        // The 15 must stay equal to MaxResultCount.
        map.put("SkipCount", "" + (page - 1) * 15);
        map.put("MaxResultCount", "15");


        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SaleReport/GetCustomerJournalAccount", this, map, new BaseJsonCallback<CustomerJournalBean>() {
            @Override
            public void onSuccess(Response<CustomerJournalBean> response) {
                try {
                    CustomerJournalBean body = response.body();
                    if (body != null) {
                        if (body.isSuccess()) {
                            CustomerJournalBean result = body.getResult();
                            // A page is appended only when it is within the page count that
                            // Utils.getPageTotal derives from TotalCount. Past the end, page 1
                            // redraws the emptied list with a no-data message, while later pages
                            // only show a no-more-data message.
                            if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                                pageInex = pageInex + 1;
                                if (result.getItems() != null) {
                                    datas.addAll(result.getItems());
                                }
                                mAdapter.refrush(datas);
                            } else {
                                if (page == 1) {
                                    mAdapter.refrush(datas);
                                    CustomerJournalAccountLSActivity.this.showMsg("暂无数据");
                                } else {
                                    CustomerJournalAccountLSActivity.this.showMsg("暂无更多数据");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the response is printed and dropped, leaving the
                    // list as it was.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                CustomerJournalAccountLSActivity.this.refreshFinish();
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
     * Loads nothing directly. It only starts the refresh layout's auto-refresh, so data arrives
     * through onRefreshStart if the layout calls it, and nothing happens when refreshLayout is
     * null.
     */
    public void loadData() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void loadMore() {
        // Requests pageInex, which already points one past the last page loaded.
        loadData(pageInex);
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    public void onItemClick(int position) {
        if (datas != null && position < datas.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(position).getCustomerId());
            if ("Store".equals(datas.get(position).getCustomerTypeKey())) {// 终端
                startAct(TempZDDetailActivity.class, bundle);
            } else if ("Dealer".equals(datas.get(position).getCustomerTypeKey())) {// 经销商
                startAct(TempJXSDetailActivity.class, bundle);
            }
        }
    }
}
