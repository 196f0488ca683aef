/*
 * Contract for fetching one page of customers, filtered by type, keyword, location, region, nearby
 * flag, district, grade, department and store type; results arrive through the callback, not as a
 * return value.
 */
package com.yq.chain.customer.modle;

import com.amap.api.location.AMapLocation;
import com.yq.chain.bean.CustomerBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface CustomerListModle {

    void loadData(int skipCount, String typeKey, AMapLocation aMapLocation,
                  String key, String region, boolean isOnlyNearBy, String districtsId, String storeGradeKey, String departmentId, String storeTypeId, BaseJsonCallback<CustomerBean> customerBeanBaseJsonCallback);

}
