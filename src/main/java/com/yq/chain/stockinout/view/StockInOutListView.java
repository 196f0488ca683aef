/*
 * Declares the callback the list presenter uses to hand a loaded page of bills to the screen.
 */
package com.yq.chain.stockinout.view;

import com.yq.chain.bean.StockInOutListBean;
import com.yq.chain.callback.BaseView;

import java.util.List;

public interface StockInOutListView extends BaseView
{
    void loadData(List<StockInOutListBean.Child> list);
}
