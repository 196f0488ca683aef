/*
 * Shows a paged, searchable list of customer debts and opens a customer's detail screen when a
 * row's name is tapped. Pressing the keyboard's search action stores the keyword and calls
 * loadData(), which only starts the refresh layout. The request itself is made by loadData(int),
 * which is reached from onRefreshStart for page 1 after clearing the list, and from
 * onLoadMoreStart through loadMore for the next page. The activity and adapter share one list
 * object, so appending to it and then calling refrush redraws the rows. pageInex holds the next
 * page to request.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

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
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;
import com.yq.chain.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户欠款
 */
public class CustomerJournalAccountQKActivity extends BaseActivity implements RecyclerviewOnItemClickListener {
    /**
     * Search box; only its search action triggers a reload.
     */
    @BindView(R.id.et_seach)
    EditText etSeach;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Same list instance the adapter holds. Requests append to it and onRefreshStart clears it, so
     * if it were replaced, the adapter would keep showing the old list until refrush received the
     * new one.
     */
    private List<CustomerJournalBean.Child> datas = new ArrayList<>();
    private CustomerJournalAccountQKAdapter mAdapter;
    /**
     * Filter sent as Keywords; an empty string means no filter.
     */
    private String keyWord = "";
    /**
     * Next 1-based page to fetch. It is reset to 1 on refresh and advanced only after a page that
     * returned data.
     */
    private int pageInex = 1;

    @Override
    public void initView() {
        super.initView();
        setTopTitle("客户欠款");
        setImmersionBar();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), -1250068));
        // The activity passes itself as the click listener, so taps land in onItemClick with a row
        // position.
        mAdapter = new CustomerJournalAccountQKAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);


        //搜索
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the EditText.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(CustomerJournalAccountQKActivity.this);
                    // A blank box clears the keyword, so the following load is unfiltered.
                    if (!StringUtils.checkTextIsEmpty(etSeach)) {
                        keyWord = etSeach.getText().toString().trim();
                    } else {
                        keyWord = "";
                    }
                    // Goes through the refresh layout instead of requesting directly, so the new
                    // keyword starts again from page 1.
                    loadData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Requests one page of 15 rows. SkipCount is derived from the page: for example, page 3 skips
     * (3 - 1) * 15 = 30 rows.
     */
    private void loadData(final int page) {
        Map<String, String> params = new HashMap<>();
        // Keywords is sent in both branches, as an empty string when there is no filter.
        if (!StringUtils.isEmpty(keyWord)) {
            params.put("Keywords", "" + keyWord);
        } else {
            params.put("Keywords", "");
        }
        params.put("SkipCount", "" + (page - 1) * 15);
        params.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SaleReport/GetCustomerDebt", this, params,
                new BaseJsonCallback<CustomerJournalBean>() {
                    @Override
                    public void onSuccess(Response<CustomerJournalBean> response) {
                        try {
                            CustomerJournalBean body = response.body();
                            if (body != null) {
                                // When the body reports failure, nothing is changed or shown.
                                if (body.isSuccess()) {
                                    CustomerJournalBean result = body.getResult();
                                    // A missing result, or a page beyond the total from
                                    // Utils.getPageTotal, means nothing new arrived. pageInex is
                                    // then left unchanged, so a later load-more asks for the same
                                    // page again.
                                    if (result == null || Utils.getPageTotal(result.getTotalCount()) < page) {
                                        // On page 1 the list, already cleared by onRefreshStart,
                                        // is redrawn empty before the no-data message. Later pages
                                        // keep their rows and only show the no-more-data message.
                                        if (page == 1) {
                                            mRecyclerView.removeAllViews();
                                            mAdapter.refrush(datas);
                                            showMsg("暂无数据");
                                        } else {
                                            showMsg("暂无更多数据");
                                        }
                                    } else {
                                        // The counter moves even when items is null, in which case
                                        // no rows are added.
                                        pageInex++;
                                        if (result.getItems() != null) {
                                            datas.addAll(result.getItems());
                                        }
                                        mAdapter.refrush(datas);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Errors while reading the response are only printed; the list stays
                            // as it was and onFinish still ends the refresh.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success and failure alike, so the refresh or
                        // load-more indicator is always stopped.
                        refreshFinish();
                    }
                });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clearing before the request makes page 1 replace the previous results instead of
        // extending them.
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
        // Without a refresh layout, nothing is loaded.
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
        // First load on entry, through the same refresh path as a search.
        loadData();
    }

    @Override
    public void onItemClick(int index) {
        if (datas != null) {
            // Guards against positions beyond the current list. Customer types other than Store
            // and Dealer open no screen.
            if (index < datas.size()) {
                Bundle args = new Bundle();
                // The customer id is passed under the key intent_id.
                args.putString("intent_id", datas.get(index).getCustomerId());
                if ("Store".equals(datas.get(index).getCustomerTypeKey())) {
                    //终端
                    startAct(TempZDDetailActivity.class, args);
                } else if ("Dealer".equals(datas.get(index).getCustomerTypeKey())) {
                    //经销商
                    startAct(TempJXSDetailActivity.class, args);
                }
            }
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_customer_qk;
    }
}
