/*
 * Shows a paged list of stock in/out bills for one store, filtered by a date range and a
 * warehouse. The filter values live in StockInOutListPresenter. Each change in a date picker or
 * the warehouse picker writes to the presenter and then triggers the pull-to-refresh. The refresh
 * clears the list and asks the presenter to load again. Each page comes back through loadData,
 * which appends to the list the adapter shows. initData fetches the company's warehouses once to
 * fill the picker, and tapping a row opens that bill's detail screen by its id.
 */
package com.yq.chain.stockinout.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.StockInOutListBean;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.stockinout.presenter.StockInOutListPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StockInOutListActivity extends BaseActivity implements StockInOutListView, RecyclerviewOnItemClickListener {
    RecyclerView mRecyclerView;
    TextView tvDate;
    TextView tv_end_date;
    TextView tv_ck;

    /**
     * The adapter holds this same list object. Refresh clears it and loadData appends to it, so
     * the adapter sees both changes without a copy.
     */
    private List<StockInOutListBean.Child> datas = new ArrayList<StockInOutListBean.Child>();
    private StockInOutListPresenter presenter;
    private StoresDetailBean storesDetailBean;
    /**
     * Entries for the warehouse picker. This list stays empty until the warehouse request in
     * initData succeeds.
     */
    private List<BaseSelectBean> warehousesDatas = new ArrayList<>();

    /**
     * Receives the click bindings for the two date fields and the warehouse field. Each picker
     * confirms by storing its value in the presenter and then auto-refreshing, so the list reloads
     * with the new filter.
     */
    public void onClickListener(View view) {
        if (view.getId() == R.id.tv_date) {
            PickerViewUtils.showDateDialog(StockInOutListActivity.this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String value) {
                    presenter.setBeginDate(value);
                    // The null check still lets the filter be stored when there is no refresh
                    // layout to reload through.
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });
        } else if (view.getId() == R.id.tv_end_date) {
            PickerViewUtils.showDateDialog(StockInOutListActivity.this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String value) {
                    presenter.setEndDate(value);
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });
        } else if (view.getId() == R.id.tv_ck) {
            PickerViewUtils.selectStatus(StockInOutListActivity.this, "选择仓库", warehousesDatas, tv_ck, new BaseStatusCallback() {

                @Override
                public void onSelectStatus(BaseSelectBean bean) {
                    // A null selection changes neither the label nor the filter.
                    if (bean != null) {
                        tv_ck.setText(bean.getName());
                        presenter.setWarehouseId(bean.getCode());
                        if (refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_stock_inout_list;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("兑奖列表");
        setImmersionBar();
        setTopRightRes(R.drawable.yq_td_top_add);
        // The store passed in under "intent_object" goes to the presenter and is passed on again
        // when opening the add screen.
        storesDetailBean = (StoresDetailBean) getIntent().getSerializableExtra("intent_object");
        presenter = new StockInOutListPresenter(this);
        presenter.setStoresDetailBean(storesDetailBean);

        // The empty warehouse id matches the first picker entry, whose code is also empty.
        presenter.setWarehouseId("");
        tv_ck.setText("全部");

        // The default range runs from DateUtils.getTimesMonthBeginDay to the current date. The
        // labels and the presenter get the same strings, so what is shown matches what is queried.
        String stringDate = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(stringDate);
        presenter.setEndDate(stringDate);
        String beginDate = DateUtils.getTimesMonthBeginDay();
        tvDate.setText(beginDate);
        presenter.setBeginDate(beginDate);

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(this, 10), 0xfff2f2f2));
        mAdapter = new StockInoutListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_object", storesDetailBean);
        startAct(StockInOutAddActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        String url = BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses";
        HashMap params = new HashMap();
        OkGoUtils.get(url, StockInOutListActivity.this, params, new BaseJsonCallback<WarehousesBean>() {
            @Override
            public void onSuccess(Response<WarehousesBean> response) {
                try {
                    WarehousesBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        List<WarehousesBean.Child> children = bean.getResult();
                        // The picker list is rebuilt only when the response holds at least one
                        // warehouse; otherwise the earlier entries stay.
                        if (children != null && children.size() > 0) {
                            warehousesDatas.clear();
                            // This entry has an empty code and goes first, so choosing it sets the
                            // same warehouse id that initView starts with.
                            warehousesDatas.add(new BaseSelectBean("全部", "", ""));
                            for (WarehousesBean.Child child : children) {
                                warehousesDatas.add(new BaseSelectBean(child.getName(), child.getId(), child.getLicencePlateNo()));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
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

    private StockInoutListAdapter mAdapter;

    @Override
    public void onItemClick(int position) {
        // The bound check ignores a tap on a position past the list, for example right after a
        // refresh emptied it.
        if (position < datas.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(position).getId());
            startAct(StockInOutDetailActivity.class, bundle);
        }
    }

    @Override
    public void loadData(List<StockInOutListBean.Child> list) {
        if (list != null) {
            datas.addAll(list);
        }
        mAdapter.refrush(datas);
    }
}
