/*
 * Builds and sends the network requests for creating a route through OkGoUtils. loadDepartmentData
 * sends a GET with no parameters. saveRoute assembles a JSON body from the route fields and one
 * entry per customer, then POSTs it. Each call passes this instance as the second argument, and
 * the caller learns the outcome only through the callback.
 */
package com.yq.chain.visit.modle;

import com.yq.chain.BuildConfig;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.bean.DepartmentBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddLuXianModleImpl implements AddLuXianModle {

    @Override
    public void loadDepartmentData(BaseJsonCallback<DepartmentBean> callback) {
        String url = BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyDepartments";
        Map<String, String> params = new HashMap<>();
        OkGoUtils.get(url, this, params, callback);
    }

    @Override
    public void saveRoute(String routeName, BaseSelectBean visitingOrderType, String companyDeptId,
                          String businessUserIds, String note, List<CustomerChild> customerChilds,
                          BaseJsonCallback<BaseMsgBean> callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("routeName", routeName);
            // The server key is filled from the selected item's getDesc(), not from its display
            // text or id.
            jsonObject.put("visitingOrderTypeKey", visitingOrderType.getDesc());
            jsonObject.put("departmentId", companyDeptId);
            jsonObject.put("usingUserIds", businessUserIds);
            jsonObject.put("note", note);
            JSONArray jsonArray = new JSONArray();
            // Items are added in the list's order, one object per customer, so an empty list still
            // sends an empty visitRouteItems array.
            for (CustomerChild customerChild : customerChilds) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("customerId", customerChild.getId());
                jsonObject1.put("customerTypeKey", customerChild.getCustomerTypeKey());
                // The position comes from each customer's own displayOrder value, not from its
                // index in the list.
                jsonObject1.put("displayOrder", customerChild.getDisplayOrder());
                jsonArray.put(jsonObject1);
            }
            jsonObject.put("visitRouteItems", jsonArray);

            String url = BuildConfig.BASE_URL + "/api/services/mobile/VisitRoute/Save";
            // The body is built completely before the POST, so the request is sent only if every
            // put above succeeded.
            OkGoUtils.post(url, this, jsonObject, callback);
        } catch (Exception e) {
        }
    }
}
