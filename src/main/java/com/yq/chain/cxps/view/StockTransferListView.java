/*
 * Declares the callback through which the presenter hands a loaded bill page to the list screen.
 */
package com.yq.chain.cxps.view;

import com.yq.chain.bean.StockTransferListBean;
import com.yq.chain.callback.BaseView;

public interface StockTransferListView  extends BaseView {

    /**
     * StockTransferListActivity appends the page's items to its list.
     */
    void loadData(StockTransferListBean bean);
}
