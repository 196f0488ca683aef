/*
 * Lets the user move the attendance check-in point to their current position on an AMap map. On
 * load it fetches the existing attendance setting, keeps its id and places a marker at the stored
 * coordinates. When a location fix is known, the camera frames both the marker and the user. The
 * top-right save action asks for confirmation first. It then posts the current location, plus the
 * id when one was loaded, and closes the screen on a success code. The activity forwards its
 * lifecycle calls to the map view.
 */
package com.yq.chain.me.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.AttendanceSettingBean;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//修改考勤地址
public class ChangeKqAddressActivity extends BaseActivity {

    /**
     * Assigned by ChangeKqAddressActivity_ViewBinding.
     */
    MapView mapView;
    private AMap aMap =null;//显示地图类；
    /**
     * Empty until the settings load; while it is empty, the save request leaves out the id.
     */
    private String idStr="";//地址的设置ID
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImmersionBar();
        setTopTitle("修改考勤位置");
        setTopRightTxt("保存");
        initMap(savedInstanceState);
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);

        // aMap is null on the first call, so the zoom step of 5 levels is applied only once.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomBy(5f));
        }
        //设置默认定位按钮是否显示
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        //设置为true表示启动显示定位蓝点
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> maps = new HashMap<>();
        // The empty map means no query parameters; BaseJsonCallback turns the body into an
        // AttendanceSettingBean.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/AttendanceSettings/GetAttendanceSettings", this, maps, new BaseJsonCallback<AttendanceSettingBean>() {
            @Override
            public void onSuccess(Response<AttendanceSettingBean> response) {
                try {
                    AttendanceSettingBean attendanceSettingBean=response.body();
                    if(attendanceSettingBean!=null&&attendanceSettingBean.isSuccess()){
                        AttendanceSettingBean body=attendanceSettingBean.getResult();
                        if(body!=null){
                            // Set before addMarker, so if the coordinates fail to parse, the id is
                            // still kept for saving.
                            idStr=body.getId();
                            addMarker(body);//加地图点标记

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
    }

    private void saveKqMothed() {
        // getJsonObj reads the location without checking it, so saving is refused until a fix
        // exists.
        if(aMap.getMyLocation()==null){
            showMsg("正在定位，请稍后再试");
            return;
        }
        Map<String, String> maps = new HashMap<>();
        // The JSON body is built at this moment from the current location fix.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/AttendanceSettings/Save", this,getJsonObj(), new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean baseMsgBean=response.body();
                    if(baseMsgBean!=null&&baseMsgBean.isSuccess()){
                        BaseMsgBean result=baseMsgBean.getResult();
                        // Only code "1" counts as success; other codes show the server message or
                        // a generic text, and the screen stays open.
                        if("1".equals(result.getCode())){
                            showMsg("修改成功");
                            finish();
                        }else {
                            if(!StringUtils.isEmpty(result.getMessage())){
                                showMsg(""+result.getMessage());
                            }else {
                                showMsg("修改失败");
                            }
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Coordinates are sent as strings through "" concatenation, for example a longitude of 116.4
     * becomes "116.4".
     */
    private JSONObject getJsonObj() {
        JSONObject jsonObject=new JSONObject();
        try {
            if(!StringUtils.isEmpty(idStr)){
                jsonObject.put("id",idStr);
            }
            jsonObject.put("longitude",""+aMap.getMyLocation().getLongitude());
            jsonObject.put("latitude",""+aMap.getMyLocation().getLatitude());
        }catch (Exception e){

        }
        return jsonObject;
    }

    /**
     * 右边的按钮点击事件
     */
    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        TiShiDialogManager manager=new TiShiDialogManager(this);
        manager.setContextTxt("确定要修改考勤位置吗？");
        // Saving happens only from the confirm button; cancel leaves everything as it is.
        manager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
            @Override
            public void okClickListen() {
                saveKqMothed();
            }

            @Override
            public void cancelClickListen() {

            }
        });
        manager.show();
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_change_kq_address;
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown, while on resume it is resumed
        // after the activity.
        if(mapView!=null){
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mapView!=null){
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mapView!=null){
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mapView!=null){
            // Map state goes into the same bundle that initMap later passes to onCreate when the
            // activity is recreated.
            mapView.onSaveInstanceState(outState);
        }

    }

    private void addMarker(AttendanceSettingBean settingBean) {
        // parseDouble throws on null or non-numeric stored values; initData's catch then swallows
        // it and no marker is added.
        double lon=   Double.parseDouble(settingBean.getLongitude());
        double lat=   Double.parseDouble(settingBean.getLatitude());
        // LatLng takes latitude first, so the order is swapped from the two reads above.
        LatLng latLng = new LatLng(lat, lon);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(""+settingBean.getName()).
                snippet(""+settingBean.getAttendanceTypeName()).icon(BitmapDescriptorFactory.fromResource(R.drawable.yq_kq_mark_def)).draggable(true).visible(true);
        aMap.addMarker(markerOptions);

        refrushMaps(latLng);
    }

    private void refrushMaps(LatLng latLng) {
        // Without a fix, the camera only centres on the point and keeps the current zoom.
        if(aMap.getMyLocation()==null){
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(aMap.getMyLocation().getLatitude(),aMap.getMyLocation().getLongitude()));
        builder.include(latLng);
        LatLngBounds latLngBounds = builder.build();
        // The bounds hold exactly two points and 30 is the padding around them, so both stay
        // inside the visible edge.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds,30));//让当前位置和考勤点都显示在地图上
    }
}
