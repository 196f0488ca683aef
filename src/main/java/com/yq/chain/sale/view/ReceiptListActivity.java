/*
 * Shows a paged list of receipts filtered by a begin date, an end date and a ywyId. The filter
 * values are held in ReceiptListPresenter, and results are appended to the datas list that
 * ReceiptListAdapter also reads. initView seeds the filter before any load: the begin date comes
 * from DateUtils.getTimesMonthBeginDay, the end date is today, and the user is either all users or
 * the signed-in user, depending on the Approve permission. Changing a date or picking a user in
 * UsersListActivity updates the presenter and then asks refreshLayout to refresh. onRefreshStart
 * clears datas before loading, while onLoadMoreStart keeps them so pages accumulate.
 */
package com.yq.chain.sale.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.ReceiptListBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.sale.presenter.ReceiptListPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.visit.view.UsersListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款列表
 */
public class ReceiptListActivity extends BaseActivity implements ReceiptListView,RecyclerviewOnItemClickListener {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_ywy)
    TextView tv_ywy;

    /**
     * Same list instance is handed to ReceiptListAdapter in initView and passed back to it in
     * loadData, so clearing or appending here is exactly what the adapter shows after it is
     * notified.
     */
    private List<ReceiptListBean.Child> datas = new ArrayList<>();
    private ReceiptListAdapter mAdapter;
    private ReceiptListPresenter presenter;
    /**
     * Current ywyId filter. The empty string means the list is not limited to one user. The value
     * is passed to UsersListActivity as intent_id.
     */
    private String ywyId =  "";

    /**
     * Dispatches by view id. Each date picker receives its own TextView, and on OK it stores the
     * chosen value in the presenter before refreshing, so the next load uses the new range.
     */
    @OnClick({R.id.tv_date,R.id.tv_end_date,R.id.tv_ywy})
    public void onClickListener(View v){
        if(v.getId()==R.id.tv_date){
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    presenter.setBeginDate(time);
                    if(refreshLayout!=null){
                        refreshLayout.autoRefresh();
                    }
                }
            });
        }else if(v.getId()==R.id.tv_end_date){
            PickerViewUtils.showDateDialog(this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    presenter.setEndDate(time);
                    if(refreshLayout!=null){
                        refreshLayout.autoRefresh();
                    }
                }
            });
        }else if(v.getId()==R.id.tv_ywy){
            // Only holders of the Approve permission may switch users; everyone else stays fixed
            // to the user set in initView and gets a message instead.
            if(checkPermissionNoToast("M.O.Finance.Receivable.Receipt.Approve")){
                Intent intent = new Intent(ReceiptListActivity.this, UsersListActivity.class);
                intent.putExtra("intent_id",ywyId);
                intent.putExtra("intent_object","0");
                intent.putExtra("intent_show_all",true);
                intent.putExtra("intent_type",true);
                // Request code 200 is the one matched in onActivityResult.
                startActivityForResult(intent,200);
            }else{
                showMsg("对不起，您没有该权限，请联系公司管理员。");
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("收款列表");

        setTopRightRes(R.drawable.yq_td_top_add);
        setImmersionBar();

        // The presenter must exist before the filter setters below, which run ahead of any refresh
        // so the first load already has both dates and the user.
        presenter = new ReceiptListPresenter(this);
        String ed  = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(ed);
        presenter.setEndDate(ed);
        String bt = DateUtils.getTimesMonthBeginDay();
        tvDate.setText(bt);
        presenter.setBeginDate(bt);

        // With the Approve permission the list starts unrestricted, with an empty ywyId shown as
        // all users. Otherwise it is limited to the logged-in user stored in SharedPreUtils.
        if(checkPermissionNoToast("M.O.Finance.Receivable.Receipt.Approve")){
            ywyId =  "";
            presenter.setBusinessUserId(ywyId);
            tv_ywy.setText("全部");
        }else{
            UserBean ub = SharedPreUtils.getInstanse().getUserBean(ReceiptListActivity.this);
            if(ub != null){
                User user = ub.getUser();
                if(user != null){
                    ywyId = user.getId();
                    presenter.setBusinessUserId(ywyId);
                    tv_ywy.setText(user.getName()+"");
                }
            }
        }

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        RecycleViewDivider line = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 10),0xFFF2F2F2);
        mRecyclerView.addItemDecoration(line);

        // The adapter shares datas by reference and reports taps back through onItemClick.
        mAdapter = new ReceiptListAdapter(this,datas,this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first entry of the returned intent_datas list is used: its id becomes the
        // filter and its name the label, and then the list reloads.
        if(requestCode == 200 && resultCode == RESULT_OK){
            List<UserListChildBean> list = data.getParcelableArrayListExtra("intent_datas");

            ywyId =  "";
            if(list != null && list.size()>0){
                UserListChildBean ulcb = list.get(0);
                ywyId = ulcb.getId();
                presenter.setBusinessUserId(ywyId);
                tv_ywy.setText(ulcb.getName()+"");
            }

            if(refreshLayout != null){
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();

        if(checkPermission("M.O.Finance.Receivable.Receipt.Add")){
            startAct(ReceiptAddActivity.class);
        }
    }

    @Override
    protected void onResume() {
        // Reloads every time the screen becomes visible, so receipts added in ReceiptAddActivity
        // or changed from ReceiptDetailActivity appear on return.
        super.onResume();

        if(refreshLayout != null){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();

        // Clearing first keeps a refresh from duplicating rows, because loadData only appends.
        datas.clear();
        presenter.loadData();
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();

        // Nothing is cleared here, so the next page is appended to the rows already shown.
        presenter.loadMore();
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_receipt_list;
    }

    @Override
    public void destory() {
        super.destory();

        refreshFinish();
    }

    @Override
    public void onItemClick(int position) {
        // Guards against a position from a stale binding after a refresh has cleared datas.
        if(position< datas.size()){
            Bundle  bundle = new Bundle();
            bundle.putString("intent_id",datas.get(position).getId());
            startAct(ReceiptDetailActivity.class,bundle);
        }
    }

    @Override
    public void loadData(List<ReceiptListBean.Child> datas) {
        if(datas != null){
            this.datas.addAll(datas);
        }
        mAdapter.refrush(this.datas);
    }
}
