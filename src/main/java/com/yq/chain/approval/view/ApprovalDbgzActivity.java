/*
 * Lists the pending approval rows vertically under the title 审批, with a 1 dp light grey divider
 * between rows. Rows come from ApprovalDbgzAdapter, which reports taps back here, and every tap
 * opens QingJiaDetailActivity whichever row was chosen.
 */
package com.yq.chain.approval.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;

public class ApprovalDbgzActivity extends BaseActivity implements RecyclerviewOnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private ApprovalDbgzAdapter mAdapter;

    @Override
    public void initView() {
        super.initView();
        setTopTitle("审批");
        setTopRightRes(R.drawable.yq_td_top_sx);
        setImmersionBar();
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Declares that adapter changes never resize the RecyclerView itself, so updates need not
        // trigger a relayout of its parent.
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not share its scroll events with a scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xFFF2F2F2));
        mAdapter = new ApprovalDbgzAdapter(this, this);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected int setViewId() {
        return R.layout.yq_act_approval_dbgz;
    }

    @Override
    public void onItemClick(int position) {
        startAct(QingJiaDetailActivity.class);
    }
}
