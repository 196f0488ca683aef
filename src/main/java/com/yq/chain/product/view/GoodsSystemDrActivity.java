/*
 * Shows a titled screen with two top-right icons and a vertical list backed by
 * GoodsSystemDrAdapter. The adapter is built without any data, so the rows come entirely from the
 * adapter itself. Row taps come back to onItemClick, which takes no action on them.
 */
package com.yq.chain.product.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.DisplayUtils;

public class GoodsSystemDrActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private GoodsSystemDrAdapter mAdapter;

    @Override
    public void initView() {
        super.initView();
        setTopTitle("系统商品导入");
        setTopRightRes(R.drawable.yq_search_big);
        setTopRight1Res(R.drawable.yq_top_fl);
        setImmersionBar();
        LinearLayoutManager mLayoutManage = new LinearLayoutManager(this);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManage);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        //添加分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xffF2F2F2));
        mAdapter = new GoodsSystemDrAdapter(this,  this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_goods_system_dr;
    }





    /**
     * Row taps are accepted but ignored.
     */
    @Override
    public void onItemClick(int position) {

    }

}
