/*
 * Builds the query for the paged delivery order list and fetches it with a GET to
 * SaleOrder/GetAll. A preset index picks the bill and delivery status filters. Optional business
 * user, bill status and date filters are then added, and fixed delivery and paging fields complete
 * the map.
 */
package com.yq.chain.sale.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class DeliverOrderListModleImpl implements SaleOrderListModle {

    @Override
    public void loadData(int skipCount, int type, String billStatus, String businessUserId, String startDate, String endDate, BaseJsonCallback<SaleOrderListBean> callback) {
        Map<String, String> map = new HashMap<>();
        // type 0, and any value outside 1 to 4, adds no status filter. 1 combines Approved bill
        // status with Deliverable delivery status. 2 filters on Submited, 3 on Delivering and 4 on
        // Delivered.
        switch (type) {
            case 0:
                break;
            case 1:
                map.put("BillStatusKey", "Approved");//已审核
                map.put("DeliverStatusKey", "Deliverable");
                break;
            case 2:
                map.put("BillStatusKey", "Submited");
                break;
            case 3:
                map.put("DeliverStatusKey", "Delivering");
                break;
            case 4:
                map.put("DeliverStatusKey", "Delivered");
                break;
        }

        if (!StringUtils.isEmpty(businessUserId)) {
            map.put("BusinessUserId", businessUserId + "");
        }
        // Runs after the switch, so a non-empty billStatus replaces any BillStatusKey the preset
        // set. For type 1 with billStatus "Submited", the query carries Submited and still
        // Deliverable.
        if (!StringUtils.isEmpty(billStatus)) {
            map.put("BillStatusKey", billStatus + "");
        }
        if (!StringUtils.isEmpty(startDate)) {
            // Dates go under BeginDate and EndDate, and each is added only if not empty.
            map.put("BeginDate", startDate + "");
        }
        if (!StringUtils.isEmpty(endDate)) {
            map.put("EndDate", endDate + "");
        }
        map.put("IsNeedDeliver", "1");
        // SkipCount is an item offset and pages hold 15 items. For example, skipCount 30 asks for
        // the third page, items 31 to 45.
        map.put("SkipCount", skipCount + "");
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/GetAll", this, map, callback);
    }

}
