/*
 * Declares the data source for one page of stock in/out records, which delivers its parsed result
 * to a BaseJsonCallback.
 */
package com.yq.chain.stockinout.modle;

import com.yq.chain.bean.StockInOutListBean;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface StockInOutListModle {
    void loadData(int skipCount, StoresDetailBean storesDetailBean, String warehouseId,String beginDate,String endDate, BaseJsonCallback<StockInOutListBean> callback);

}
