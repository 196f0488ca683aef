/*
 * Backs the store form with five calls: two GET lookups that fill the pickers, and three write
 * calls that turn form fields into a JSON body. storeAdd POSTs to the add endpoint. storeUpdata
 * and dealerUpdata PUT to separate update endpoints and also send the id and rowVer. In each write
 * call, the grade's desc becomes storeGradeKey, the district child's value becomes districtsId,
 * and coordinates are sent as strings.
 */
package com.yq.chain.customer.modle;

import com.yq.chain.BuildConfig;
import com.amap.api.location.AMapLocation;
import com.lzy.okgo.callback.StringCallback;
import com.yq.chain.bean.BaseAddZDMsgBean;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.ProCityCunBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TempZDAddMDModleImpl implements TempZDAddMDModle {

    /**
     * Lists the StoreGrade enum items; the raw StringCallback means the caller receives the body
     * as text and parses it itself.
     */
    @Override
    public void loadDataStoreGrade(StringCallback baseJsonCallback) {

        Map<String, String> map = new HashMap<>();
        map.put("enumTypeKey", "StoreGrade");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SysDict/GetEnumItems", this, map, baseJsonCallback);
    }

    @Override
    public void loadDataDistricts(BaseJsonCallback<ProCityCunBean> baseJsonCallback) {
        // The district cascade takes no query parameters, so an empty map is passed.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetDistrictsCascaderItems", this, new HashMap<>(), baseJsonCallback);
    }

    /**
     * Precondition: gradeInfo, cunInfo and aMapLocation must be non-null. A null one throws inside
     * the try, the empty catch swallows it, no request is sent and the callback never fires.
     */
    @Override
    public void storeAdd(String imageIds, String name, String man,
                         String phone, String address, String phone1,
                         String storeTypeId, AMapLocation aMapLocation, BaseSelectBean gradeInfo, ProCityCunBean.Child cunInfo, boolean isChecked, BaseJsonCallback<BaseAddZDMsgBean> baseJsonCallback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", name);
            jsonObject.put("storeTypeId", storeTypeId);
            // The grade's desc field, not its display text, is what the server receives as
            // storeGradeKey.
            jsonObject.put("storeGradeKey", gradeInfo.getDesc());
            jsonObject.put("districtsId", cunInfo.getValue());
            jsonObject.put("linkMan", man);
            jsonObject.put("phone", phone);
            jsonObject.put("telephone", phone1);
            // Coordinates are concatenated into strings, so the JSON holds text rather than
            // numbers.
            jsonObject.put("longitude", "" + aMapLocation.getLongitude());
            jsonObject.put("latitude", "" + aMapLocation.getLatitude());
            jsonObject.put("address", address);
            // isChecked is stored as the boolean isEffective; only storeAdd and storeUpdata send
            // it.
            jsonObject.put("isEffective", isChecked);
            jsonObject.put("imageId", imageIds);

            // The new store is POSTed as a JSON body, and the reply is parsed into a
            // BaseAddZDMsgBean.
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Store/Add", this, jsonObject, baseJsonCallback);
        } catch (Exception e) {
        }
    }

    /**
     * Same body as storeAdd plus id and rowVer, sent as a PUT. It needs the same non-null grade,
     * district and location, or it silently sends nothing.
     */
    @Override
    public void storeUpdata(String id, String rowver, String image, String name, String man,
                            String phone, String address, String phone1, String storeTypeId, AMapLocation aMapLocation,
                            BaseSelectBean gradeInfo, ProCityCunBean.Child cunInfo, boolean isChecked, BaseJsonCallback<BaseAddZDMsgBean> baseJsonCallback) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            // The row version read with the record is echoed back alongside the id.
            jsonObject.put("rowVer", rowver);
            jsonObject.put("name", name);
            jsonObject.put("storeTypeId", storeTypeId);
            jsonObject.put("storeGradeKey", gradeInfo.getDesc());
            jsonObject.put("districtsId", cunInfo.getValue());
            jsonObject.put("linkMan", man);
            jsonObject.put("phone", phone);
            jsonObject.put("telephone", phone1);
            jsonObject.put("longitude", "" + aMapLocation.getLongitude());
            jsonObject.put("latitude", "" + aMapLocation.getLatitude());
            jsonObject.put("address", address);
            jsonObject.put("isEffective", isChecked);
            jsonObject.put("imageId", image);

            OkGoUtils.put(BuildConfig.BASE_URL + "/api/services/mobile/Store/Update", this, jsonObject, baseJsonCallback);
        } catch (Exception e) {
        }
    }

    /**
     * Same fields as storeUpdata except isEffective, sent to the dealer update endpoint; null
     * grade, district or location again stops the request silently.
     */
    @Override
    public void dealerUpdata(String id, String rowver, String image, String name, String man,
                             String phone, String address, String phone1, String storeTypeId, AMapLocation aMapLocation,
                             BaseSelectBean gradeInfo, ProCityCunBean.Child cunInfo, BaseJsonCallback<BaseAddZDMsgBean> baseJsonCallback) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("rowVer", rowver);
            jsonObject.put("name", name);
            jsonObject.put("storeTypeId", storeTypeId);
            jsonObject.put("storeGradeKey", gradeInfo.getDesc());
            jsonObject.put("districtsId", cunInfo.getValue());
            jsonObject.put("linkMan", man);
            jsonObject.put("phone", phone);
            jsonObject.put("telephone", phone1);
            jsonObject.put("longitude", "" + aMapLocation.getLongitude());
            jsonObject.put("latitude", "" + aMapLocation.getLatitude());
            jsonObject.put("address", address);
            jsonObject.put("imageId", image);

            // storeTypeId is still included in the body even though this updates a dealer.
            OkGoUtils.put(BuildConfig.BASE_URL + "/api/services/mobile/Store/UpdateDealer", this, jsonObject, baseJsonCallback);
        } catch (Exception e) {
        }
    }


}
