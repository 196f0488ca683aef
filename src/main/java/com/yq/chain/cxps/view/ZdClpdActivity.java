/*
 * Shows a vehicle inventory screen with three goods-type tabs and a list drawn by ZdClpdAdapter,
 * under the title 车辆盘点. The top bar shows a 记录 label on the right. No tab listener is registered,
 * so switching tabs does not change the list.
 */
package com.yq.chain.cxps.view;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;

public class ZdClpdActivity extends BaseActivity {

    TabLayout tlTab;
    RecyclerView mRecyclerView;
    String[] mTitle = {"正常商品", "换货商品", "退货商品"};
    private ZdClpdAdapter mAdapter;

    @Override
    public void initView() {
        super.initView();
        setTopTitle("车辆盘点");
        setTopRightTxt("记录");
        setImmersionBar();
        // Adds the three tabs in the order of mTitle.
        for (int x = 0; x < mTitle.length; x++) {
            tlTab.addTab(tlTab.newTab().setText(mTitle[x]), x);
        }

        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Rows are separated by a 1 dp divider in #f2f2f2, thinner than the 10 dp gap in the stock
        // transfer list.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), Color.parseColor("#f2f2f2")));
        mAdapter = new ZdClpdAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_clpd;
    }
}
