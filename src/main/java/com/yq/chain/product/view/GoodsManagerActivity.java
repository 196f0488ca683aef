/*
 * Goods management screen with two vertical lists and three action buttons. Tapping a left-list
 * row moves its highlight, and tapping a right-list row opens GoodsSearch2Activity; MyItemListener
 * tells the two apart by a type number. The buttons open the add-goods, batch-import and search
 * screens. Both RecyclerView fields are assigned by GoodsManagerActivity_ViewBinding, and initView
 * dereferences them, so it must run after that binding.
 */
package com.yq.chain.product.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.DisplayUtils;

public class GoodsManagerActivity extends BaseActivity {
    /**
     * Package-private rather than private so GoodsManagerActivity_ViewBinding, in the same
     * package, can assign it.
     */
    RecyclerView mRecyclerView;
    RecyclerView childRecyclerview;
    private GoodsManager1Adapter mAdapter1;
    private GoodsManager2Adapter mAdapter2;

    /**
     * Wired to the three buttons by the binding class; dispatches on the clicked view's id.
     */
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_xzsp:
                startAct(GoodsInfoAddActivity.class);
                break;
            case R.id.tv_pldr:
                startAct(GoodsPldrActivity.class);
                break;
            case R.id.tv_zsfl:
                startAct(GoodsSearchActivity.class);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("商品管理");
        setImmersionBar();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // A fixed size lets RecyclerView skip measuring the list itself when adapter content
        // changes, and nested scrolling is turned off for this list.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Draws a 1dp divider between rows in the opaque ARGB colour given as the last argument.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this,1), 0xFFF2F2F2));
        mAdapter1 = new GoodsManager1Adapter(this, new MyItemListener(1));
        mRecyclerView.setAdapter(mAdapter1);
        initChild();
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void initChild() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        childRecyclerview.setLayoutManager(mLayoutManager);
        childRecyclerview.setHasFixedSize(true);
        childRecyclerview.setNestedScrollingEnabled(false);
        childRecyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this,1), 0xFFF2F2F2));
        mAdapter2 = new GoodsManager2Adapter(this, new MyItemListener(2));
        childRecyclerview.setAdapter(mAdapter2);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_goods_manager;
    }

    /**
     * The right-hand top text closes this screen.
     */
    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        finish();
    }

    /**
     * Tells the two lists apart: type 1 moves the left-list highlight, type 2 opens
     * GoodsSearch2Activity, and any other type does nothing.
     */
    private class MyItemListener implements RecyclerviewOnItemClickListener {
        private int type;

        public MyItemListener(int type) {
            this.type = type;
        }

        @Override
        public void onItemClick(int position) {
            switch (type) {
                case 1:
                    mAdapter1.selectIndex(position);
                    break;
                case 2:
                    startAct(GoodsSearch2Activity.class);
                    break;
            }
        }
    }
}
