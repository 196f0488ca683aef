/*
 * Lists competing-product entries for one visit record and lets the user pick an entry to edit.
 * The visit id comes from an intent extra and is given to the presenter. Every onResume starts an
 * auto refresh, which clears the shared list and loads the first page. Load-more pages are
 * appended through loadData. A long press asks for confirmation, then opens TempZDJpqkActivity
 * with the chosen entry passed as a Parcelable.
 */
package com.yq.chain.customer.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.CompetingChildBean;
import com.yq.chain.callback.Recyclerview2OnItemClickListener;
import com.yq.chain.customer.presenter.TempZDJpListPresenter;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class TempZDJpListActivity extends BaseActivity implements TempZDJpListView, Recyclerview2OnItemClickListener {
    RecyclerView mRecyclerView;

    private TempZDJpListAdapter mAdapter;
    private TempZDJpListPresenter presenter;
    private List<CompetingChildBean> datas = new ArrayList<>();
    private String intentId = "";

    @Override
    public void initView() {
        super.initView();
        setTopTitle("查看竞品");
        setImmersionBar();

        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        intentId = getIntent().getStringExtra("intent_visit_record_id");

        presenter = new TempZDJpListPresenter(this);
        presenter.setVisitId(intentId);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(this, 1), 0xfff2f2f2));

        mAdapter = new TempZDJpListAdapter(this, this, datas);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume also reloads the list after returning from the edit screen.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // The list is cleared before the load so that the appended results replace the old rows.
        datas.clear();
        mAdapter.refrush(datas);
        presenter.loadData();
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        presenter.loadMore();
    }

    @Override
    public void destory() {
        super.destory();
        refreshFinish();
    }

    @Override
    public void onItemClick(int post) {

    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
    }

    @Override
    public void onLongItemClick(final int post) {
        // Positions outside the list open no dialog.
        if (post < datas.size()) {
            TiShiDialogManager tiShiDialogManager = new TiShiDialogManager(this);
            tiShiDialogManager.setContextTxt("确定要编辑竞品“" + datas.get(post).getProductName() + "”吗？");
            tiShiDialogManager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                @Override
                public void okClickListen() {
                    Bundle bundle = new Bundle();
                    // The cast requires CompetingChildBean to implement Parcelable, and the entry
                    // is read when OK is pressed, not when the dialog opens.
                    bundle.putParcelable("intent_object", (Parcelable) datas.get(post));
                    startAct(TempZDJpqkActivity.class, bundle);
                }

                @Override
                public void cancelClickListen() {

                }
            });
            tiShiDialogManager.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadData(List<CompetingChildBean> competingChildBeans) {
        // A null result is ignored; otherwise the entries are appended to the shared list and the
        // adapter is told to redraw.
        if (competingChildBeans != null) {
            datas.addAll(competingChildBeans);
            mAdapter.refrush(datas);
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_base;
    }

}
