/*
 * Callback through which the order-list presenter hands each loaded batch of orders to the screen.
 */
package com.yq.chain.sale.view;

import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.callback.BaseView;

import java.util.List;

/**
 *终端销售订单列表
 */
public interface SaleOrderListView extends BaseView {

    void loadData(List<SaleOrderListBean.Child> list);
}
