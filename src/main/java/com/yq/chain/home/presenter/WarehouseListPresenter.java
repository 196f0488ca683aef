/*
 * Holds the filter state and paging of the warehouse stock screen. Each setter stores one filter
 * and reloads from page 1 at once. initData fills the category, brand and warehouse pickers
 * through separate requests. loadData(int) sends all current filters with the page's skip count,
 * and accepted pages move pageInex forward for loadMore.
 */
package com.yq.chain.home.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.BrandsBean;
import com.yq.chain.bean.ProductCategoriesBean;
import com.yq.chain.bean.WarehouseListBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.home.modle.WarehouseListModle;
import com.yq.chain.home.modle.WarehouseListModleImpl;
import com.yq.chain.home.view.WarehouseListView;
import com.yq.chain.utils.Utils;

public class WarehouseListPresenter {
    private WarehouseListView view;
    private WarehouseListModle modle;
    /**
     * All four filters default to empty strings, so a search with nothing chosen hands "" rather
     * than null to the model.
     */
    private String keyWords = "";
    private String productCategoryId = "";
    private String productBrandId = "";
    private String warehouseId = "";
    /**
     * Next page for loadMore; 1-based and reset to 1 by loadData().
     */
    private int pageInex = 1;

    public WarehouseListPresenter(WarehouseListView view) {
        this.view = view;
        modle = new WarehouseListModleImpl();
    }

    /**
     * Every setter reloads immediately, so changing a filter restarts paging at page 1 with the
     * new value. Setting two filters in a row starts two loads.
     */
    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
        loadData();
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
        loadData();
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
        loadData();
    }

    public void setProductBrandId(String productBrandId) {
        this.productBrandId = productBrandId;
        loadData();
    }

    /**
     * These requests run independently, with no progress indicator. Each answer reaches the view
     * on its own when its success flag is set, and any exception is ignored without a message.
     */
    public void initData() {
        modle.getProductCategories(new BaseJsonCallback<ProductCategoriesBean>() {
            @Override
            public void onSuccess(Response<ProductCategoriesBean> response) {
                try {
                    ProductCategoriesBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        view.loadProductCategoriesDatas(bean.getResult());
                    }
                } catch (Exception e) {
                }
            }
        });

        modle.getAllBrands(new BaseJsonCallback<BrandsBean>() {
            @Override
            public void onSuccess(Response<BrandsBean> response) {
                try {
                    BrandsBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        view.loadAllBrandsDatas(bean.getResult());
                    }
                } catch (Exception e) {
                }
            }
        });

        modle.getAllBrands(new BaseJsonCallback<BrandsBean>() {
            @Override
            public void onSuccess(Response<BrandsBean> response) {
                try {
                    BrandsBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        view.loadAllBrandsDatas(bean.getResult());
                    }
                } catch (Exception e) {
                }
            }
        });

        modle.getWarehouses(new BaseJsonCallback<WarehousesBean>() {
            @Override
            public void onSuccess(Response<WarehousesBean> response) {
                try {
                    WarehousesBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        view.loadWarehousesDatas(bean.getResult());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public void loadData(int page) {
        // The skip count uses the model's 15-row page, so page 2 skips 15. Filters are read when
        // the request is built, so a later setter call cannot change a request already sent.
        modle.loadData((page - 1) * 15, keyWords, warehouseId, productCategoryId, productBrandId, new BaseJsonCallback<WarehouseListBean>() {
            @Override
            public void onSuccess(Response<WarehouseListBean> response) {
                try {
                    WarehouseListBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        WarehouseListBean result = bean.getResult();
                        // The view receives the number of the page just loaded, so a page-1
                        // answer replaces the rows even when several loads overlap (the screen
                        // starts up to three). For example, it gets 1 after a refresh and 2 after
                        // the first loadMore.
                        if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                            view.loadData(page, result.getItems());
                            // The counter is set from the answered page, so it depends only on
                            // that answer; for example, after page 2 is accepted, loadMore asks
                            // for page 3.
                            pageInex = page + 1;
                        } else {
                            // On page 1, the view gets page 1 with the items, or null, before the
                            // empty-data message. Later pages only show the no-more-data message
                            // and leave pageInex unchanged, so the next loadMore requests the same
                            // page again.
                            if (page == 1) {
                                view.loadData(page, result != null ? result.getItems() : null);
                                view.showMsg("暂无数据");
                            } else {
                                view.showMsg("暂无更多数据");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after every request, including failed ones, so the view's destory() step
                // follows each load.
                view.destory();
            }
        });
    }

    /**
     * Refresh entry point, also reached through each filter setter; it resets the counter before
     * loading page 1.
     */
    public void loadData() {
        pageInex = 1;
        loadData(pageInex);
    }

    /**
     * Uses pageInex as the last accepted answer left it; if no answer has been accepted since the
     * reset, that is page 1 again.
     */
    public void loadMore() {
        loadData(pageInex);
    }
}
