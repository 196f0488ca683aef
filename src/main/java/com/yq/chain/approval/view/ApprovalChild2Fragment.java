/*
 * Shows the second approval menu as a four-column icon grid with 15 dp spacing. The grid is filled
 * by ApprovalChildFragmentAdapter in mode 2, and the fragment is registered as its click listener.
 */
package com.yq.chain.approval.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.DisplayUtils;

/**
 * 审批
 */
public class ApprovalChild2Fragment extends BaseFragment implements RecyclerviewOnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private ApprovalChildFragmentAdapter adapter;

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_base;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImmersionBar();
        setImmersionBar();

        GridLayoutManager manager = new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The decoration's column count of 4 matches the layout manager's span count, and the 15
        // dp spacing is converted to pixels for this screen.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtils.dp2px(getContext(), 15), false));
        // Any mode other than 1 selects the APPROVAL_CHILD_2 arrays, so 2 here gives the second
        // menu.
        adapter = new ApprovalChildFragmentAdapter(getContext(), this, 2);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onItemClick(int position) {

    }
}
