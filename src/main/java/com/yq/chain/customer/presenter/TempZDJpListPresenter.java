/*
 * Pages the competing-product records for one visit, 15 per page, into TempZDJpListView.
 * loadData() restarts from page 1 and loadMore() continues from pageInex, which only advances once
 * the total confirms the page. Every request ends with view.destory().
 */
package com.yq.chain.customer.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.CompetingProductBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.customer.modle.TempZDJpListModle;
import com.yq.chain.customer.modle.TempZDJpListModleImpl;
import com.yq.chain.customer.view.TempZDJpListView;
import com.yq.chain.utils.Utils;

public class TempZDJpListPresenter {

    TempZDJpListView view;
    TempZDJpListModle modle;

    private int pageInex = 1;

    /**
     * Starts empty and is sent with every request until setVisitId replaces it.
     */
    private String visitId = "";

    public TempZDJpListPresenter(TempZDJpListView view) {
        this.view = view;
        modle = new TempZDJpListModleImpl();
    }

    /**
     * Turns the 1-based page into a start index of (page - 1) * 15, so page 2 starts at 15.
     */
    public void loadData(final int page) {
        modle.loadData((page - 1) * 15, visitId, new BaseJsonCallback<CompetingProductBean>() {


            @Override
            public void onSuccess(Response<CompetingProductBean> response) {
                try {
                    CompetingProductBean bean = response.body();
                    if (bean == null || !bean.isSuccess()) {
                        return;
                    }
                    CompetingProductBean msg = bean.getResult();
                    if (msg != null && Utils.getPageTotal(msg.getTotalCount()) >= page) {
                        pageInex++;
                        // Only the item list reaches the view, not the whole result.
                        view.loadData(msg.getItems());
                    } else {
                        if (page == 1) {
                            // The null check keeps an empty first page from throwing, so the view
                            // receives null and then "no data".
                            view.loadData(msg != null ? msg.getItems() : null);
                            view.showMsg("暂无数据");
                        } else {
                            view.showMsg("暂无更多数据");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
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

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }
}
