/*
 * Lists stock items, with category, brand and warehouse filters and a top search box. Filter picks
 * and search text go to WarehouseListPresenter. The presenter calls back through WarehouseListView
 * to fill the three picker lists and to replace or append rows in datas, a list
 * WarehouseListAdapter shares. initData applies the user's managed warehouse, or closes the screen
 * when there is none and the inventory permission is missing, and then starts loading and an
 * automatic refresh.
 */
package com.yq.chain.home.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.BrandsBean;
import com.yq.chain.bean.ProductCategoriesBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.WarehouseListBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.home.presenter.WarehouseListPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WarehouseListActivity extends BaseActivity implements WarehouseListView {
    /**
     * Package-private so WarehouseListActivity_ViewBinding can assign it.
     */
    RecyclerView mRecyclerView;

    private WarehouseListAdapter mAdapter;
    /**
     * Shared with mAdapter: loadData changes this same list and then hands it back to the adapter.
     */
    private List<WarehouseListBean.Child> datas = new ArrayList<>();

    private List<BaseSelectBean> categoriesList = new ArrayList<>();//商品分类
    private List<BaseSelectBean> brandsList = new ArrayList<>();//品牌
    private List<BaseSelectBean> warehouseList = new ArrayList<>();//仓库

    private WarehouseListPresenter presenter;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_warehouse_list;
    }

    @OnClick({ R.id.ll_fl,R.id.ll_pp,R.id.ll_ck})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ll_fl:
                // Options come from categoriesList, which loadProductCategoriesDatas fills;
                // picking the leading 全部 entry passes an empty code to the presenter.
                PickerViewUtils.selectStatus(this, "选择分类", categoriesList, null, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean model) {
                        presenter.setProductCategoryId(model.getCode());
                    }
                });
                break;
            case R.id.ll_pp:
                PickerViewUtils.selectStatus(this, "选择品牌", brandsList, null, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean model) {
                        presenter.setProductBrandId(model.getCode());
                    }
                });
                break;
            case R.id.ll_ck:
                // Only users with this permission may change the warehouse filter; without it the
                // tap is ignored and any managed warehouse already set stays in force.
                if(checkPermission("M.P.Warehouse.Inventory")) {
                    PickerViewUtils.selectStatus(this, "选择仓库", warehouseList, null, new BaseStatusCallback() {
                        @Override
                        public void onSelectStatus(BaseSelectBean model) {
                            presenter.setWarehouseId(model.getCode());
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onTopSearch(String searchText) {
        super.onTopSearch(searchText);

        // Forwards the search text to the presenter as the keyword filter.
        presenter.setKeyWords(searchText);
    }

    @Override
    public void initView() {
        super.initView();
        setTopSearchHint("搜索商品");
        setTopRightRes(R.drawable.yq_zd_2_icon);
        setImmersionBar();

        // Must exist before any click, search, refresh or load-more callback, since each of them
        // calls into it.
        presenter = new WarehouseListPresenter(this);

        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
        if (userBean != null) {
            User user = userBean.getUser();
            // Set only when both a tenant and a user are present; initData repeats the lookup
            // without the tenant check.
            if (userBean.getTenant() != null && user != null) {
                String warehouseId = user.getManagedWarehouseId();
                if (!StringUtils.isEmpty(warehouseId)) {
                    presenter.setWarehouseId(warehouseId);
                }
            }
        }
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        wrapContentLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Draws a 1 dp horizontal divider between rows in the given ARGB colour.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(this, 1), 0xFFF2F2F2));
        mAdapter = new WarehouseListAdapter(this, datas);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
        String warehouseId = "";
        if (userBean != null) {
            User user = userBean.getUser();
            if (user != null && !StringUtils.isEmpty(user.getManagedWarehouseId())) {
                warehouseId = user.getManagedWarehouseId();
            }
        }
        // With no managed warehouse, a user who lacks the inventory permission cannot pick one
        // either, so the screen finishes and nothing loads. With the permission, loading goes
        // ahead with no warehouse set here.
        if(StringUtils.isEmpty(warehouseId)){
            if(!checkPermission("M.P.Warehouse.Inventory")){
                finish();
                return;
            }
        }else {
            presenter.setWarehouseId(warehouseId);
        }

        presenter.initData();

        // refreshLayout comes from BaseActivity and may be null, hence the check.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void loadProductCategoriesDatas(List<ProductCategoriesBean.Child> datas) {
        // Rebuilt from scratch on every call, with a 全部 entry first whose code is empty so the
        // picker can clear the filter; a null or empty input leaves only that entry.
        categoriesList.clear();
        categoriesList.add(new BaseSelectBean("全部", "",""));
        if(datas!=null&&datas.size()>0){
            for (ProductCategoriesBean.Child child:datas) {
                categoriesList.add(new BaseSelectBean(child.getName(),child.getId(),""));
            }
        }
    }

    @Override
    public void loadAllBrandsDatas(List<BrandsBean.Child> datas) {
        // Same pattern as the category list: a leading 全部 entry with an empty code, then one entry
        // per brand.
        brandsList.clear();
        brandsList.add(new BaseSelectBean("全部", "",""));
        if(datas!=null&&datas.size()>0){
            for (BrandsBean.Child child:datas) {
                brandsList.add(new BaseSelectBean(child.getName(),child.getId(),""));
            }
        }
    }

    @Override
    public void loadWarehousesDatas(List<WarehousesBean.Child> datas) {
        // Same pattern again, for warehouses.
        warehouseList.clear();
        warehouseList.add(new BaseSelectBean("全部", "",""));
        if(datas!=null&&datas.size()>0){
            for (WarehousesBean.Child child:datas) {
                warehouseList.add(new BaseSelectBean(child.getName(),child.getId(),""));
            }
        }
    }

    @Override
    public void loadData(int isRefrush, List<WarehouseListBean.Child> models) {

        // isRefrush 1 replaces the rows; any other value appends. For example, 20 rows followed by
        // a page of 10 with isRefrush 0 gives 30 rows.
        if (isRefrush == 1) {
            datas.clear();
        }
        if (models != null) {
            datas.addAll(models);
        }

        // Passes the same list object, so the adapter keeps sharing it and only redraws.
        mAdapter.refrush(datas);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // Paging is left to the presenter; the results arrive through loadData.
        presenter.loadMore();

    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        presenter.loadData();
    }

    @Override
    public void destory() {
        super.destory();
        // Ends any refresh or load-more indicator still running when the screen is torn down.
        refreshFinish();
    }
}
