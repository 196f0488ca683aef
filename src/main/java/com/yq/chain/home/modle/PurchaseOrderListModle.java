/*
 * Declares the paged fetch of purchase orders, keyed by how many rows to skip.
 */
package com.yq.chain.home.modle;

import com.yq.chain.bean.PurchaseOrderListBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface PurchaseOrderListModle {

    void loadData(int skipCount, BaseJsonCallback<PurchaseOrderListBean> callback);
}
