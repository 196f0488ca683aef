/*
 * Callback through which a page of customer data reaches the list fragment.
 */
package com.yq.chain.customer.view;

import com.yq.chain.bean.CustomerBean;
import com.yq.chain.callback.BaseView;

public interface TempZDFragmentView extends BaseView {
    void loadData(CustomerBean pageData);
}
