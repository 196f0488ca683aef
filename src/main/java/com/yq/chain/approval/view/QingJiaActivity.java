/*
 * Shows the leave request screen with a submit action in the title bar. Two horizontal person
 * lists are set up, each backed by its own QingJiaAdapter. Each adapter gets a
 * MyItemOnClickListener tagged 1 or 2, so a click can be traced to its list.
 * QingJiaActivity_ViewBinding supplies both RecyclerView fields before initView runs.
 */
package com.yq.chain.approval.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;

/**
 * 请假
 */
public class QingJiaActivity extends BaseActivity {

    /**
     * Bound from R.id.recyclerview, while csRecyclerView comes from R.id.recyclerview1.
     */
    RecyclerView spRecyclerView;
    RecyclerView csRecyclerView;


    private QingJiaAdapter mAdapter1;
    private QingJiaAdapter mAdapter2;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_qingjia;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("请假");
        setTopRightTxt("提交");
        setImmersionBar();

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        spRecyclerView.setLayoutManager(layoutManager);
        spRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, an enclosing scroll container keeps vertical scrolling and
        // this list only moves sideways.
        spRecyclerView.setNestedScrollingEnabled(false);
        // Dividers are 1 dp wide, converted to pixels by DisplayUtils.
        spRecyclerView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL, DisplayUtils.dp2px(this,1), 0));

        // Each list has its own adapter instance, so both show the same fixed three items
        // independently.
        mAdapter1 = new QingJiaAdapter(this,new MyItemOnClickListener(1));
        spRecyclerView.setAdapter(mAdapter1);

        WrapContentLinearLayoutManager layoutManager2 = new WrapContentLinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        csRecyclerView.setLayoutManager(layoutManager2);
        csRecyclerView.setHasFixedSize(true);
        csRecyclerView.setNestedScrollingEnabled(false);
        csRecyclerView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL, DisplayUtils.dp2px(this,1), 0));

        mAdapter2 = new QingJiaAdapter(this,new MyItemOnClickListener(2));
        csRecyclerView.setAdapter(mAdapter2);
    }


    /**
     * Stores the list tag from its constructor; the adapter calls onItemClick with the tapped
     * position.
     */
    private class MyItemOnClickListener implements RecyclerviewOnItemClickListener{

        private int type;
        public MyItemOnClickListener(int type){
            this.type = type;
        }

        @Override
        public void onItemClick(int position) {
        }
    }
}
