/*
 * Drives the customer fee list screen. It keeps filter state set by the view, checks that both
 * dates are chosen, turns page numbers into skip offsets for the model, and sends items or
 * messages back to the view. loadData() restarts at page 1, while loadMore() requests the page
 * held in pageInex, which advances only after an accepted page. view.destory() runs after
 * validation failures as well as after requests.
 */
package com.yq.chain.customerfee.presenter;

import com.lzy.okgo.model.Response;
import com.yq.chain.bean.CustomerFeeListBean;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.customerfee.modle.CustomerFeeListModle;
import com.yq.chain.customerfee.modle.CustomerFeeListModleImpl;
import com.yq.chain.customerfee.view.CustomerFeeListView;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

public class CustomerFeeListPresenter {
    CustomerFeeListModle modle;
    /**
     * Next page to request, counted from 1.
     */
    private int pageInex = 1;
    CustomerFeeListView view;
    private String businessUserId = "", beginDate = "", endDate = "";
    private StoresDetailBean storesDetailBean;

    public CustomerFeeListPresenter(CustomerFeeListView view) {
        this.view = view;
        modle = new CustomerFeeListModleImpl();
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

    public void loadData(final int page) {
        String customerId = "";
        // With no store set, customerId stays empty and the model leaves out the CustomerId
        // filter.
        if (storesDetailBean != null) {
            customerId = storesDetailBean.getCustomerId();
        }
        if (StringUtils.isEmpty(beginDate)) {
            view.showMsg("请选择开始时间");
            // destory is called here as well as in onFinish, so the view gets it whether or not a
            // request is sent.
            view.destory();
            return;
        }
        if (StringUtils.isEmpty(endDate)) {
            view.showMsg("请选择结束时间");
            view.destory();
            return;
        }
        // For example, page 3 becomes a skip of 30.
        modle.loadData((page - 1) * 15, customerId, businessUserId, beginDate, endDate, new BaseJsonCallback<CustomerFeeListBean>() {
            @Override
            public void onSuccess(Response<CustomerFeeListBean> response) {
                try {
                    CustomerFeeListBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        CustomerFeeListBean result = bean.getResult();
                        // A page is accepted only when Utils.getPageTotal of the total count is at
                        // least the requested page. Otherwise it is treated as being past the end.
                        if (null != result && Utils.getPageTotal(result.getTotalCount()) >= page) {
                            pageInex++;
                            view.loadData(result.getItems());
                        } else {
                            if (page == 1) {
                                // On page 1 the view still receives the items, or null when result
                                // is null, before the no-data message is shown.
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
        pageInex = 1;
        loadData(pageInex);
    }

    public void loadMore() {
        loadData(pageInex);
    }

    public void setStoresDetailBean(StoresDetailBean storesDetailBean) {
        this.storesDetailBean = storesDetailBean;
    }
}
