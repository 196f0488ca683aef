/*
 * Contract for the store form. It loads store-grade options and the district cascade, then creates
 * a store or updates a store or dealer record. Both update methods take the record id and row
 * version in addition to the form fields; dealerUpdata has no isChecked flag. Results come back
 * through callbacks, not return values.
 */
package com.yq.chain.customer.modle;

import com.amap.api.location.AMapLocation;
import com.lzy.okgo.callback.StringCallback;
import com.yq.chain.bean.BaseAddZDMsgBean;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.ProCityCunBean;
import com.yq.chain.callback.BaseJsonCallback;

public interface TempZDAddMDModle {

    void loadDataStoreGrade(StringCallback baseJsonCallback);

    void loadDataDistricts(BaseJsonCallback<ProCityCunBean> baseJsonCallback);

    void storeAdd(String imageIds, String name, String man, String phone, String address, String phone1, String storeTypeId, AMapLocation aMapLocation, BaseSelectBean gradeInfo, ProCityCunBean.Child cunInfo, boolean isChecked, BaseJsonCallback<BaseAddZDMsgBean> baseJsonCallback);

    void storeUpdata(String id, String rowver, String image, String name, String man, String phone, String address, String phone1, String storeTypeId, AMapLocation aMapLocation, BaseSelectBean gradeInfo, ProCityCunBean.Child cunInfo, boolean isChecked, BaseJsonCallback<BaseAddZDMsgBean> baseJsonCallback);

    void dealerUpdata(String id, String rowver, String image, String name, String man, String phone, String address, String phone1, String storeTypeId, AMapLocation aMapLocation, BaseSelectBean gradeInfo, ProCityCunBean.Child cunInfo, BaseJsonCallback<BaseAddZDMsgBean> baseJsonCallback);

}
