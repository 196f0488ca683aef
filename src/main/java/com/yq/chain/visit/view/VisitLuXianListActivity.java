/*
 * Lists visit routes through VisitLuXianListPresenter in one of two modes chosen by the
 * intent_type extra. In mode 10 a tap opens the route detail, and in mode 20 a tap returns the
 * route to the caller as the result. A refresh clears the list before loading, while load-more
 * appends to it. A long press asks for confirmation and then deletes the route through the
 * presenter, and a successful delete asks for another refresh.
 */
package com.yq.chain.visit.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.VisitRouteBean;
import com.yq.chain.callback.Recyclerview2OnItemClickListener;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.visit.presenter.VisitLuXianListPresenter;

import java.util.ArrayList;
import java.util.List;

public class VisitLuXianListActivity extends BaseActivity implements VisitLuXianListView,
        Recyclerview2OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private VisitLuXianListAdapter mAdapter;

    private VisitLuXianListPresenter presenter;
    private List<VisitRouteBean.VisitItem> datas = new ArrayList<>();

    /**
     * Defaults to 10. Any value other than 10 or 20 leaves the title unset and makes taps do
     * nothing.
     */
    private int intentType = 10;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_base;
    }

    @Override
    public void initView() {
        super.initView();
        intentType = getIntent().getIntExtra("intent_type", 10);
        if (intentType == 10) {
            setTopTitle("路线管理");
        } else if (intentType == 20) {
            setTopTitle("选择拜访路线");
        }

        // The add icon leads to onTopRightClick, which opens AddLuXian1Activity.
        setTopRightRes(R.drawable.yq_td_top_add);
        setTopRight1Res(R.drawable.yq_top_search);
        setImmersionBar();

        WrapContentLinearLayoutManager layoutManager1 = new WrapContentLinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager1);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0XFFF2F2F2));
        // The adapter gets this same datas list, and the activity passes itself as the tap and
        // long-press listener.
        mAdapter = new VisitLuXianListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);

        presenter = new VisitLuXianListPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh is requested on every resume, including the first one.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // The list is cleared first because loadData only appends. Load-more skips the clear, so
        // each new page is added after the earlier ones.
        datas.clear();
        presenter.loadData();
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        presenter.loadMore();
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        startAct(AddLuXian1Activity.class);
    }

    @Override
    public void onItemClick(int post) {
        if (intentType == 10) {//路线管理
            if (post < datas.size()) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_id", datas.get(post).getId());
                startAct(VisitLuXianDetailActivity.class, bundle);
            }
        } else if (intentType == 20) {//路线选择
            if (post < datas.size()) {
                Intent intent = new Intent();
                // The whole route item is sent back under intent_datas. The activity then closes
                // with RESULT_OK.
                intent.putExtra("intent_datas", datas.get(post));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onLongItemClick(final int post) {
        // The position is checked here and again on confirm, because the list may be refreshed
        // while the dialog is open.
        if (post >= datas.size()) {
            return;
        }
        TiShiDialogManager tiShiDialogManager = new TiShiDialogManager(this);
        tiShiDialogManager.setContextTxt("确定删除路线“"+ datas.get(post).getRouteName() +"”?");
        tiShiDialogManager.setCancelBtnTxt("取消");
        tiShiDialogManager.setOkBtnTxt("确定");
        tiShiDialogManager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
            @Override
            public void okClickListen() {
                if (post < datas.size()) {
                    presenter.deleteRoute(datas.get(post).getId());
                }
            }

            @Override
            public void cancelClickListen() {

            }
        });
        tiShiDialogManager.show();
    }

    @Override
    public void loadData(VisitRouteBean body) {
        // New items are appended to the list. A null body or null item list changes nothing.
        if (body != null && body.getItems() != null) {
            datas.addAll(body.getItems());
            mAdapter.refrush(datas);
        }
    }

    @Override
    public void deteleSuccess() {
        // A refresh is requested so the deleted route disappears from the list.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void destory() {
        super.destory();
        // Ends the refresh or load-more indicator once the presenter finishes.
        refreshFinish();
    }
}
