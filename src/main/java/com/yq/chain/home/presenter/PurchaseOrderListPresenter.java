/*
 * Pages through purchase orders for the list screen. loadData() resets to page 1, and loadMore()
 * requests the page held in pageInex. Each answer either gives the items to the view and advances
 * the counter, or reports that there is no data or no more data. The view's destory() is called
 * when every request finishes.
 */
package com.yq.chain.home.presenter;

import com.amap.api.location.AMapLocation;
import com.lzy.okgo.model.Response;
import com.yq.chain.bean.PurchaseOrderListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.home.modle.PurchaseOrderListModle;
import com.yq.chain.home.modle.PurchaseOrderListModleImpl;
import com.yq.chain.home.view.PurchaseOrderListView;
import com.yq.chain.utils.Utils;

public class PurchaseOrderListPresenter {
    PurchaseOrderListView view;
    PurchaseOrderListModle modle;

    /**
     * 1-based number of the next page to request; loadData() resets it to 1.
     */
    private int pageInex = 1;
    private AMapLocation location;
    private String keyWord = "";


    public PurchaseOrderListPresenter(PurchaseOrderListView view) {
        this.view = view;
        modle = new PurchaseOrderListModleImpl();
    }

    public void loadData(int page) {
        // Page numbers start at 1: page 1 skips 0 rows and page 3 skips 30, matching the model's
        // fixed page size of 15.
        modle.loadData((page - 1) * 15, new BaseJsonCallback<PurchaseOrderListBean>() {
            @Override
            public void onSuccess(Response<PurchaseOrderListBean> response) {
                try {
                    PurchaseOrderListBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {

                        PurchaseOrderListBean result = bean.getResult();
                        // A page is accepted only when the page count that Utils.getPageTotal
                        // derives from getTotalCount() is at least the requested page.
                        if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                            // The counter is incremented, not set from page, so it moves up once
                            // per accepted answer. After a refresh it goes from 1 to 2, and the
                            // next loadMore asks for page 2.
                            pageInex++;
                            view.loadData(result.getItems());
                        } else {
                            // On page 1, the view still receives the items, or null when there is
                            // no result, before the empty-data message. Later pages only show the
                            // no-more-data message and leave the counter unchanged.
                            if (page == 1) {
                                view.loadData(result != null ? result.getItems() : null);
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
                // Runs once the request ends, whether or not it succeeded, so destory() follows
                // every load.
                view.destory();
            }
        });
    }

    public void loadData() {
        pageInex = 1;
        loadData(pageInex);
    }

    public void loadMore() {
        loadData(pageInex);
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    public void setKeyword(String keyWord) {
        this.keyWord = keyWord;
    }
}
