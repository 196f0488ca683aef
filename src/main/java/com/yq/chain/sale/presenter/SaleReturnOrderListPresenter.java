/*
 * Drives a paged sale return order list. It follows the sale order list presenter, but also sends
 * a customer id filter, and reuses SaleOrderListView and SaleOrderListBean. The setters store the
 * filters. Each load requires both dates, requests one page by row offset, and passes the items or
 * a no-data message to the view. pageInex is reset by loadData(), moved forward after each page
 * within the reported page total, and read by loadMore().
 */
package com.yq.chain.sale.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.sale.modle.SaleReturnOrderListModle;
import com.yq.chain.sale.modle.SaleReturnOrderListModleImpl;
import com.yq.chain.sale.view.SaleOrderListView;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

public class SaleReturnOrderListPresenter {


    SaleOrderListView view;
    private int pageInex = 1;
    /**
     * Starts empty, and only setCustomerId changes it, so an empty string is sent until a
     * non-empty id has been set.
     */
    private String customerId = "";
    private String billStatusKey = "";
    private String businessUserId = "";//业务员id
    private String beginDate = "";//开始时间
    private String endDate = "";//结束时间
    private int type = 0;
    SaleReturnOrderListModle modle;



    public SaleReturnOrderListPresenter(SaleOrderListView view) {
        this.view = view;
        modle = new SaleReturnOrderListModleImpl();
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
        // With either date empty, no request is made; destory() still ends the load for the view.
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
        // The customer id goes second, between the offset and type. Page 2 starts at offset (2 -
        // 1) * 15 = 15.
        modle.loadData((page - 1) * 15,customerId, type,billStatusKey, businessUserId, beginDate, endDate, new BaseJsonCallback<SaleOrderListBean>() {
            @Override
            public void onSuccess(Response<SaleOrderListBean> response) {
                try {
                    SaleOrderListBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        SaleOrderListBean data = bean.getResult();
                        // The page must not be beyond Utils.getPageTotal of the total count. Only
                        // then are the items shown and the cursor moved on.
                        if (data != null && Utils.getPageTotal(data.getTotalCount()) >= page) {
                            pageInex++;
                            view.loadData(data.getItems());
                        } else {
                            // An empty page 1 still sends its items, or null, to the view. A later
                            // page only shows the no-more message.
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

    public void setCustomerId(String customerId) {
        // Empty input is ignored, so once a customer filter is set, this setter cannot clear it.
        if (!StringUtils.isEmpty(customerId)) {
            this.customerId = customerId;

        }
    }
}
