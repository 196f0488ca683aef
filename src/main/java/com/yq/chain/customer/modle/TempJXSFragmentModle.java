/*
 * Contract for fetching a page of dealer customers by keyword, location and optional region,
 * district, grade, department and store-type filters.
 */
package com.yq.chain.customer.modle;

import com.amap.api.location.AMapLocation;
import com.yq.chain.bean.CustomerBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface TempJXSFragmentModle {

    void loadData(int skipCount, String msg, AMapLocation aMapLocation, String region,
                  boolean isOnlyNearBy, String districtsId, String storeGradeKey,
                  String departmentId, String storeTypeId, BaseJsonCallback<CustomerBean> baseJsonCallback);
}
