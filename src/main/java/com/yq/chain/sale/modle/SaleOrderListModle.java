package com.yq.chain.sale.modle;

import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface SaleOrderListModle  {

    /**
     * @param skipCount   跳跃请求
     * @param type        订单类型
     * @param billStatusKey  单据状态key
     * @param businessUserId 员工id
     * @param beginDate      开始日期
     * @param endDate        结束日期
     * @param callback       返回回调
     */
    void loadData(int skipCount, int type, String billStatusKey, String businessUserId, String beginDate, String endDate, BaseJsonCallback<SaleOrderListBean> callback);
}
