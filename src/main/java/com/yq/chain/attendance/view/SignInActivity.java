/*
 * Starts a customer visit: it shows a map, takes one location fix, optionally takes and uploads a
 * photo, and posts a sign-in record. tv_wt and initView start the location provider, and
 * onLocationChanged accepts the first usable fix, fills the address and stops it. The photo button
 * opens a masked camera whose file arrives in onCameraPic, and the upload stores the server file
 * id in imgId. signIn combines the store bean from the intent, the fix, the note and imgId into
 * one POST. On success it sets RESULT_OK and finishes, which SignActivity treats as request 1100
 * done.
 */
package com.yq.chain.attendance.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BasePhotoActivity;
import com.yq.chain.bean.ImgBean;
import com.yq.chain.bean.SignInBean;
import com.yq.chain.bean.StoresDetailBean;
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

public class SignInActivity extends BasePhotoActivity implements AMapLocationListener, CameraCallbcak {

    MapView mapView;
    Button btnQd;
    ImageView ivZxj;
    TextView tvName;
    TextView tvAddress;
    TextView tvTime;
    TextView tvDate;
    EditText edBz;

    /**
     * Read from the "intent_object" extra; when it is null, signIn returns before sending anything
     * and the photo caption uses no store name or distance.
     */
    private StoresDetailBean storesDetailBean;

    private AMap aMap = null;
    /**
     * Empty until an upload succeeds; a later successful upload replaces it, and a failed one
     * keeps the previous id.
     */
    private String imgId = "";
    /**
     * The last fix accepted by onLocationChanged; while null, signIn leaves the coordinates and
     * address out of the request.
     */
    private AMapLocation aMapLocation = null;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_attendance;
    }

    /**
     * Handles the sign-in button, the photo thumbnail and the location-retry text, all wired by
     * SignInActivity_ViewBinding.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_qd:
                //签到
                if (StringUtils.checkTextIsEmpty(tvAddress)) {
                    showMsg("请点击\"地点微调\"，重新获取位置");
                    return;
                }
                signIn();
                break;
            case R.id.iv_zxj:
                String userName = "";
                float distance = 0;
                String storeName = "";
                String address = "";

                // The user's name comes from the stored tenant bean and stays empty when either
                // the bean or its user is missing.
                UserBean bean = SharedPreUtils.getInstanse().getTenant(this);
                if (bean != null) {
                    bean.getTenant();
                    User user = bean.getUser();
                    if (user != null && !StringUtils.isEmpty(user.getName())) {
                        userName = user.getName();
                    }
                }

                if (storesDetailBean != null) {
                    if (!StringUtils.isEmpty(storesDetailBean.getName())) {
                        storeName = storesDetailBean.getName();
                    }
                    // Distance is computed only when the store has both coordinates and the map
                    // has its own location; otherwise it stays 0. For example, 123.7 m becomes 123
                    // after the int cast, and the caption ends in "123米".
                    if (!StringUtils.isEmpty(storesDetailBean.getLatitude()) && !StringUtils.isEmpty(storesDetailBean.getLongitude())) {
                        if (aMap != null) {
                            if (aMap.getMyLocation() != null) {
                                double dataLat = Double.parseDouble(storesDetailBean.getLatitude());
                                double dataLon = Double.parseDouble(storesDetailBean.getLongitude());

                                distance = AMapUtils.calculateLineDistance(new LatLng(dataLat, dataLon), new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude()));
                            }
                        }
                    }
                }

                if (!StringUtils.checkTextIsEmpty(tvAddress)) {
                    address = tvAddress.getText().toString();
                }
                // The activity passes itself to the masked camera; captured files are handled in
                // onCameraPic below, which uploads them.
                launchCameraMask(this, storeName, address, userName + "  拍照定位点距离客户" + (int) distance + "米");
                break;
            case R.id.tv_wt:
                //地点微调
                MapLocationUtils.getInstance(this).bdInit(this);
                break;
            default:
        }
    }

    /**
     * Validates in order: required photo first, then the store bean. It then builds the JSON body
     * and posts it, showing progress until the request finishes.
     */
    private void signIn() {
        boolean isTakePhoto = false;
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);
        if (userBean != null) {
            User user = userBean.getUser();
            if (user != null) {
                // Whether a photo is mandatory comes from the logged-in user's settings; without a
                // stored user, no photo is required.
                isTakePhoto = user.getNeedPhoto().isVisitSignInNeed();
            }
        }

        if (isTakePhoto) {
            if (StringUtils.isEmpty(imgId)) {
                showMsg("请拍照");
                return;
            }
        }
        if (storesDetailBean == null) {
            return;
        }
        try {
            showProgess();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("customerTypeKey", storesDetailBean.getCustomerTypeKey());
            jsonObject.put("customerId", storesDetailBean.getCustomerId());
            // The coordinates are concatenated with "" so they are sent as JSON strings rather
            // than numbers.
            if (aMapLocation != null) {
                jsonObject.put("visitStartLongitude", "" + aMapLocation.getLongitude());
                jsonObject.put("visitStartLatitude", "" + aMapLocation.getLatitude());
                jsonObject.put("visitStartAddress", "" + aMapLocation.getAddress());
            }
            jsonObject.put("visitStartTime", DateUtils.getSystemDate());
            // A blank note is sent as an empty string, so the "note" key is present in every
            // request body.
            if (StringUtils.checkTextIsEmpty(edBz)) {
                jsonObject.put("note", "");
            } else {
                jsonObject.put("note", edBz.getText().toString().trim());
            }
            if (!StringUtils.isEmpty(imgId)) {
                jsonObject.put("visitStartImageId", imgId);
            }
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/VisitRecords/SignIn", this, jsonObject, new BaseJsonCallback<SignInBean>() {
                @Override
                public void onSuccess(Response<SignInBean> response) {
                    try {
                        SignInBean bean = response.body();
                        // Success needs both the outer success flag and result code "1". Then the
                        // server message is shown if present, else a generic failure text.
                        if (bean != null && bean.isSuccess()) {
                            SignInBean result = bean.getResult();

                            if ("1".equals(result.getCode())) {
                                showMsg("开始拜访成功");
                                // RESULT_OK lets SignActivity advance to the signed-in state; any
                                // other outcome keeps this screen open.
                                setResult(RESULT_OK);
                                finish();
                            } else if (!StringUtils.isEmpty(result.getMessage())) {
                                showMsg("" + result.getMessage());
                            } else {
                                showMsg("开始拜访失败");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMsg("开始拜访失败");
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideProgess();
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView();
        setTopTitle("开始拜访");
        setImmersionBar();

        btnQd.setText("开始拜访");

        storesDetailBean = (StoresDetailBean) getIntent().getSerializableExtra("intent_object");

        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomBy(6);
            aMap.moveCamera(mCameraUpdate);
        }

        // The location style, locate button and my-location layer are set before the provider
        // starts. onLocationChanged relies on the map already reporting its own location.
        MyLocationStyle mLocationStyle = new MyLocationStyle();
        mLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(mLocationStyle);// 设置myLocationStyle样式
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 开启定位

        // Starts the first location request with this activity as listener; onLocationChanged is
        // where the result lands.
        MapLocationUtils.getInstance(this).bdInit(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvTime.setText(DateUtils.getTime());
        tvDate.setText(DateUtils.getMonthDayWeek());
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the map is destroyed, so no late fix reaches a
        // destroyed map.
        MapLocationUtils.getInstance(this).destory();
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // MapView needs each activity lifecycle event forwarded to it; these overrides do that for
        // resume, pause, destroy and state saving.
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onCameraPic(final File file) {
        if (file == null) {
            return;
        }
        LogUtils.e("" + file.getAbsolutePath());
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 1, 3, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean imgBean = response.body();
                    if (imgBean != null && imgBean.isSuccess()) {
                        ImgBean bean = imgBean.getResult();
                        if (bean.getData() != null) {
                            ImgBean.Child child = bean.getData();
                            // The id is stored only when a thumbnail path comes back; otherwise
                            // imgId keeps its earlier value.
                            if (child != null && !StringUtils.isEmpty(child.getSmallImagePath())) {
                                imgId = child.getFileId();
                                Utils.loadImg(SignInActivity.this, child.getSmallImagePath(), R.drawable.yq_zd_add_zxj, ivZxj);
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
                FileUtils.delete(file);
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                if (aMap != null) {
                    if (aMap.getMyLocation() != null) {
                        this.aMapLocation = aMapLocation;
                        tvName.setText(aMapLocation.getAoiName());
                        tvAddress.setText(aMapLocation.getAddress());

                        // Overlays are cleared before the map's location object is overwritten and
                        // the style reapplied, so the screen shows only the new position.
                        aMap.clear();
                        aMap.getMyLocation().set(aMapLocation);
                        MyLocationStyle mLocationStyle = new MyLocationStyle();
                        mLocationStyle.myLocationType(1);
                        aMap.setMyLocationStyle(mLocationStyle);// 设置myLocationStyle样式
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude())));

                        MapLocationUtils.getInstance(this).destory();
                    }
                }
            }
        }
    }
}
