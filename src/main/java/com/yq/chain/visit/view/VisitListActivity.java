/*
 * Lists visit plans for the date passed as "intent_time", reloading through VisitListPresenter on
 * each resume and after a delete. A refresh clears datas and asks the presenter to load; loadData
 * appends each result to datas, which the adapter shares, and then redraws. Tapping a row opens
 * its route detail, a long press offers edit or delete, and the top-right button opens
 * AddVisitPlanActivity with the same date.
 */
package com.yq.chain.visit.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.VisitListBean;
import com.yq.chain.callback.Recyclerview2OnItemClickListener;
import com.yq.chain.dialog.SelectDialogManager;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.visit.presenter.VisitListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访计划
 */
public class VisitListActivity extends BaseActivity implements VisitListView,Recyclerview2OnItemClickListener {
    /**
     * Filled by VisitListActivity_ViewBinding, so it must stay non-private and match
     * R.id.recyclerview.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

 private VisitListAdapter mAdapter;
 /**
  * The same list instance the adapter holds; clearing or appending here changes what the adapter
  * shows at the next redraw.
  */
 private List<VisitListBean.Child> datas = new ArrayList<>();
  private VisitListPresenter presenter;
  /**
   * getStringExtra overwrites this with null when "intent_time" is absent; the value is passed
   * both to the presenter and to AddVisitPlanActivity.
   */
  private String dateBgin="";


    @Override
    protected int setViewId() {
        return R.layout.yq_act_base;
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("拜访计划");
        setTopRightRes(R.drawable.yq_td_top_add);
        dateBgin=getIntent().getStringExtra("intent_time");
        WrapContentLinearLayoutManager linearLayoutManager=new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        //不滚动
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this,1), Color.parseColor("#f2f2f2")));

        //适配器
        mAdapter = new VisitListAdapter(this,datas,this);
        mRecyclerView.setAdapter(mAdapter);
        presenter = new VisitListPresenter(this);
        // The presenter must exist, with its date set, before onResume fires the first auto
        // refresh that calls presenter.loadData.
        presenter.setDateBegin(dateBgin);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dateBgin=intent.getStringExtra("intent_time");
        presenter.setDateBegin(dateBgin);
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        Bundle bundle = new Bundle();
        bundle.putString("intent_time",dateBgin);
        startAct(AddVisitPlanActivity.class,bundle);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume picks up plans added or edited on other screens; refreshLayout
        // comes from BaseActivity and is checked for null.
        super.onResume();
        if(refreshLayout!=null){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Cleared first because loadData appends to datas.
        datas.clear();
        presenter.loadData();
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        presenter.loadMore();
    }

    @Override
    public void loadData(VisitListBean data) {
        // A null bean or a null item list is ignored, with no redraw.
        if(data!=null&&data.getItems()!=null){
            datas.addAll(data.getItems());
            mAdapter.refrush(datas);
        }
    }

    @Override
    public void destory() {
        super.destory();
        refreshFinish();
    }

    @Override
    public void deteleSuccess() {
        // A delete reloads the whole list through the same clear-and-load path as onRefreshStart.
        if(refreshLayout!=null){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The size check covers a position captured before a refresh shrank the list.
        if(position<datas.size()){
            Bundle bundle = new Bundle();
            bundle.putString("intent_id",datas.get(position).getVisitRouteId());
            startAct(VisitLuXianDetailActivity.class,bundle);
        }
    }

    @Override
    public void onLongItemClick(int position) {
        List<BaseSelectBean> list = new ArrayList<>();
        list.add(new BaseSelectBean("修改","0","修改"));
        list.add(new BaseSelectBean("删除","1","删除"));

        SelectDialogManager manager = new SelectDialogManager(this, 0, new SelectDialogManager.SelectDialogDao() {
            @Override
            public void dialogSelectListen(int sign, BaseSelectBean base) {
                // The chosen entry's code picks the action: "1" deletes and "0" edits, both for
                // the long-pressed position.
                if(base.getCode().equals("1")){
                    deletePlan(position);
                }else if(base.getCode().equals("0")){
                    editPlan(position);
                }
            }
        }, list);
        manager.setDialogTitle("请选择");
        manager.show();
    }

    private void editPlan(int position) {
        if(position<datas.size()){
            Bundle bundle = new Bundle();
            // The whole Child bean goes as a Serializable extra, so the edit screen works on a
            // copy; this list only changes after the reload on resume.
            bundle.putSerializable("intent_datas",datas.get(position));
            startAct(AddVisitPlanActivity.class,bundle);
        }
    }

    private void deletePlan(int position) {
        if(position<datas.size()){
            TiShiDialogManager manager = new TiShiDialogManager(this);

            manager.setContextTxt("确定删除拜访计划“"+datas.get(position).getPlanName()+"”?");
            manager.setCancelBtnTxt("取消");
            manager.setOkBtnTxt("确定");

            manager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                @Override
                public void okClickListen() {
                    // The plan id is read when OK is pressed, from the list as it stands at that
                    // moment.
                    presenter.deletePlan(datas.get(position).getVisitPlanId());
                }

                @Override
                public void cancelClickListen() {
                }
            });
            manager.show();
        }
    }



}
