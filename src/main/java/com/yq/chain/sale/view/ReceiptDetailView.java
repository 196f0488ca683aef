/*
 * Callbacks through which the receipt detail screen receives the loaded receipt and one success
 * signal for each status action.
 */
package com.yq.chain.sale.view;

import com.yq.chain.bean.ReceiptDetailBean;
import com.yq.chain.callback.BaseView;

public interface ReceiptDetailView extends BaseView {

    void loadData(ReceiptDetailBean bean);
    void deleteSuccess();
    void submitSuccess();
    void reSubmitSuccess();
    void verifySuccess();
    void reVerifySuccess();
    void executeSuccess();


}
