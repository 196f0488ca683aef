/*
 * Sets up a map screen titled for terminal sign-in, showing the user's location and a location
 * button, with "导航" as the top-right text. The activity forwards onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy to the MapView, which needs those lifecycle calls to run and
 * release its map.
 */
package com.yq.chain.customer.view;

import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

/**
 * 终端签到
 */
public class TempZDQDActivity extends BaseActivity {

    MapView mapView;//地图
    private AMap aMap = null;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_zd_qd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView();
        setTopTitle("终端签到");
        setTopRightTxt("导航");
        setImmersionBar();

        // Must run before getMap so that the view is created, using any state saved by
        // onSaveInstanceState.
        mapView.onCreate(savedInstanceState);

        // The null check applies the initial zoom only once per activity instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6));
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);

    }


    @Override
    protected void onDestroy() {
        // Each lifecycle forward is skipped when mapView is null.
        if (mapView!=null){
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView!=null){
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView!=null){
            mapView.onPause();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView!=null){
            mapView.onSaveInstanceState(outState);
        }

    }
}
