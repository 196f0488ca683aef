/*
 * Declares the paged, filtered list request for stock transfers, answered through a
 * StockTransferListBean callback.
 */
package com.yq.chain.cxps.modle;

import com.yq.chain.bean.StockTransferListBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface StockTransferListModle {

    void loadData(int skipCount, String billStatusKey, String beginDate, String endDate,
                  BaseJsonCallback<StockTransferListBean> callback);
}
