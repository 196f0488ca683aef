/*
 * Callback through which a loaded CustomerBean page reaches the view.
 */
package com.yq.chain.customer.view;

import com.yq.chain.bean.CustomerBean;
import com.yq.chain.callback.BaseView;

public interface TempJXSFragmentView extends BaseView {

    void loadData(CustomerBean data);
}
