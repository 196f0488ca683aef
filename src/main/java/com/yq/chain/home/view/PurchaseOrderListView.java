/*
 * View contract through which a presenter hands loaded purchase order rows to the screen.
 */
package com.yq.chain.home.view;

import com.yq.chain.bean.PurchaseOrderListBean;
import com.yq.chain.callback.BaseView;

import java.util.List;

public interface PurchaseOrderListView extends BaseView {
    void loadData(List<PurchaseOrderListBean.Child> datas);
}
