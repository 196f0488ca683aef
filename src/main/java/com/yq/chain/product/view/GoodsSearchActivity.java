/*
 * Drives a product search screen: it creates a GoodsSearchPresenter, shows results through
 * GoodsSearchAdapter, and receives data back through the GoodsSearchView callbacks. Search text,
 * category and brand choices are passed to the presenter as filters; pull-to-refresh asks it to
 * load, and load-more asks it for more. The category and brand picker lists are rebuilt each time
 * the presenter delivers them, and each starts with an all entry whose code is empty. initView
 * must run before initData and before any filter tap, since both use the presenter it creates.
 */
package com.yq.chain.product.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.BrandsBean;
import com.yq.chain.bean.ProductCategoriesBean;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.product.presenter.GoodsSearchPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.PickerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchActivity extends BaseActivity implements GoodsSearchView, RecyclerviewOnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_fl)
    TextView tv_fl;
    @BindView(R.id.tv_pp)
    TextView tv_pp;

    private GoodsSearchAdapter mAdapter;
    private GoodsSearchPresenter presenter;
    /**
     * The same instance is given to the adapter and handed back in refrush, so it is never
     * replaced, only cleared and refilled.
     */
    private List<ProductChildBean> datas = new ArrayList<>();
    /**
     * Filled by loadProductCategoriesDatas; the same instance goes to the picker each time it
     * opens, so later deliveries are picked up.
     */
    private List<BaseSelectBean> categoriesList = new ArrayList<>();
    private List<BaseSelectBean> brandsList = new ArrayList<>();
    @Override
    public void initView() {
        super.initView();
        setTopSearchHint("搜索商品");
        setImmersionBar();
        presenter = new GoodsSearchPresenter(GoodsSearchActivity.this);
        WrapContentLinearLayoutManager mLayoutManage = new WrapContentLinearLayoutManager(this);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManage);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        //添加分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xffF2F2F2));
        mAdapter = new GoodsSearchAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_goods_search;
    }


    @OnClick({R.id.ll_fl, R.id.ll_pp})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.ll_fl:
                // The picker is given tv_fl to show the chosen label; only the selected code
                // reaches the presenter, and for the all entry that code is the empty string.
                PickerViewUtils.selectStatus(this, "选择分类", categoriesList, tv_fl, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean s) {
                        presenter.setProductCategoryId(s.getCode());
                    }
                });
                break;
            case R.id.ll_pp:
                PickerViewUtils.selectStatus(this, "选择品牌", brandsList, tv_pp, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean s) {
                        presenter.setProductBrandId(s.getCode());
                    }
                });
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initData();
        // refreshLayout comes from the base activity and may be absent; when present, autoRefresh
        // starts the first load through onRefreshStart.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void loadProductCategoriesDatas(List<ProductCategoriesBean.Child> ls) {
        categoriesList.clear();
        // Added before the delivered items, so the all entry is the first option even when no
        // categories arrive.
        categoriesList.add(new BaseSelectBean("全部", "", ""));
        if (ls != null && ls.size() > 0) {
            for (ProductCategoriesBean.Child b : ls) {
                categoriesList.add(new BaseSelectBean(b.getName(), b.getId(), ""));
            }
        }
    }

    @Override
    public void loadAllBrandsDatas(List<BrandsBean.Child> ls) {
        brandsList.clear();
        brandsList.add(new BaseSelectBean("全部", "", ""));
        if (ls != null && ls.size() > 0) {
            for (BrandsBean.Child b : ls) {
                brandsList.add(new BaseSelectBean(b.getName(), b.getId(), ""));
            }
        }
    }

    @Override
    public void onTopSearch(String keyWords) {
        super.onTopSearch(keyWords);
        presenter.setKeyWords(keyWords);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        presenter.loadMore();
    }

    @Override
    public void loadData(int type, List<ProductChildBean> data) {
        // Type 1 clears first, so the delivered items replace the list; any other type appends.
        // For example a type-1 delivery of 20 items leaves 20 rows, and a following delivery of 20
        // with another type leaves 40.
        if (type == 1) {
            datas.clear();
        }
        if (data != null) {
            datas.addAll(data);
        }
        mAdapter.refrush(datas);
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        presenter.loadData();
    }

    /**
     * Taps on search results are not handled here.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void destory() {
        super.destory();
        refreshFinish();
    }
}
