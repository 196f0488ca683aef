/*
 * Callbacks the presenter uses to hand area and grade lists, and the save result, back to the
 * store form.
 */
package com.yq.chain.customer.view;

import com.yq.chain.bean.BaseAddZDMsgBean;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.ProCityCunBean;
import com.yq.chain.callback.BaseView;

import java.util.List;

public interface TempZDAddMDView extends BaseView {

    /**
     * 所属区域
     */
    void loadDataAreas(List<ProCityCunBean.Child> bean);

    /**
     * 门店等级
     */
    void loadDataStoreGrade(List<BaseSelectBean> datas);

    /**
     * Reports the add outcome and the saved store's entry.
     */
    void storeAddSuccess(boolean isSuccess, BaseAddZDMsgBean.Child child);

}
