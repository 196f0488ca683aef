/*
 * Hosts a 2D AMap screen where the user picks a location and returns it to the caller. initMap
 * registers this activity as the map's location source, so enabling my-location calls activate(),
 * which starts the location client. The first successful fix places a marker, records the fix and
 * stops updates. After that, each time the camera stops moving, the new centre is reverse-geocoded
 * and the marker is rebuilt with the returned address. Both paths overwrite intentLocation, and
 * the top-right button returns whatever it holds at that moment.
 */
package com.yq.chain.customer.view;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MyToastUtils;

public class TempZDMapLocationActivity extends BaseActivity implements AMap.OnMarkerClickListener,
        AMap.OnMapLoadedListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    /**
     * Left package-visible so the generated binding class can assign it from the layout; it is
     * null until that binding runs and again after unbind.
     */
    MapView mapView;
    private ImageView img_back;
    /**
     * 显示地图需要的变量
     */
    private Marker mGPSMarker;                      // 地图的标记。
    private AMap aMap = null;  // 地图对象，用于缩放等地图操作
    private LocationSource.OnLocationChangedListener mListener;     // mapview里面的接口。

    private MarkerOptions markOptions;


    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    private GeocodeSearch geocoderSearch;

    private String addressName;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_zd_map_location;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTopTitle("位置");
        setTopRightTxt("确定");
        setImmersionBar();
        initMap(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Holds the fix and is then replaced by the object setMarket builds, so it always reflects the
     * most recently placed marker; this is the value handed back to the caller.
     */
    private AMapLocation intentLocation;              //当前选中的位置。

    private void initMap(Bundle savedInstanceState) {
        //获取地图控件引用
        mapView.onCreate(savedInstanceState);
        geocoderSearch = new GeocodeSearch(this);
        if (aMap == null) {
            aMap = mapView.getMap();
            // The zoom step is applied only when the map is first fetched, so a repeated call does
            // not zoom in again.
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6));
        }
        // 定位的小图标，定位一次并移动到地图中心。
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        //已有位置时移动镜头到该位置。
        if (intentLocation != null) {
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(intentLocation.getLatitude(), intentLocation.getLongitude()), 10f, 0f, 0f)));
        }
        // 对amap添加事件监听器
        aMap.setOnMapLoadedListener((AMap.OnMapLoadedListener) this);
        aMap.setOnMarkerClickListener((AMap.OnMarkerClickListener) this);
        aMap.setOnMapClickListener(this);
        // Registering this class as the location source means the map calls activate() when
        // my-location is enabled and deactivate() when it stops.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setOnCameraChangeListener(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        CircleOptions cOptions = new CircleOptions();
        cOptions.radius(20);
        aMap.addCircle(cOptions);
        UiSettings uiSettings = aMap.getUiSettings();
        // 是否可触发定位并显示定位层
        uiSettings.setMyLocationButtonEnabled(true);
        // This call is what triggers activate(), so the listeners above must already be registered
        // before it runs.
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
    }

    // 地图中心点的经纬度
    private LatLng latLng;

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    //地图拖动结束后，按新的中心点查询地址。

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The centre is kept in a field because the geocode reply arrives later and
        // onRegeocodeSearched places the marker at this point; if the camera moves again before
        // the reply arrives, the marker uses the newer centre.
        latLng = cameraPosition.target;
        Double gpsLatitude = latLng.latitude;
        Double gpsLongitude = latLng.longitude;
        LogUtils.e("latitude" + gpsLatitude);
        LogUtils.e("longitude" + gpsLongitude);
        getAddress(latLng);
    }

    /**
     * 经纬度转换成地址
     *
     * @param latLng
     */
    public void getAddress(final LatLng latLng) {
        // 参数依次为：经纬度点，查询半径，坐标类型。
        RegeocodeQuery query = new RegeocodeQuery(convertToLatLonPoint(latLng), 500, "autonavi");
        // The query is asynchronous; its result reaches onRegeocodeSearched only because this
        // activity was registered as the search listener in initMap.
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    //经纬度类型之间的转换。
    private LatLonPoint convertToLatLonPoint(LatLng latlon) {
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // 如果 info window 没有展现就打开
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        // Returning true consumes the click so the map's default handling does not reopen the window.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);//设置为true，表示返回地址信息。
        mLocationOption.setOnceLocation(false);//设置不只定位一次
        mLocationOption.setWifiActiveScan(true);//设置强制刷新WIFI
        mLocationOption.setMockEnable(false);//设置不允许模拟位置
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Any code other than 1000, and any reply without a formatted address, is dropped without
        // feedback, so the marker keeps its previous address.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                addressName = result.getRegeocodeAddress().getFormatAddress();
                LogUtils.e("逆地理编码回调  得到的地址：" + addressName);
                String addCode = result.getRegeocodeAddress().getAdCode();
                String distict = result.getRegeocodeAddress().getDistrict();
                // The geocode reply's city is not used here; the city is carried forward from the
                // previous marker or fix, or left null if none exists yet.
                String city = intentLocation != null ? intentLocation.getCity() : null;
                setMarket(latLng, city, addressName, addCode, distict);
            }
        }
    }

    /**
     * The client may still be null if activate never ran, which is why it is checked before being
     * stopped.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        intentLocation = aMapLocation;
        // Fixes that arrive while the map has deactivated the source (mListener null) are ignored
        // apart from being stored.
        if (mListener != null && intentLocation != null) {
            if (intentLocation != null
                    && intentLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(intentLocation);// 显示系统小蓝点
                // Drawing the marker replaces intentLocation with a rebuilt object, so the raw fix
                // is copied into the actual* fields on the next lines.
                setMarket(new LatLng(intentLocation.getLatitude(), intentLocation.getLongitude()), intentLocation.getCity(), intentLocation.getAddress(), intentLocation.getAdCode(), intentLocation.getDistrict());
                actualAddr = intentLocation.getAddress();
                actualLon = intentLocation.getLongitude();
                actualLat = intentLocation.getLatitude();
                // Updates stop after the first good fix, so the 20-second interval never moves the
                // marker away from a spot the user has since panned to.
                mLocationClient.stopLocation();
            } else {
                // A failure toast is shown for each failed fix until one succeeds, because the
                // client is stopped only on success.
                MyToastUtils.show(this, "定位失败");
            }
        }
    }

    /**
     * 设置标记。
     *
     * @param latLng
     * @param city
     * @param address
     * @param adCode
     * @param district
     */
    private void setMarket(LatLng latLng, String city, String address, String adCode, String district) {
        // Removing the old marker keeps exactly one marker on the map.
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        // The city string is used as the provider name of the new location object; the returned
        // object holds only the fields set below.
        AMapLocation aMapLocation = new AMapLocation(city);
        aMapLocation.setAddress(address);
        aMapLocation.setCity(city);
        aMapLocation.setLatitude(latLng.latitude);
        aMapLocation.setLongitude(latLng.longitude);
        aMapLocation.setAdCode(adCode);
        aMapLocation.setDistrict(district);
        intentLocation = aMapLocation;
        /**
         * 屏幕中心点的mark。
         */
        WindowManager wm = this.getWindowManager();
        // The display size is halved to get the pixel midpoint; for example, a 1080x1920 display
        // gives (540, 960).
        int width = wm.getDefaultDisplay().getWidth() / 2;
        int heigh = wm.getDefaultDisplay().getHeight() / 2;
        markOptions = new MarkerOptions();
        markOptions.draggable(true);//设置Marker可拖动
        markOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.yq_lx_dingwei)))
                .anchor(0.5f, 0.7f);
        mGPSMarker = aMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(city);
        mGPSMarker.setSnippet(address);
        // Pinning by pixels overrides the position set above, so the marker stays fixed on screen
        // while the map pans under it.
        mGPSMarker.setPositionByPixels(width, heigh);
        // The info window opens only when there is address text to show in it.
        if (!TextUtils.isEmpty(address)) {
            mGPSMarker.showInfoWindow();
        }
        mapView.invalidate();
    }





    /**
     * 生命周期事件，结束，恢复等。。
     */
    @Override
    protected void onDestroy() {
        // The location client is shut down before the map view is destroyed, so no fix is
        // delivered to a destroyed map.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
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

    /**
     * 顶部的点击事件。
     */
    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        // Nothing happens until a location exists; the -1 result code equals Activity.RESULT_OK,
        // and the caller reads the location from the "intent_object" extra.
        if (intentLocation != null) {
            Intent intent = new Intent();
            intent.putExtra("intent_object", intentLocation);
            setResult(-1, intent);
            finish();
        }
    }

    /**
     * These hold the coordinates and address of the first successful fix, kept separately from
     * intentLocation, which later camera moves replace.
     */
    private Double actualLat;
    private Double actualLon;

    private String actualAddr;

    private String city;
    private String custAddr;
    private Double custLat;
    private Double custLon;
}
