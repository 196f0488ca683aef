/*
 * Screen that lists customer debts, with a search box and pull-to-refresh and load-more handled by
 * the base activity. initView sets up the vertical list and the presenter and wires the keyboard
 * search action. A search stores the trimmed keyword in the presenter before the refresh starts,
 * so the next load uses it. A refresh clears the local list and asks the presenter for the first
 * page, while load-more asks it for the next page.
 */
package com.yq.chain.sale.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.ReceivableStatisticsListBean;
import com.yq.chain.sale.presenter.ReceivableStatisticsListPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户欠款
 */
public class ReceivableStatisticsListActivity extends BaseActivity implements ReceivableStatisticsListView {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    @BindView(R.id.et_seach)
    EditText etSeach;

    private ReceivableStatisticsListPresenter presenter;
    /**
     * Local copy of the rows, emptied at the start of each refresh.
     */
    private List<ReceivableStatisticsListBean.Child> datas = new ArrayList<>();

    @Override
    protected int setViewId() {
        return R.layout.yq_act_receivable_statistics_list;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("客户欠款");
        setImmersionBar();
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The divider is 1 dp high, converted to pixels for this device, in opaque light grey.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(this, 1.0F), 0xFFF2F2F2));
        presenter = new ReceivableStatisticsListPresenter(this);

        // The search bar is part of the layout but only shown here, so this screen turns it on.
        rlSearch.setVisibility(View.VISIBLE);
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. A blank field sends an empty
                // keyword, which clears any earlier filter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(ReceivableStatisticsListActivity.this);
                    String keyword = "";
                    if (!StringUtils.checkTextIsEmpty(etSeach)) {
                        keyword = etSeach.getText().toString().trim();
                    }
                    presenter.setKeyword(keyword);
                    refreshLayout.autoRefresh();
                    return true;
                }
                // Returning false for any other action lets the default editor handling take over.
                return false;
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // The list is cleared before loadData so rows from the earlier keyword or pages are not
        // kept with the new results.
        datas.clear();
        presenter.loadData();
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        presenter.loadMore();
    }

    @Override
    public void loadData(List<ReceivableStatisticsListBean.Child> datas_) {

    }

    @Override
    public void destory() {
        // refreshFinish is called after the base cleanup so the refresh indicator does not stay
        // active.
        super.destory();
        refreshFinish();
    }
}
