/*
 * Declares the callback through which the receipt list screen receives a loaded batch of receipt
 * rows.
 */
package com.yq.chain.sale.view;

import com.yq.chain.bean.ReceiptListBean;
import com.yq.chain.callback.BaseView;

import java.util.List;

/**
 * 收款单请求view
 */

public interface ReceiptListView extends BaseView{

    void loadData(List<ReceiptListBean.Child> datas);
}
