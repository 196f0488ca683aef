/*
 * Lets the user search products, filter them by category and brand, set quantities per unit and
 * hand the chosen products back to the calling screen. The caller passes a gift flag, a warehouse
 * id and the products it already chose, and initView reads them and creates the presenter. The
 * presenter's results arrive in loadProductCategoriesDatas, loadAllBrandsDatas and loadData. Each
 * loaded page is merged with the earlier choices so their quantities show again. datas is one list
 * shared with the adapter, which edits unit quantities in place, and the top-right button returns
 * the products that have a positive quantity as the activity result.
 */
package com.yq.chain.product.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.BrandsBean;
import com.yq.chain.bean.ProductCategoriesBean;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.dialog.ProductUnitSelectDialogManager;
import com.yq.chain.product.presenter.GoodsSearchPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearch2Activity extends BaseActivity implements GoodsSearchView,RecyclerviewOnItemClickListener{
    /**
     * Assigned by GoodsSearch2Activity_ViewBinding, together with tv_fl and tv_pp; initView calls
     * methods on it, so the binding has to be done before initView runs.
     */
    RecyclerView mRecyclerView;
    TextView tv_fl;
    TextView tv_pp;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_goods_search;
    }

    private GoodsSearchPresenter presenter;
    private GoodsSearch2Adapter mAdapter;

    /**
     * Read from the intent extra intent_is_gift in initView. It decides whether loaded units get
     * the Gift or Normal sale type, and it is passed on to the adapter and to the unit dialog.
     */
    private boolean isGift = false; //加载的是已购数量 还是赠送数量 true 是赠送数量
    /**
     * Rows shown by the adapter. The adapter gets this same list object and refrush is handed it
     * back, so edits made on either side are seen by both. It is cleared only when page 1 arrives.
     */
    private List<ProductChildBean> datas = new ArrayList<>();
    private String warehouseId = ""; //仓库id
    /**
     * Products chosen before this screen opened, taken from intent_datas; it becomes null when the
     * extra is absent, which getIntentProductChildBean checks for.
     */
    private List<ProductChildBean> intentDatas = new ArrayList<>();
    private List<BaseSelectBean> categoriesList = new ArrayList<>();//商品品类分类
    private List<BaseSelectBean> brandsList = new ArrayList<>(); //品牌分类

    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ll_fl: //商品分类
                // The chosen entry's code goes to the presenter as the category id; for the
                // leading 全部 entry built in loadProductCategoriesDatas that code is empty.
                PickerViewUtils.selectStatus(this, "选择分类", categoriesList,tv_fl, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean txt) {
                        presenter.setProductCategoryId(txt.getCode());
                    }
                });
                break;
            case R.id.ll_pp: //商品品牌
                // Same flow as the category picker, but with brandsList and the brand id.
                PickerViewUtils.selectStatus(this, "选择品牌", brandsList,tv_pp, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean txt) {
                        presenter.setProductBrandId(txt.getCode());
                    }
                });
                break;
        }
    }

    @Override
    public void onTopSearch(String msg) {
        super.onTopSearch(msg);
        // Hands the typed text to the presenter as the keyword filter.
        presenter.setKeyWords(msg);
    }

    @Override
    public void initView() {
        super.initView();
        setTopSearchHint("搜索商品");
        setTopRightTxt("确定");
        setImmersionBar();

        // A missing flag falls back to false, while a missing id or list extra replaces the empty
        // defaults of warehouseId and intentDatas with null.
        isGift = getIntent().getBooleanExtra("intent_is_gift",false);

        warehouseId = getIntent().getStringExtra("intent_id");
        intentDatas = getIntent().getParcelableArrayListExtra("intent_datas");

        // initData, the filter pickers and the refresh callbacks all use presenter, so they rely
        // on initView having run first.
        presenter = new GoodsSearchPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);  //创建线性布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //竖直方向

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this,1.0F), -855310));

        // Only a non-empty warehouse id is passed on; otherwise no warehouse id is set here.
        if(!StringUtils.isEmpty(warehouseId))
            presenter.setWarehouseId(warehouseId);

        // The adapter gets the same datas list and this activity as its click listener, so row
        // taps come back to onItemClick.
        mAdapter = new GoodsSearch2Adapter(this,datas,this,isGift);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int position) {  //详情
        // Guards against a position that no longer exists, for example after a page-1 reload
        // cleared datas.
        if (position < datas.size()) {
            ProductChildBean bean = datas.get(position);
            // The dialog edits this product's unit list. On confirm, the edited list replaces the
            // one at the position the dialog was opened for, and the whole list is redrawn, which
            // also recomputes the selected mark.
            ProductUnitSelectDialogManager mProductUnitSelectDialogManager = new ProductUnitSelectDialogManager(this,position,bean.getProductUnitMaps(),isGift);

            mProductUnitSelectDialogManager.setDialogTitle(bean.getProductName());
            mProductUnitSelectDialogManager.setEditDialogListen(new ProductUnitSelectDialogManager.UnitEditDialogListen() {
                @Override
                public void okEditClickListen(int position1, List<ProductUnitMapsBean> bean1) {
                    datas.get(position1).setProductUnitMaps(bean1);
                    mAdapter.refrush(datas);
                }

                @Override
                public void cancleEditClickListen() {

                }
            });
            mProductUnitSelectDialogManager.show();
        }
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();

        // Only products the adapter marked as selected, each trimmed to the units with a positive
        // quantity.
        List<ProductChildBean> list = mAdapter.getSelectDatas();

        Intent intent = new Intent();
        // getSelectDatas builds an ArrayList, so the cast holds. The key intent_datas matches the
        // extra that initView reads, so the result can be passed back in on a later visit.
        intent.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) list);
        setResult(Activity.RESULT_OK, intent); // 布置好 Intent，直接设置返回值
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        // Presenter data is requested first, and autoRefresh is called only when the base class
        // provides a refresh layout.
        presenter.initData();
        if(refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    @Override
    public void loadProductCategoriesDatas(List<ProductCategoriesBean.Child> bean) {
        // Rebuilt on every call. It always starts with a 全部 entry with an empty code, followed by
        // one entry per category made from its name and id; a null or empty input leaves only 全部.
        categoriesList.clear();
        categoriesList.add(new BaseSelectBean("全部","",""));
        if (bean != null && bean.size() > 0) {
            for (ProductCategoriesBean.Child child : bean) {
                categoriesList.add(new BaseSelectBean(child.getName(),child.getId(),""));
            }
        }
    }

    @Override
    public void loadAllBrandsDatas(List<BrandsBean.Child> bean) {
        // Built the same way as categoriesList, from the brand list.
        brandsList.clear();
        brandsList.add(new BaseSelectBean("全部","",""));
        if (bean != null && bean.size() > 0) {
            for (BrandsBean.Child child : bean) {
                brandsList.add(new BaseSelectBean(child.getName(),child.getId(),""));
            }
        }
    }

    @Override
    public void loadData(int page, List<ProductChildBean> b) {
        // Page 1 starts a new result set, so old rows are dropped, while later pages append; when
        // b is null the list is only redrawn.
        if (page == 1) {
            datas.clear();
        }

        if(b != null){
            datas.addAll(refrushData(b));
        }

        mAdapter.refrush(datas);
    }

    /**
     * Mutates and returns the same page list b. For each product, quantities from the earlier
     * choice are copied in first, then every unit gets its sale type: Gift when isGift, otherwise
     * Normal. Example: on a gift screen, a product with units A and B gets both set to Gift.
     */
    private List<ProductChildBean> refrushData(List<ProductChildBean> b){

        for(int i = 0; i < b.size(); i++){
            ProductChildBean bean = getIntentProductChildBean(b.get(i));
            // After the merge, bean's unit list is b's own list, so this assignment keeps b
            // pointing at the merged units.
            if(bean != null)
                b.get(i).setProductUnitMaps(bean.getProductUnitMaps());


            List<ProductUnitMapsBean> pmu = b.get(i).getProductUnitMaps();

            for(int j = 0; j < pmu.size(); j++){
                if(isGift)
                  b.get(i).getProductUnitMaps().get(j).setProductSaleTypeKey("Gift");
                else
                  b.get(i).getProductUnitMaps().get(j).setProductSaleTypeKey("Normal");
            }

        }
        return b;
    }

    /**
     * 已选中的商品里查找适合的
     */
    private ProductChildBean getIntentProductChildBean(ProductChildBean b){

        // Finds the product by id among intentDatas. For each unit of the fresh product, it copies
        // the quantity of the chosen unit with the same unit id and stops the inner loop at the
        // first match, while units with no match keep the loaded quantity. Example: chosen A=3
        // with fresh A=0 and B=0 gives A=3 and B=0.
        if(intentDatas != null && intentDatas.size() > 0){
            for(ProductChildBean child : intentDatas){
                if(b.getProductId().equals(child.getProductId())){
                    List<ProductUnitMapsBean> intentUnit = child.getProductUnitMaps();

                    List<ProductUnitMapsBean> unitMaps = b.getProductUnitMaps();
                    for(int i = 0; i < unitMaps.size(); i++){
                        for(ProductUnitMapsBean znit : intentUnit){
                            if(unitMaps.get(i).getProductUnitId().equals(znit.getProductUnitId())){
                                unitMaps.get(i).setGoodsNum(znit.getGoodsNum());
                                break;
                            }
                        }
                    }
                    // The matched chosen product is given the fresh unit list, so it and b share
                    // one list. Null is returned when no product id matches or when intentDatas is
                    // null or empty.
                    child.setProductUnitMaps(unitMaps);
                    return child;
                }
            }
        }
        return null;
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        presenter.loadMore();
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // A refresh asks the presenter to load again from the start, while load-more at the line
        // above asks for the next page.
        presenter.loadData();
    }

    @Override
    public void destory() {
        super.destory();
        refreshFinish();
    }
}
