/*
 * Callback through which the debt list presenter hands a page of rows to the screen.
 */
package com.yq.chain.sale.view;

import com.yq.chain.bean.ReceivableStatisticsListBean;
import com.yq.chain.callback.BaseView;

import java.util.List;

public interface ReceivableStatisticsListView extends BaseView {
    void loadData(List<ReceivableStatisticsListBean.Child> datas);
}
