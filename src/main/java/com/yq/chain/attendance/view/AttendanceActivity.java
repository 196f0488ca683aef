/*
 * Shows a map-based attendance screen that records a sign-in or sign-out with the current location
 * and, when required, a photo. initView reads the mode and store type from the intent, sets up the
 * map and starts location through MapLocationUtils. onLocationChanged then fills the place name
 * and address and recenters the map. The photo button passes place, address and distance text to
 * launchCameraMask, and onCameraPic uploads the shot and keeps its file id in imgId. The submit
 * button posts location, address, store type and imgId, and on success returns the mode to the
 * caller and finishes.
 */
package com.yq.chain.attendance.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BasePhotoActivity;
import com.yq.chain.bean.ImgBean;
import com.yq.chain.bean.NeedPhotoBean;
import com.yq.chain.bean.SignInBean;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.CameraCallbcak;
import com.yq.chain.dialog.LoadingDialogUtils;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MapLocationUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.io.File;

import org.json.JSONObject;

public class AttendanceActivity extends BasePhotoActivity implements AMapLocationListener, CameraCallbcak {

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.iv_zxj)
    ImageView ivZxj;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.btn_qd)
    Button btn_qd;


    /**
     * Assigned once in initView from mapView and reused afterwards. signInOrOut reads the
     * coordinates it sends from this map's current location.
     */
    private AMap aMap = null;
    /**
     * File id of the uploaded photo. It stays empty until an upload succeeds, and an empty value
     * blocks submission when the user's settings demand a photo.
     */
    private String imgId = "";
    /**
     * Read from intent_type in initView. Any value other than 2 is treated as sign-in throughout
     * this class.
     */
    private int type = 0;//签到 0  签退 2
    /**
     * Taken from intent_store_type and sent unchanged in the save request; it is null when that
     * extra is absent.
     */
    private String attendanceSchedulingType = "";//门店类型分类


    @OnClick({R.id.iv_zxj, R.id.btn_qd, R.id.tv_wt})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_zxj:
                // The distance stays 0 unless the tenant has both coordinates and the map has a
                // current location, in which case the mask text reads 0 metres.
                float dis = 0;
                String str="";
                UserBean tenant = SharedPreUtils.getInstanse().getTenant(this);
                if (tenant != null) {
                    Tenant tenant1 = tenant.getTenant();
                    User user = tenant.getUser();
                    if (user != null && !StringUtils.isEmpty(user.getName())){
                        str = user.getName();
                    }
                    if (tenant1 != null && !StringUtils.isEmpty(tenant1.getLatitude())
                            && !StringUtils.isEmpty(tenant1.getLongitude())) {
                        if (aMap != null && aMap.getMyLocation() != null) {
                            // The stored coordinates are strings, and parseDouble throws on text
                            // that is not a number.
                            double lat = Double.parseDouble(tenant1.getLatitude());
                            double lon = Double.parseDouble(tenant1.getLongitude());
                            //计算2点距离
                            dis = AMapUtils.calculateLineDistance(new LatLng(lat, lon)
                                    , new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude()));
                        }

                    }
                }

                // The int cast truncates, so 123.9 metres shows as 123. The name and address fall
                // back to empty text when their views are empty.
                launchCameraMask(this
                        , !StringUtils.checkTextIsEmpty(tvName) ? tvName.getText().toString() : ""
                        , !StringUtils.checkTextIsEmpty(tvAddress) ? tvAddress.getText().toString() : ""
                        ,  str+"  拍照定位点距离公司" + (int) dis + "米");
                break;
            case R.id.btn_qd:
                // The address is filled only by a successful location fix, so an empty address
                // means there is no usable location yet and submission is refused.
                if (StringUtils.checkTextIsEmpty(tvAddress)) {
                    showMsg("请点击\"地点微调\"，重新获取位置");
                } else
                    signInOrOut();
                break;
            case R.id.tv_wt:
                // Restarts location with bdInit, the same call initView makes, to get a fresh fix
                // and address.
                MapLocationUtils.getInstance(this).bdInit(this);
                break;
        }
    }

    /**
     * 签到或者签退
     */
    private void signInOrOut() {

        // The photo check runs only when a tenant and user are stored; otherwise submission goes
        // ahead without it. The sign-out flag applies when type is 2, and the sign-in flag
        // otherwise.
        UserBean tenant = SharedPreUtils.getInstanse().getTenant(this);
        if (tenant != null) {
            User user = tenant.getUser();
            if (user != null) {
                NeedPhotoBean needPhotoBean = user.getNeedPhoto();

                boolean isNeed = false;
                if (type == 2) { //签退
                    isNeed = needPhotoBean.isSignOutNeed();
                } else
                    isNeed = needPhotoBean.isSignInNeed();

                if (isNeed && StringUtils.isEmpty(imgId)) {
                    showMsg("请拍照");
                    return;
                }
            }
        }


        try {
            showProgess();
            String url = BuildConfig.BASE_URL + "/api/services/mobile/AttendanceRecords/Save";
            JSONObject jsonObject = new JSONObject();
            // Mode 2 on this screen maps to server type 1; every other mode is sent as 0.
            if (type == 2)
                jsonObject.put("type", "1");    //0=签到 1=签退
            else
                jsonObject.put("type", "0");    //0=签到 1=签退
            jsonObject.put("attendanceSchedulingType", attendanceSchedulingType);    //门店类型分类
            jsonObject.put("longitude", aMap.getMyLocation().getLongitude());       //经度
            jsonObject.put("latitude", aMap.getMyLocation().getLatitude());         //纬度
            jsonObject.put("address", "" + tvAddress.getText().toString().trim());  //地址
            // The image id is sent only when a photo was uploaded.
            if (!StringUtils.isEmpty(imgId))
                jsonObject.put("attendanceImageId", imgId);  //图片id

            OkGoUtils.post(url, this, jsonObject, new BaseJsonCallback<SignInBean>() {
                @Override
                public void onSuccess(Response<SignInBean> response) {
                    try {
                        SignInBean bean = response.body();
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                SignInBean result = bean.getResult();
                                // Only code "1" counts as success: the mode then goes back in
                                // intent_type with RESULT_OK and the screen closes. Otherwise the
                                // server message is shown, or a generic failure text if that
                                // message is empty.
                                if ("1".equals(result.getCode())) {
                                    toastOKMsg(true);
                                    Intent intent = new Intent();
                                    intent.putExtra("intent_type", type);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    if (!StringUtils.isEmpty(result.getMessage()))
                                        showMsg("" + result.getMessage());
                                    else
                                        toastOKMsg(false);
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        toastOKMsg(false);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Hides the progress shown before the request once it ends, whatever the
                    // outcome.
                    hideProgess();
                }
            });


        } catch (Exception e) {
        }

    }

    /**
     * Picks the success or failure toast for the current mode: sign-out when type is 2, sign-in
     * otherwise.
     */
    private void toastOKMsg(boolean isOk) {
        if (type == 2) {
            if (isOk)
                showMsg("签退成功");
            else
                showMsg("签退失败");
        } else {
            if (isOk)
                showMsg("签到成功");
            else
                showMsg("签到失败");
        }
    }



    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView();
        setTopTitle("考勤");
        setImmersionBar();
        // Both extras are read before the map and button are configured, because the button label
        // set at the end depends on type.
        type = getIntent().getIntExtra("intent_type", 0);
        attendanceSchedulingType = getIntent().getStringExtra("intent_store_type");

        // MapView needs onCreate with the saved state before getMap is used. The lifecycle
        // overrides below forward resume, pause, save and destroy to it for the same reason.
        mapView.onCreate(savedInstanceState);

        // The null check keeps the zoom step from being applied again if initView runs with aMap
        // already set.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6));
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        //设置默认定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);// 启动显示定位蓝点
        // Starts location, passing this activity, which implements AMapLocationListener, so fixes
        // arrive in onLocationChanged.
        MapLocationUtils.getInstance(this).bdInit(this);
        if (type == 2)
            btn_qd.setText("签退");
        else
            btn_qd.setText("签到");
    }

    @Override
    public void initData() {
        super.initData();
        // The time and date labels are set once here and are not refreshed afterwards.
        tvTime.setText(DateUtils.getTime());
        tvDate.setText(DateUtils.getMonthDayWeek());


    }



    @Override
    protected void onDestroy() {
        // Tears down the location helper, then the map view, before the base class cleans up.
        MapLocationUtils.getInstance(this).destory();
        if (null != mapView) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mapView) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mapView) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mapView) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Error code 0 marks a successful fix; a failed fix leaves the labels and map untouched.
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
            if (aMap != null && aMap.getMyLocation() != null) {
                tvName.setText(aMapLocation.getAoiName());
                tvAddress.setText(aMapLocation.getAddress());

                // Overlays are cleared before the fix is copied into the map's location and the
                // camera moves to it. The helper's destory is then called, and a new fix is
                // requested through the tv_wt click.
                aMap.clear();
                aMap.getMyLocation().set(aMapLocation);

                MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
                myLocationStyle.myLocationType(1);
                aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude())));
                MapLocationUtils.getInstance(this).destory();
            }

            if (null != aMapLocation) {
                //解析定位结果
                String result = "高德定位：" + aMapLocation.getLocationType() + "     获取纬度:" + aMapLocation.getLatitude() + "    获取经度:" + aMapLocation.getLongitude() +
                        "    获取精度信息:" + aMapLocation.getAccuracy() + "   地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息: " + aMapLocation.getAddress() +
                        "   国家信息:" + aMapLocation.getCountry() + "   省信息:" + aMapLocation.getProvince() + "   城市信息:" + aMapLocation.getCity() +
                        "   城区信息:" + aMapLocation.getDistrict() + "   街道信息:" + aMapLocation.getStreet() + "   街道门牌号信息:" + aMapLocation.getStreetNum() +
                        "   城市编码:" + aMapLocation.getCityCode() + "   地区编码:" + aMapLocation.getAdCode() + "   获取当前定位点的AOI信息:" + aMapLocation.getAoiName();
                // Logs the full location result for debugging.
                LogUtils.e(result);
            }
        }
    }


    @Override
    public void onCameraPic(final File files) {
        // A null file is ignored without starting an upload.
        if (files == null) return;
        LoadingDialogUtils.getInstance().show(this, "");
        String urlWatermark = BuildConfig.BASE_URL + "/api/Resource/Upload";
        OkGoUtils.postUpLoad(urlWatermark, this, files, 1, 3, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean imgBean = response.body();
                    if (imgBean != null && imgBean.isSuccess()) {
                        ImgBean bean = imgBean.getResult();
                        if (bean.getData() != null) {
                            ImgBean.Child data = bean.getData();
                            if (data != null && !StringUtils.isEmpty(data.getSmallImagePath())) {
                                // Only a result with a small image path updates imgId and the
                                // thumbnail, so a failed upload keeps any earlier photo id.
                                imgId = data.getFileId();
                                Utils.loadImg(AttendanceActivity.this, data.getSmallImagePath(), R.drawable.yq_zd_add_zxj, ivZxj);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgess();
                // Deletes the local photo file once the upload ends, whether it succeeded or not.
                FileUtils.delete(files);
            }
        });
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_attendance;
    }
}
