/*
 * Shows the contacts screen: a header with the stored user and tenant names above a vertical list
 * of departments. initView builds the list and presenter, then initData fills the header and asks
 * the presenter for departments, so initView must run first. Results come back through
 * loadDepartmentSuccess, which refills the shared datas list the adapter draws from. Tapping a row
 * opens YGListActivity for that department's id.
 */
package com.yq.chain.txl.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.DepartmentBean;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.txl.presenter.TxlListPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TxlListActivity extends BaseActivity implements TxlListView, RecyclerviewOnItemClickListener {
    TextView tvName;
    TextView tvBh;
    RecyclerView mRecyclerView;

    private TxlListPresenter presenter;
    private TxlListAdapter mAdapter;

    /**
     * This exact list instance is handed to the adapter, so changing it here changes what the
     * adapter shows.
     */
    private List<DepartmentBean.Child> datas = new ArrayList<>();

    @Override
    protected int setViewId() {
        return R.layout.yq_act_select_yg;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("通讯录");
        setImmersionBar();

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xFFf2f2f2));
        // The activity acts as both the context and the row click listener.
        mAdapter = new TxlListAdapter(this, this, datas);
        mRecyclerView.setAdapter(mAdapter);
        // Created last in initView because initData calls presenter.loadData and depends on it
        // existing.
        presenter = new TxlListPresenter(this);


    }


    @Override
    public void initData() {
        super.initData();
        // Each header field keeps its layout text when the stored bean, user, tenant or name is
        // missing or empty.
        UserBean bean = SharedPreUtils.getInstanse().getTenant(this);
        if (bean!=null){
            Tenant tenant = bean.getTenant();
            User user = bean.getUser();
            if (user!=null){
                if (!StringUtils.isEmpty(user.getName())) {
                    tvName.setText(user.getName());
                }
            }

            if (tenant!=null){
                if (!StringUtils.isEmpty(tenant.getName())) {
                    tvBh.setText(tenant.getName());
                }
            }


        }
        // Loads departments even when no stored user data exists.
        presenter.loadData();
    }


    @Override
    public void onItemClick(int position) {
        // Guards against a tap recorded before the list was replaced with a shorter one.
        if (position < datas.size()) {
            Bundle bundle = new Bundle();
            // YGListActivity reads this "intent_id" extra as the department filter for its user
            // search.
            bundle.putString("intent_id",datas.get(position).getId());
            startAct(YGListActivity.class,bundle);
        }

    }


    @Override
    public void loadDepartmentSuccess(List<DepartmentBean.Child> data) {
        // A null or empty result keeps the list already shown instead of blanking it.
        if (data != null && data.size() > 0) {
            datas.clear();
            datas.addAll(data);
            mRecyclerView.removeAllViews();
            // The same list the adapter already holds is passed in, so this mainly triggers
            // notifyDataSetChanged.
            mAdapter.refrush(datas);

        }
    }
}
