/*
 * Drives a paged sale order list. The setters store filter values. Each load checks that both
 * dates are set, asks the model for one page starting at a row offset, and passes the items or a
 * no-data message to the view. pageInex is the shared page cursor: loadData() resets it to 1, each
 * page within the reported page total moves it forward, and loadMore() requests the page it then
 * points to. Every path ends in view.destory(), either right after a failed date check or in the
 * request's onFinish.
 */
package com.yq.chain.sale.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.sale.modle.SaleOrderListModle;
import com.yq.chain.sale.modle.SaleOrderListModleImpl;
import com.yq.chain.sale.view.SaleOrderListView;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

public class SaleOrderListPresenter {


    SaleOrderListView view;
    /**
     * Next page for loadMore(). Only loadData() changes it: it is reset to 1 there and raised by
     * one after each page that lies within the total.
     */
    private int pageInex = 1;
    private String billStatusKey = "";
    private String businessUserId = "";//业务员id
    private String beginDate = "";//开始时间
    private String endDate = "";//结束时间
    private int type = 0;
    SaleOrderListModle modle;



    public SaleOrderListPresenter(SaleOrderListView view) {
        this.view = view;
        modle = new SaleOrderListModleImpl();
    }


    public void setType(int type) {
        this.type = type;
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

    /**
     * 加载订单列表
     */
    public void loadData(final int page) {
        // Both dates are required. If either is empty, no request is sent, and destory() is still
        // called so the view gets the same end-of-load call it would get from onFinish.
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
        // The row offset is (page - 1) * 15. Page 1 starts at row 0 and page 3 at row 30.
        modle.loadData((page - 1) * 15, type,billStatusKey, businessUserId, beginDate, endDate, new BaseJsonCallback<SaleOrderListBean>() {
            @Override
            public void onSuccess(Response<SaleOrderListBean> response) {
                try {
                    SaleOrderListBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        SaleOrderListBean data = bean.getResult();
                        // A page counts as loaded only when Utils.getPageTotal of the total count
                        // is at least the requested page. Only then does the cursor move on.
                        if (data != null && Utils.getPageTotal(data.getTotalCount()) >= page) {
                            pageInex++;
                            view.loadData(data.getItems());
                        } else {
                            // If page 1 has nothing in range, the view still gets the items, or
                            // null, so it can replace its list. A later page leaves the list as it
                            // is and only shows the no-more message.
                            if (page == 1) {
                                view.loadData(data != null ? data.getItems() : null);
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
        pageInex = 1;
        loadData(pageInex);
    }


    public void loadMore() {
        loadData(pageInex);
    }

}
