/*
 * Screen that ends a store visit: it shows the current map position, lets the user take a photo
 * stamped with the store name, address and distance, and posts the end-of-visit record. initView
 * starts the map and location requests. onLocationChanged fills the address and position that
 * signOut later sends, and stops locating after the first good fix. onCameraPic uploads the photo
 * and keeps the returned file id in imgId for signOut. mHandler updates the title once a second
 * with the elapsed visit time, and the map view is driven through the activity lifecycle
 * callbacks.
 */
package com.yq.chain.attendance.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.yq.chain.utils.MapLocationUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.io.File;

import org.json.JSONObject;

public class SignOutActivity extends BasePhotoActivity implements AMapLocationListener, CameraCallbcak {
    MapView mapView;
    Button btnQd;
    ImageView ivZxj;
    TextView tvName;
    TextView tvAddress;
    TextView tvTime;
    TextView tvDate;
    EditText edBz;

    private AMap aMap = null;
    /**
     * Id of the uploaded photo; stays empty until an upload succeeds, and signOut blocks on it
     * only when the user's settings require a photo.
     */
    private String imgId = "";
    /**
     * Last accepted location fix; null until onLocationChanged accepts one, in which case signOut
     * omits the end coordinates and address.
     */
    private AMapLocation aMapLocation = null;
    private static final int MSG_WHAT = 1111;
    /**
     * Store and visit record passed in under the intent key "intent_object"; when null, the timer
     * never starts and signOut returns without posting.
     */
    private StoresDetailBean storesDetailBean;
    @Override
    protected int setViewId() {
        return R.layout.yq_act_attendance;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView();
        setTopTitle("结束拜访");
        setImmersionBar();
        storesDetailBean = (StoresDetailBean) getIntent().getSerializableExtra("intent_object");
        btnQd.setText("结束拜访");
        mapView.onCreate(savedInstanceState);
        // The zoom is applied only when the map reference is first obtained; zoomBy(6) is relative
        // to the map's current zoom level.
        if (aMap == null) {
            aMap = mapView.getMap();
            CameraUpdate cu = CameraUpdateFactory.zoomBy(6);
            aMap.moveCamera(cu);
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Location results come back through onLocationChanged because this activity is passed as
        // the listener.
        MapLocationUtils.getInstance(this).bdInit(this);//开始定位
        // Starts the elapsed-time ticker; mHandler is already set here because field initializers
        // run at construction, before initView.
        if (storesDetailBean != null && mHandler != null) mHandler.sendEmptyMessage(MSG_WHAT);
    }

    @Override
    public void initData() {
        super.initData();
        tvTime.setText(DateUtils.getTime());
        tvDate.setText(DateUtils.getMonthDayWeek());
    }

    public void onClickListener(View v) {
        String tenantName = "";
        String userName = "";
        String lable = "";
        float distance = 0;
        switch (v.getId()) {
            case R.id.btn_qd:
                // The address text is filled only by an accepted fix, so an empty field means
                // there is no position yet and the user is told to re-locate.
                if (StringUtils.checkTextIsEmpty(tvAddress)) {
                    showMsg("请点击\"地点微调\"，重新获取位置");
                    return;
                }
                //点击结束拜访
                signOut();
                break;
            case R.id.iv_zxj:
                UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);
                if (userBean != null) {
                    userBean.getTenant();
                    User user = userBean.getUser();
                    if (user != null) {
                        if (!StringUtils.isEmpty(user.getName())) {
                            user.getNeedPhoto();
                            userName = user.getName();
                        }
                    }
                }
                if (storesDetailBean != null) {
                    if (!StringUtils.isEmpty(storesDetailBean.getName())) {
                        tenantName = storesDetailBean.getName();
                    }
                    // Distance is computed only when the store has coordinates and the map has a
                    // current position; otherwise it stays 0 and the label reads 0 meters.
                    if (!StringUtils.isEmpty(storesDetailBean.getLatitude()) && !StringUtils.isEmpty(storesDetailBean.getLongitude()) && aMap != null && aMap.getMyLocation() != null) {
                        double latitude = Double.parseDouble(storesDetailBean.getLatitude());
                        double longitude = Double.parseDouble(storesDetailBean.getLongitude());
                        LatLng latLng = new LatLng(latitude, longitude);
                        // calculateLineDistance returns meters as a float; the int cast below
                        // truncates it, so 123.7 becomes 123.
                        distance = AMapUtils.calculateLineDistance(latLng, new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude()));
                    }
                }
                String address = "";
                if (!StringUtils.checkTextIsEmpty(tvAddress)) {
                    address = tvAddress.getText().toString();
                }

                lable = userName + "  拍照定位点距离客户" + (int) distance + "米";
                // Passes this activity as the camera callback, so the taken picture arrives in
                // onCameraPic.
                launchCameraMask(this, tenantName, address, lable);
                break;
            case R.id.tv_wt:
                // Restarts locating, which onLocationChanged stopped after the last good fix.
                MapLocationUtils.getInstance(this).bdInit(this);//重新定位
                break;
        }
    }

    /**
     * Checks the photo rule, builds the JSON body from the visit record, location, note and photo
     * id, and posts it; the activity closes with RESULT_OK only when the server result code is
     * "1".
     */
    private void signOut() {
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);
        boolean require = false;
        if (userBean != null) {
            User user = userBean.getUser();
            if (user != null) {
                require = user.getNeedPhoto().isVisitSignOutNeed();
            }
        }
        // A required photo counts as taken only once its upload has returned a file id.
        if (require && StringUtils.isEmpty(imgId)) {
            showMsg("请拍照");
            return;
        }
        if(storesDetailBean == null) return;
        try {
            showProgess();
            JSONObject object = new JSONObject();
            object.put("visitRecordId", storesDetailBean.getVisitRecordId());
            object.put("customerTypeKey", storesDetailBean.getCustomerTypeKey());
            object.put("customerId", storesDetailBean.getCustomerId());
            // Coordinates are sent as strings built by concatenation, so 116.4 becomes "116.4".
            if (aMapLocation != null) {
                object.put("visitEndLongitude", "" + aMapLocation.getLongitude());
                object.put("visitEndLatitude", "" + aMapLocation.getLatitude());
                object.put("visitEndAddress", "" + aMapLocation.getAddress());
            }
            object.put("visitEndTime", DateUtils.getSystemDate());
            if (StringUtils.checkTextIsEmpty(edBz)) {
                object.put("note", "");
            } else {
                object.put("note", edBz.getText().toString().trim());
            }
            if (!StringUtils.isEmpty(imgId)) {
                object.put("visitEndImageId", imgId);
            }
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/VisitRecords/SignOut", this, object, new BaseJsonCallback<SignInBean>() {
                @Override
                public void onSuccess(Response<SignInBean> response) {
                    try {
                        SignInBean bean = response.body();
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                SignInBean result = bean.getResult();
                                // Any other code shows the server message, or a generic failure
                                // text if that message is empty.
                                if ("1".equals(result.getCode())) {
                                    showMsg("结束拜访成功");
                                    setResult(RESULT_OK);
                                    finish();
                                } else if (!StringUtils.isEmpty(result.getMessage())) {
                                    showMsg("" + result.getMessage());
                                } else {
                                    showMsg("结束拜访失败");
                                }
                            }
                        }
                    } catch (Exception e) {
                        showMsg("结束拜访失败");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    // Runs after success or failure, so the progress dialog is closed either way.
                    super.onFinish();
                    hideProgess();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the map view is destroyed.
        MapLocationUtils.getInstance(this).destory();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mapView != null) mapView.onDestroy();
        // Clearing the handler stops the ticker, because handleMessage reschedules only while
        // mHandler is non-null.
        if (mHandler != null) mHandler = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        if (mapView != null) mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        if (mapView != null) mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        if (mapView != null) mapView.onSaveInstanceState(outState);

    }

    /**
     * Uploads the photo, stores the returned file id in imgId, shows the thumbnail in ivZxj, and
     * deletes the local file when the request ends.
     */
    @Override
    public void onCameraPic(File file) {
        if (file == null) return;
        LoadingDialogUtils.getInstance().show(this, "");
        //上传图片
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 1, 3, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean body = response.body();
                    if (body == null) return;
                    if (body.isSuccess()) {
                        ImgBean result = body.getResult();
                        if (result.getData() == null) return;
                        ImgBean.Child data = result.getData();
                        // imgId is set only when the upload returned a thumbnail path, so a
                        // missing path leaves any earlier id in place.
                        if (data == null || StringUtils.isEmpty(data.getSmallImagePath())) return;
                        imgId = data.getFileId();
                        Utils.loadImg(SignOutActivity.this, data.getSmallImagePath(), R.drawable.yq_zd_add_zxj, ivZxj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Running the delete in onFinish removes the local file whether the upload
                // succeeded or failed.
                super.onFinish();
                hideProgess();
                //删除本地拍照图片
                FileUtils.delete(file);
            }
        });
    }

    /**
     * Accepts a fix only when its error code is 0 and the map already has a position; it then
     * shows the area name and address, recentres the map and stops locating, so a later move needs
     * the re-locate action.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null && location.getErrorCode() == 0 && aMap != null && aMap.getMyLocation() != null) {
            aMapLocation = location;
            tvName.setText(location.getAoiName());
            tvAddress.setText(location.getAddress());
            aMap.clear();//清除地图上的标记和曲线等覆盖物
            aMap.getMyLocation().set(location);
            MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationType(1);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude())));
            MapLocationUtils.getInstance(this).destory();
        }
    }

    // 每秒刷新标题中的拜访时长
    private Handler mHandler = new Handler() {
        // Elapsed time is now minus the last visit date, in milliseconds, divided down to seconds;
        // for example, 3,725,000 ms gives 3725 seconds for secondToTime to format. The message is
        // re-sent after 1000 ms until the visit date is missing or mHandler is cleared.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_WHAT && storesDetailBean != null && !StringUtils.isEmpty(storesDetailBean.getLastVisitDate())) {
                long timeLong = System.currentTimeMillis() - DateUtils.getTimeLong(storesDetailBean.getLastVisitDate());
                setTopTitle("结束拜访" + "(" + DateUtils.secondToTime(timeLong / 1000) + ")");
                if (mHandler != null) mHandler.sendEmptyMessageDelayed(MSG_WHAT, 1000);
            }
        }
    };
}
