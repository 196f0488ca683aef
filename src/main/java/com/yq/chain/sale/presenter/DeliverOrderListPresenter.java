/*
 * Pages through delivery orders for a list screen. Setters store the filters, loadData() restarts
 * at page one, loadMore() asks for the next page, and each reply's items go to a
 * SaleOrderListView. pageInex is the only paging state, and it advances only when the requested
 * page falls within the total page count. view.destory is called whenever a load ends: after a
 * request finishes, or immediately when a date is missing.
 */
package com.yq.chain.sale.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.sale.modle.DeliverOrderListModleImpl;
import com.yq.chain.sale.modle.SaleOrderListModle;
import com.yq.chain.sale.view.SaleOrderListView;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

public class DeliverOrderListPresenter {
    /**
     * This is the next page to request, counted from 1. loadMore reads it, and an accepted page
     * increments it.
     */
    private int pageInex = 1;
    /**
     * The filters start as 0 and empty strings until the setters run. Both dates must be set
     * before any request is sent.
     */
    private int type = 0;
    private String billStatusKey = "";
    private String businessUserId = "";
    private String beginDate = "";
    private String endDate = "";
    SaleOrderListView view;
    SaleOrderListModle modle;

    public DeliverOrderListPresenter(SaleOrderListView view) {
        this.view = view;
        this.modle = new DeliverOrderListModleImpl();
    }

    public void setBillStatusKey(String billStatusKey) {
        this.billStatusKey = billStatusKey;
    }

    public void setBusinessUserId(String businessUserId) {
        this.businessUserId = businessUserId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setType(int type) {
        this.type = type;
    }


    public void loadData(final int page) {

        // Both dates are required. If either is missing, a prompt is shown, destory is called and
        // no request is made.
        if (StringUtils.isEmpty(beginDate)) {
            view.showMsg("请选择开始时间");
            view.destory();
            return;
        }
        if (StringUtils.isEmpty(endDate)) {
            view.showMsg("请选择结束时间");
            view.destory();
            return;
        }

        // (page - 1) * 15 turns the page number into an item offset; for example, page 2 skips 15
        // rows.
        modle.loadData((page - 1) * 15, type, billStatusKey, businessUserId, beginDate, endDate, new BaseJsonCallback<SaleOrderListBean>() {
            @Override
            public void onSuccess(Response<SaleOrderListBean> response) {
                try {
                    SaleOrderListBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        SaleOrderListBean result = bean.getResult();

                        // A page is accepted only when the result is non-null and
                        // Utils.getPageTotal of the total count is at least the requested page.
                        // Only then does pageInex advance and the items reach the view.
                        if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                            pageInex++;
                            view.loadData(result.getItems());
                        } else {
                            // Past the last page, page 1 still passes its items, or null, to the
                            // view and reports no data. Later pages skip view.loadData and only
                            // show the no-more-data message.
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
                view.destory();
            }
        });
    }

    public void loadData() {
        // Refreshing resets pageInex before the request. Once page 1 is accepted, pageInex becomes
        // 2, so the next loadMore skips 15 rows.
        pageInex = 1;
        loadData(pageInex);
    }

    /**
     * pageInex changes only when a reply is accepted, so calling loadMore again before that
     * requests the same page again.
     */
    public void loadMore() {
        loadData(pageInex);
    }

}
