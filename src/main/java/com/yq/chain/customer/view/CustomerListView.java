/*
 * Callback through which a page of customer data reaches the screen.
 */
package com.yq.chain.customer.view;

import com.yq.chain.bean.CustomerBean;
import com.yq.chain.callback.BaseView;

public interface CustomerListView extends BaseView {
    void loadData(CustomerBean data);
}
