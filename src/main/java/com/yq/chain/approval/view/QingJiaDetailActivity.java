/*
 * Shows leave details as a vertical list filled by QingJiaDetailAdapter, under a title bar with a
 * "more" label on the right. QingJiaDetailActivity_ViewBinding sets mRecyclerView before initView
 * uses it.
 */
package com.yq.chain.approval.view;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;

/**
 * 请假详情
 */
public class QingJiaDetailActivity extends BaseActivity {

    RecyclerView mRecyclerView;

    private QingJiaDetailAdapter mAdapter;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_qingjia_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("请假详情");
        setTopRightTxt("更多");
        setImmersionBar();

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Row dividers are 1 dp, converted to pixels, drawn in the light grey #f2f2f2.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this,1), Color.parseColor("#f2f2f2")));

        // The adapter takes no click listener, so rows here do not react to taps.
        mAdapter = new QingJiaDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }
}
