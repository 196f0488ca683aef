/*
 * Builds the query for one page of sale orders from a settlement type, optional filters and an
 * item offset. It then issues a GET to the SaleOrder GetAll endpoint and delivers the list bean
 * through the caller's callback.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SaleOrderListModleImpl implements SaleOrderListModle {

    @Override
    public void loadData(int skipCount, int type, String billStatusKey, String businessUserId, String beginDate, String endDate, BaseJsonCallback<SaleOrderListBean> callback) {
        Map<String, String> map = new HashMap<String, String>();

        // type 1, 2 and 3 select the UnPaid, InThePayment and Paid settlement filters. Any other
        // value, such as 0, sends no SettlementStatusKey at all.
        switch (type) {
            case 1:
                map.put("SettlementStatusKey", "UnPaid");
                break;
            case 2:
                map.put("SettlementStatusKey", "InThePayment");
                break;
            case 3:
                map.put("SettlementStatusKey", "Paid");
                break;
        }
        // Optional filters are added only when StringUtils.isEmpty reports them as non-empty, so
        // blank filters are left out of the query.
        if (!StringUtils.isEmpty(businessUserId)) {
            map.put("BusinessUserId", "" + businessUserId);
        }
        if (!StringUtils.isEmpty(billStatusKey)) {
            map.put("BillStatusKey", "" + billStatusKey);
        }
        if (!StringUtils.isEmpty(beginDate)) {
            map.put("BeginDate", "" + beginDate);
        }
        if (!StringUtils.isEmpty(endDate)) {
            map.put("EndDate", "" + endDate);
        }
        // IsNeedDeliver is always sent as 2, and the page size is fixed at 15. skipCount is an
        // item offset, so the third page is skipCount 30.
        map.put("IsNeedDeliver", "2");
        map.put("SkipCount", "" + skipCount);
        map.put("MaxResultCount", "15");


        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/GetAll", this, map, callback);
    }
}
