/*
 * Sets up a screen with a top title and a right-hand action text, then fills two horizontal
 * RecyclerViews bound from the layout, each with its own QingJiaAdapter. Both lists get the same
 * setup: a WrapContentLinearLayoutManager turned horizontal, fixed size, nested scrolling off and
 * a divider decoration. Each adapter receives a MyItemOnClickListener built with 1 for
 * spRecyclerView or 2 for csRecyclerView.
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

public class WaiChuActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView spRecyclerView;
    @BindView(R.id.recyclerview1)
    RecyclerView csRecyclerView;
    private QingJiaAdapter mAdapter1;
    private QingJiaAdapter mAdapter2;



    @Override
    public void initView() {
        super.initView();
        setTopTitle("外出");
        setTopRightTxt("提交");

        setImmersionBar();

        // Each RecyclerView needs its own layout manager instance, because RecyclerView rejects a
        // manager that is already attached to another view. That is why the second list builds a
        // fresh one below.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        spRecyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size tells RecyclerView that item changes do not alter its own dimensions. Turning
        // off nested scrolling keeps the list from passing scroll events to a scrolling parent.
        spRecyclerView.setHasFixedSize(true);
        spRecyclerView.setNestedScrollingEnabled(false);
        spRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DisplayUtils.dp2px(this,1), 0));
        mAdapter1 = new QingJiaAdapter(this, new MyItemOnClickListener(1));
        spRecyclerView.setAdapter(mAdapter1);


        WrapContentLinearLayoutManager linearLayoutManager1 = new WrapContentLinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        csRecyclerView.setLayoutManager(linearLayoutManager1);
        csRecyclerView.setHasFixedSize(true);
        csRecyclerView.setNestedScrollingEnabled(false);
        csRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DisplayUtils.dp2px(this,1), 0));
        mAdapter2 = new QingJiaAdapter(this, new MyItemOnClickListener(2));
        csRecyclerView.setAdapter(mAdapter2);

    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_waichu;
    }


    private class MyItemOnClickListener implements RecyclerviewOnItemClickListener {
        private  int type;
        public MyItemOnClickListener(int type) {
            this.type=type;
        }

        @Override
        public void onItemClick(int position) {

        }
    }
}
