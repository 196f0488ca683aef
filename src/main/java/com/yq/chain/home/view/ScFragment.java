/*
 * Home fragment that shows a four-column vertical grid backed by GztFragmentAdapter, with 15 dp
 * spacing between cells. Taps on grid items come back to this fragment through onItemClick.
 * recyclerView is filled in by ScFragment_ViewBinding.
 */
package com.yq.chain.home.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.DisplayUtils;

public class ScFragment extends BaseFragment implements RecyclerviewOnItemClickListener {


    /**
     * Package-private so the binding class in the same package can assign it.
     */
    RecyclerView recyclerView;

    private GztFragmentAdapter adapter;

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_home_sc;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImmersionBar();

        // Four columns, vertical scrolling, not reversed; the decoration below uses the same span
        // count so the spacing matches the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtils.dp2px(getContext(), 15), false));

        adapter = new GztFragmentAdapter(getContext(), this, 1);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(int position) {

    }
}
