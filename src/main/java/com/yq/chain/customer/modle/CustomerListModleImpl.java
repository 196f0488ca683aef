/*
 * Builds the query map for a paged customer search and sends it as a GET to the customers-by-type
 * endpoint; the callback receives the parsed CustomerBean response. Location fields come from the
 * AMap fix when one is given. Optional filters go in only when non-empty. Type, keyword, paging,
 * distance and the nearby flag are always sent.
 */
package com.yq.chain.customer.modle;

import com.yq.chain.BuildConfig;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.yq.chain.bean.CustomerBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CustomerListModleImpl implements CustomerListModle {


    @Override
    public void loadData(int i, String customerType, AMapLocation aMapLocation, String key, String region, boolean isOnlyNearBy, String districtsId, String storeGradeKey, String departmentId, String storeTypeId, BaseJsonCallback<CustomerBean> customerBeanBaseJsonCallback) {

        /**

         CustomerTypeKey

         Keywords

         Distance

         Longitude 查询起始位置经度

         Latitude 查询起始位置纬度

         SkipCount

         MaxResultCount

         Region 区域

         IsOnlyNearBy

         StoreGradeKey 门店等级

         DistrictsId 区域Id

         DepartmentId 所属部门Id

         StoreTypeId 门店类别Id

         */
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a null type into the literal text "null" rather than dropping
        // the key.
        map.put("CustomerTypeKey", "" + customerType);
        map.put("Keywords", key);

        // With a fix, coordinates are always sent; district code, district name and street go in
        // only when the fix has non-empty values for them.
        if (aMapLocation != null) {
            map.put("Longitude", "" + aMapLocation.getLongitude());
            map.put("Latitude", "" + aMapLocation.getLatitude());
            if (!StringUtils.isEmpty(aMapLocation.getAdCode()))
                map.put("DistrictsCode", aMapLocation.getAdCode());
            if (!StringUtils.isEmpty(aMapLocation.getDistrict()))
                map.put("DistrictsName", aMapLocation.getDistrict());
            if (!StringUtils.isEmpty(aMapLocation.getStreet()))
                map.put("StreetName", aMapLocation.getStreet());
        } else {
            // Without a fix, both coordinate keys are still sent, but as empty strings.
            map.put("Longitude", "");
            map.put("Latitude", "");
        }

        // This fixed distance value is sent on every request, whether or not isOnlyNearBy is set.
        map.put("Distance", "5000000");

        // The caller's offset is passed through unchanged; with 15 results per page, i = 30 asks
        // for the fourth page (items 31 to 45).
        map.put("SkipCount", "" + i);
        map.put("MaxResultCount", "15");

        // Each optional filter below is skipped when null or empty, so the server sees no key at
        // all instead of a blank one.
        if (!TextUtils.isEmpty(region))
            map.put("Region", "" + region);

        // Always sent, as the text "true" or "false".
        map.put("IsOnlyNearBy", "" + isOnlyNearBy);

        if (!TextUtils.isEmpty(districtsId))
            map.put("DistrictsId", "" + districtsId);

        if (!TextUtils.isEmpty(storeGradeKey))
            map.put("StoreGradeKey", "" + storeGradeKey);

        if (!TextUtils.isEmpty(departmentId))
            map.put("DepartmentId", "" + departmentId);

        if (!TextUtils.isEmpty(storeTypeId))
            map.put("StoreTypeId", "" + storeTypeId);

        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCustomersByTypePagedList", this, map, customerBeanBaseJsonCallback);

    }
}
