/*
 * View callback that receives the loaded list of competing-product entries.
 */
package com.yq.chain.customer.view;

import com.yq.chain.bean.CompetingChildBean;
import com.yq.chain.callback.BaseView;

import java.util.List;

public interface TempZDJpListView extends BaseView {

    void loadData(List<CompetingChildBean> datas);
}
