/*
 * First step of building a visit route: the user picks customers, who are listed and pinned on a
 * 2D AMap map, and a visiting-order type is loaded from the server. Tapping tv_tjkh opens
 * CustomerListActivity for a result, and the returned list replaces selectCustomerDatas through
 * addMark, which redraws both the list and the markers; a row's delete icon comes back through
 * onItemClick and also goes through addMark. The activity is the map's location source, so
 * enabling my-location calls activate, which starts a location client; the client stores the first
 * good fix and then stops. Each finished camera move starts an asynchronous reverse geocode of the
 * map centre. The "next" action checks that a type and at least one customer exist and passes both
 * to AddLuXian2Activity.
 */
package com.yq.chain.visit.view;

import com.yq.chain.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.customer.view.CustomerListActivity;
import com.yq.chain.ui.MapContainer;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.JsonParseUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新建路线第一步：添加客户
 */
public class AddLuXian1Activity extends BaseActivity implements RecyclerviewOnItemClickListener, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {

    /**
     * Assigned by AddLuXian1Activity_ViewBinding: tvZdbfsj shows the default visiting-order type
     * name, tvKhlb the customer count, and mapContainer is linked to scrollView in initView.
     */
    TextView tvZdbfsj;
    TextView tvKhlb;
    RecyclerView mRecyclerView;
    MapView mapView;
    ScrollView scrollView;
    MapContainer mapContainer;

    private ImageView img_back;

    /**
     * Visiting-order types from the GetEnumItems call in initData; bfsjBean holds the first of
     * them and must be non-null before the next step is allowed.
     */
    private List<BaseSelectBean> bfsjList = new ArrayList<>();
    private BaseSelectBean bfsjBean;

    private AddLuXian1Adapter mAdapter1;

    /**
     * Current selection; addMark replaces this reference with the list it receives and hands that
     * same list to the adapter, so removals in onItemClick change what the adapter shows.
     */
    private List<CustomerChild> selectCustomerDatas = new ArrayList<>();

    /**
     * Latest fix delivered to onLocationChanged, kept even when its error code is non-zero; its
     * city is passed along after a reverse geocode.
     */
    private AMapLocation location;

    private AMap aMap = null;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Reverse-geocoding client created in initMap; its results arrive in onRegeocodeSearched.
     */
    private GeocodeSearch geocoderSearch;
    private String addressName;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_visit_luxian_add1;
    }

    /**
     * The 1000 request code is the one onActivityResult checks; the current ids go along as a
     * comma-joined string under intent_id.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_tjkh:
                Intent intent = new Intent(this, CustomerListActivity.class);
                intent.putExtra("intent_id", getCusIds());
                intent.putExtra("intent_type", false);
                intent.putExtra("intent_class_type", 1);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    /**
     * Joins every selected id with a trailing comma, e.g. ids 5 and 9 give "5,9,"; an empty
     * selection gives an empty string.
     */
    private String getCusIds() {
        String name = "";
        if (selectCustomerDatas != null && selectCustomerDatas.size() > 0) {
            for (CustomerChild data : selectCustomerDatas) {
                name = name + data.getId() + ",";
            }
        }
        return name;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // The picked customers come back as a parcelable list under intent_datas, the same key
            // used when forwarding to the next step.
            List<CustomerChild> datas = data.getParcelableArrayListExtra("intent_datas");
            addMark(datas);
        }
    }

    /**
     * Redraws everything from datas: the adapter gets the new list, the header shows its size, the
     * map is cleared and one draggable marker per customer is added; a null list leaves the screen
     * unchanged.
     */
    private void addMark(List<CustomerChild> datas) {
        if (datas == null) return;
        selectCustomerDatas = datas;
        mAdapter1.refrush(selectCustomerDatas);
        tvKhlb.setText("*客户列表（共" + datas.size() + "家）");
        aMap.clear();
        for (CustomerChild customer : datas) {

            // A missing coordinate falls back to 0, so a customer with no location is pinned at
            // latitude 0, longitude 0; a non-numeric string makes parseDouble throw.
            double longitude = 0;
            double latitude = 0;
            if (!StringUtils.isEmpty(customer.getLongitude())) {
                longitude = Double.parseDouble(customer.getLongitude());
            }
            if (!StringUtils.isEmpty(customer.getLatitude())) {
                latitude = Double.parseDouble(customer.getLatitude());
            }

            LatLng latlng0 = new LatLng(latitude, longitude);
            CameraUpdate mCameraUpdate0 = CameraUpdateFactory.changeLatLng(latlng0);
            // The camera is moved for every customer, so after the loop it is centred on the last
            // one in the list.
            aMap.moveCamera(mCameraUpdate0);
            MarkerOptions markOptions0 = new MarkerOptions();
            markOptions0.position(latlng0);

            // Appending an empty string turns a null name or address into the text "null" rather
            // than passing null.
            markOptions0.title(customer.getName() + "");//设置显示的内容
            markOptions0.snippet(customer.getAddress() + "");

            markOptions0.icon(BitmapDescriptorFactory.fromResource(R.drawable.yq_lx_dingwei));
            markOptions0.draggable(true);

            // 在地图上添加客户标记
            aMap.addMarker(markOptions0);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTopTitle("新建路线");
        setTopRightTxt("下一步");
        setImmersionBar();

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the list moves with the outer ScrollView instead of scrolling
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        // A 1 dp divider between rows, converted to pixels for this screen, in light grey.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xFFF2F2F2));

        // The adapter starts empty and gets this activity as its click listener, so each row's
        // delete icon calls onItemClick.
        mAdapter1 = new AddLuXian1Adapter(this, this, new ArrayList<CustomerChild>());
        mRecyclerView.setAdapter(mAdapter1);

        initMap(savedInstanceState);

        mapContainer.setScrollView(scrollView);
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView must receive onCreate with the saved state before getMap is used; onResume,
        // onPause, onSaveInstanceState and onDestroy below forward the rest of the lifecycle.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        geocoderSearch = new GeocodeSearch(this);
        // zoomBy changes the zoom relative to the current level, raising it by 6.
        if (aMap == null) {
            //获取地图对象
            aMap = mapView.getMap();
            //放大地图
            CameraUpdate update = CameraUpdateFactory.zoomBy(6);
            aMap.moveCamera(update);
        }
        aMap.setOnMapLoadedListener(this);// 地图加载完成监听
        aMap.setOnMarkerClickListener(this);//设置marker点击监听
        aMap.setOnMapClickListener(this);//设置点击坐标地点监听
        // With the activity as location source, the map calls activate when my-location is enabled
        // and deactivate when it stops.
        aMap.setLocationSource(this);//设置定位监听
        //在可视范围内改变地图中心的监听
        aMap.setOnCameraChangeListener(this);
        //绑定 逆地理编码 监听
        geocoderSearch.setOnGeocodeSearchListener(this);
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 定位类型：只定位一次
        myLocationStyle.myLocationType(1);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);

        if (location != null) {
            aMap.moveCamera(CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(new LatLng(location.getLatitude(),
                            location.getLongitude()), 10, 0, 0)));
        }

        //定位蓝点
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.radius(20); //设置圆形的半径
        aMap.addCircle(circleOptions);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Enabling my-location last, after the listeners and style are set, is what leads the map
        // to call activate.
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，flase表示隐藏定位蓝点并不进行定位，默认是flase。
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client if activate ever created one, then releases the
        // map view.
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Clearing first keeps repeated calls from duplicating items; the response is parsed into
        // enum items and appended, and the first item becomes the default type shown in tvZdbfsj.
        // No failure callback is given, so after a failed request bfsjBean stays null and the next
        // step stays blocked.
        bfsjList.clear();
        Map<String, String> map = new HashMap<>();
        map.put("enumTypeKey", "VisitingOrderType");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SysDict/GetEnumItems", this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                bfsjList.addAll(JsonParseUtils.parseJsonEnumItems(response.body()));
                if(bfsjList!=null && bfsjList.size()>0){
                    bfsjBean = bfsjList.get(0);
                    tvZdbfsj.setText(bfsjBean.getName());
                }
            }
        });
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        // Checks run in order, so a missing type is reported before missing customers; nothing is
        // sent until both pass.
        if (bfsjBean == null) {
            showMsg("请选择拜访方式");
            return;
        }
        if (selectCustomerDatas == null || selectCustomerDatas.size() == 0) {
            showMsg("请添加客户");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_object", bfsjBean);
        // The cast holds because selectCustomerDatas is always an ArrayList: it starts as one, and
        // getParcelableArrayListExtra returns one.
        bundle.putParcelableArrayList("intent_datas", (ArrayList<? extends Parcelable>) selectCustomerDatas);
        startAct(AddLuXian2Activity.class,bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each forwarding call is skipped when the map view is null.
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
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    private LatLng latLng;

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Runs once a camera move ends; the target is stored in latLng so onRegeocodeSearched can
        // pair the address with the same point, then a reverse geocode is requested.
        latLng = cameraPosition.target;
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        LogUtils.e("latitude" + latitude);
        LogUtils.e("longitude" + longitude);
        getAddress(latLng);
    }
    //获取位置
    public void getAddress(LatLng latLonPoint) {
        // Asks for the address within 500 m of the point in the AMap coordinate system; the answer
        // arrives asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(convertToLatLonPoint(
                latLonPoint), 500, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * LatLng类型转换成LatLonPoint
     */
    private LatLonPoint convertToLatLonPoint(LatLng latlon) {
        // Both types take latitude first, so the values carry over in the same order.
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }


    /**
     * marker点击时切换信息窗口的显示
     */
    public boolean onMarkerClick(Marker marker) {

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

    private OnLocationChangedListener mListener;

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map's callback is kept so fixes can be forwarded to the blue dot. A new client is
        // built on every call, in high-accuracy mode with address lookup, repeating every 20000 ms
        // (20 s) until onLocationChanged stops it after the first good fix.
        mListener = listener;
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setOnceLocation(false);//设置是否只定位一次,默认为false
        mLocationOption.setWifiActiveScan(true);//设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setMockEnable(false);//设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setInterval(20000);//设置定位间隔,单位毫秒,默认为2000ms
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        // Clearing mListener makes onLocationChanged ignore any later fix.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 解析result获取地址描述信息
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                addressName = result.getRegeocodeAddress().getFormatAddress();
                LogUtils.e("逆地理编码回调  得到的地址：" + addressName);
                // Pairs the address with the latLng stored by onCameraChangeFinish; the city comes
                // from the last fix, or is null if none has arrived.
                setMarket(latLng, location != null ? location.getCity() : null, addressName);
            }
        }

    }

    private void setMarket(LatLng latLng, String city, String address) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The fix is stored before any check; it reaches the map only while activated, and only an
        // error code of 0 counts as success.
        location = aMapLocation;
        if (mListener != null && location != null) {
            if (location != null && location.getErrorCode() == 0) {
                mListener.onLocationChanged(location);// 显示系统小蓝点
                setMarket(new LatLng(location.getLatitude(),location.getLongitude()),location.getCity(),location.getAddress());
                // The first good fix is kept as the actual address and coordinates, and the client
                // is stopped, so no more fixes arrive unless it is started again.
                actualAddr = location.getAddress();
                actualLon = location.getLongitude();
                actualLat = location.getLatitude();
                mLocationClient.stopLocation();
            } else {
                // After a failed fix the client is not stopped, so it keeps its 20 s interval and
                // tries again.
                MyToastUtils.show(this, "定位失败");
            }
        }
    }

    /**
     * Set from the first good fix in onLocationChanged; null until then.
     */
    private Double actualLon;
    private Double actualLat;
    private String actualAddr;
    private String custAddr;
    private Double custLon;
    private Double custLat;
    private String city;
    private MarkerOptions markOptions;
    private Marker mGPSMarker;

    @Override
    public void onItemClick(int position) {
        // The size check ignores a position past the end; after removal addMark redraws the list,
        // the count and the markers from the shortened list.
        if(selectCustomerDatas.size()>position){
            selectCustomerDatas.remove(position);
            addMark(selectCustomerDatas);
        }
    }

}
