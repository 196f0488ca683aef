/*
 * Callbacks a presenter uses to give the return order detail screen its loaded order and report
 * each finished order action.
 */
package com.yq.chain.sale.view;

import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.callback.BaseView;

public interface SaleReturnOrderDetailView extends BaseView {
    void loadData(SaleOrderDetailBean bean);
    void deleteSuccess();
    void executeSuccess();
    void submitSuccess();
    void reSubmitSuccess();
    void reVerifySuccess();
    void verifySuccess();
}
