package com.yq.chain.customerfee.view;

import com.yq.chain.bean.CustomerFeeListBean;
import com.yq.chain.callback.BaseView;

import java.util.List;

/**
 * 费用列表
 */
public interface CustomerFeeListView extends BaseView {
    //加载数据
    void loadData(List<CustomerFeeListBean.Child> datas);
}
