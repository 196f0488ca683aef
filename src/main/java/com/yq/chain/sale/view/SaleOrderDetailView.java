/*
 * Callbacks the order-detail screen implements so its presenter can hand over loaded detail data
 * and report each finished action.
 */
package com.yq.chain.sale.view;

import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.callback.BaseView;

/**
 *订单详情
 */
public interface SaleOrderDetailView extends BaseView {

    void loadData(SaleOrderDetailBean bean);

    void executeSuccess();

    void deleteSuccess();

    void verifySuccess();

    void reVerifySuccess();

    void reSubmitSuccess();

    void submitSuccess();
}
