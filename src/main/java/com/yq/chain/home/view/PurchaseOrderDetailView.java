/*
 * Callbacks the presenter uses to give the detail screen its loaded order and to report each
 * successful status action.
 */
package com.yq.chain.home.view;

import com.yq.chain.bean.PurchaseOrderDetailBean;
import com.yq.chain.callback.BaseView;

public interface PurchaseOrderDetailView extends BaseView {
    void loadData(PurchaseOrderDetailBean detailBean);

    void unSubmitSuccess();

    void submitSuccess();

    void verifySuccess();

    void unVerifySuccess();

    void executeSuccess();
}
