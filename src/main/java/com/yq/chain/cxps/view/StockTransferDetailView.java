/*
 * Callbacks the detail screen implements: one delivers a loaded bill, and the others report that
 * an action on it succeeded.
 */
package com.yq.chain.cxps.view;

import com.yq.chain.bean.StockTransferDetailBean;
import com.yq.chain.callback.BaseView;

public interface StockTransferDetailView extends BaseView {
    void loadData(StockTransferDetailBean detailBean);

    void unSubmitSuccess();

    void submitSuccess();

    void verifySuccess();

    void unVerifySuccess();

    void executeSuccess();

    void deleteSuccess();
}
