/*
 * Sends the same paged GET to the customers-by-type endpoint as the general customer list, but the
 * customer type is fixed to Dealer and the caller's msg becomes the keyword. Coordinates are sent
 * when a location fix exists and as empty strings otherwise. Optional filters are added only when
 * non-empty.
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

public class TempJXSFragmentModleImpl implements TempJXSFragmentModle {
    @Override
    public void loadData(int i, String msg, AMapLocation aMapLocation, String region, boolean isOnlyNearBy, String districtsId, String storeGradeKey, String departmentId, String storeTypeId, BaseJsonCallback<CustomerBean> baseJsonCallback) {
        Map<String,String> map = new HashMap<>();
        // The type key is hard-coded, so this model can only return dealers.
        map.put("CustomerTypeKey","Dealer");
        map.put("Keywords",msg);

        // District code, district name and street are added only when the fix has non-empty
        // values; coordinates are always present.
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
            map.put("Longitude", "");
            map.put("Latitude", "");
        }

        map.put("Distance", "5000000");
        // Offset from the caller; pages hold up to 15 rows, so i = 15 requests the second page.
        map.put("SkipCount", "" + i);
        map.put("MaxResultCount", "15");

        // Region, district, grade, department and store-type filters are omitted entirely when
        // null or empty.
        if (!TextUtils.isEmpty(region))
            map.put("Region", "" + region);

        map.put("IsOnlyNearBy", "" + isOnlyNearBy);

        if (!TextUtils.isEmpty(districtsId))
            map.put("DistrictsId", "" + districtsId);

        if (!TextUtils.isEmpty(storeGradeKey))
            map.put("StoreGradeKey", "" + storeGradeKey);

        if (!TextUtils.isEmpty(departmentId))
            map.put("DepartmentId", "" + departmentId);

        if (!TextUtils.isEmpty(storeTypeId))
            map.put("StoreTypeId", "" + storeTypeId);

        // The response is parsed into a CustomerBean and passed to baseJsonCallback.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCustomersByTypePagedList",this,map,baseJsonCallback);
    }
}
