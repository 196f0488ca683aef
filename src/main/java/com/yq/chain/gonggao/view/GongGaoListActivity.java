/*
 * Shows the announcement list. initView wires a vertical RecyclerView to a GongGaoListAdapter, and
 * that adapter reports row taps back to this activity. Any row opens the detail screen, and the
 * top-right text opens the first step of posting an announcement.
 */
package com.yq.chain.gonggao.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;

/**
 * 公告列表界面
 */

public class GongGaoListActivity extends BaseActivity implements RecyclerviewOnItemClickListener{
    @Override
    protected int setViewId() {
        return R.layout.yq_act_gonggao_list;
    }

    /**
     * Not private because GongGaoListActivity_ViewBinding assigns it from outside. initView needs
     * it set.
     */
    RecyclerView              mRecyclerView;
    private GongGaoListAdapter mAdapter;

    @Override
    public void initView() {
        super.initView();

        setTopTitle("公告");
        setImmersionBar();
        setTopRightTxt("发公告");

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xFFF2F2F2));   //设置分割线
        // The activity is passed both as the context and as the click listener, so row taps come
        // back to onItemClick.
        mAdapter = new GongGaoListAdapter(this ,this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();

        startAct(SendGongGaoFristActivity.class);
    }

    @Override
    public void onItemClick(int position) {
        // The position is ignored, so every row opens the same detail screen.
        startAct(GongGaoDetailActivity.class);
    }
}
