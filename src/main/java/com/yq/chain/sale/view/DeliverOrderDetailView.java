/*
 * Callbacks the presenter uses to hand the activity the loaded order and report each successful
 * order action.
 */
package com.yq.chain.sale.view;

import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.callback.BaseView;

public interface DeliverOrderDetailView extends BaseView {

    void loadData(SaleOrderDetailBean bean );

    void deleteSuccess();
    void submitSuccess();
    void reSubmitSuccess();
    void verifySuccess();
    void reVerifySuccess();
    void deliveringSuccess();
    void dispatchedSuccess();

}
