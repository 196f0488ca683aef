/*
 * Shows a four-column grid filled by a GztFragmentAdapter that is created with 2 as its third
 * argument and with this fragment as its item-click listener.
 */
package com.yq.chain.home.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.DisplayUtils;

public class YjFragment extends BaseFragment implements RecyclerviewOnItemClickListener {

    private GztFragmentAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_home_yj;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setImmersionBar();
        // Four columns, vertical scrolling, and no reversed order.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        //设置布局管理器
        recyclerView.setLayoutManager(manager);
        // A separate literal from the 4 given to the GridLayoutManager above; keep the two equal
        // so the decoration and the grid describe the same column count.
        int spanCount = 4;
        // 15 dp converted to pixels for the current screen density.
        int spacing = DisplayUtils.dp2px(getContext(), 15);

        //添加分割线
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));

        adapter = new GztFragmentAdapter(getContext(), this, 2);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int post) {

    }

}
