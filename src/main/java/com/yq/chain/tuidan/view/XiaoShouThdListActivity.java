/*
 * Shows the sales return order list with two top-right icons and a vertical RecyclerView separated
 * by dividers. Rows come from XiaoShouThdListAdapter, and the activity itself receives row taps
 * through onItemClick.
 */
package com.yq.chain.tuidan.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;

public class XiaoShouThdListActivity extends BaseActivity implements RecyclerviewOnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private XiaoShouThdListAdapter mAdapter;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_td_xsthd_list;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("销售退货单");
        setImmersionBar();
        setTopRightRes(R.drawable.yq_td_top_add);
        setTopRight1Res(R.drawable.yq_td_top_sx);

        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this);
        mLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that item changes never alter its own size, so it can skip
        // re-measuring itself when the adapter changes.
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        // dp2px turns 10dp into pixels for the divider thickness; 0xFFF2F2F2 is an opaque light
        // gray.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 10), 0xFFF2F2F2));

        // The activity is both the context and the tap listener, so row taps arrive in onItemClick
        // below.
        mAdapter = new XiaoShouThdListAdapter(this, this);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Receives the tapped row's position; it takes no action.
     */
    @Override
    public void onItemClick(int position) {

    }
}
