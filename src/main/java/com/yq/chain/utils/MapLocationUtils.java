/*
 * Supplies device location from three sources. The app-wide Baidu service's fixes are converted to
 * AMap locations and passed to the caller's listener; an AMap client polls every second; and a
 * one-off LocationManager read fills two static fields. bdInit starts the Baidu path and then
 * calls init, so one listener receives fixes from both clients, while init alone starts only AMap.
 * A single lazily created instance holds the current clients and listeners, so a later init or
 * destory can unregister and stop them. The Context from the first getInstance call is kept for
 * that instance's lifetime.
 */
package com.yq.chain.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.yq.chain.YqApp;
import com.yq.chain.bdlocation.LocationService;

import java.util.ArrayList;
import java.util.List;

public class MapLocationUtils {
    /**
     * Used to reach the application object for the shared Baidu service and to build the AMap
     * client.
     */
    public Context context;
    public AMapLocationClient mlocationClient;
    public LocationService locationService;
    /**
     * The listener last passed to init, kept so it can be unregistered from the AMap client before
     * replacement or in destory.
     */
    private AMapLocationListener mapLocationListener;

    /**
     * The wrapper currently registered with the Baidu service, or null. bdInit unregisters it
     * first so wrappers do not accumulate on the shared service.
     */
    private MyBDAbstractLocationListener myListener = null;
    private List<AMapLocationListener> aMapLocationListeners = new ArrayList<>();

    public MapLocationUtils(Context context) {
        this.context = context;
    }

    public static MapLocationUtils utils = null;

    /**
     * Later calls ignore their Context argument and return the instance built with the first one.
     */
    public static MapLocationUtils getInstance(Context context) {
        if (utils == null) {
            synchronized (MapLocationUtils.class) {
                if (utils == null) {
                    utils = new MapLocationUtils(context);
                }
            }
        }
        return utils;
    }

    /**
     * Stops both clients and clears their references, so the next bdInit fetches the service again
     * and the next init builds a new AMap client. The listener fields keep their references.
     */
    public void destory() {
        // 关闭定位
        if (locationService != null) {
            if (myListener != null)
                locationService.unregisterListener(myListener);    //注销掉监听
            locationService.stop();         //停止定位服务
            // Only the reference is cleared; the service belongs to the application object and is
            // stopped here, not destroyed.
            locationService = null;
        }
        if (mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(mapLocationListener);
            mlocationClient.stopLocation();//停止定位
            mlocationClient.onDestroy();//销毁定位客户端。
            mlocationClient = null;
        }
    }

    public void bdInit(AMapLocationListener mapLocationListener) {
        // The application object must be YqApp, or this cast throws.
        if (locationService == null)
            locationService = ((YqApp) context.getApplicationContext()).locationService;
        if (myListener != null)
            locationService.unregisterListener(myListener);    //注销监听
        // Wraps the listener so Baidu fixes reach it in AMap form; init below then gives the same
        // listener AMap fixes.
        myListener = new MyBDAbstractLocationListener(mapLocationListener);
        locationService.registerListener(myListener);
        locationService.start();
        init(mapLocationListener);
    }

    /**
     * Configures and starts an AMap client bound to the given listener, replacing any previous
     * client that had a listener recorded.
     */
    public void init(AMapLocationListener mapLocationListener) {
        // A client with no recorded listener is kept and reused below. A client with one is
        // unregistered, stopped and destroyed first.
        if (this.mlocationClient != null) {
            // 已经有一个Location时，先要移除掉已经注册的变道监听
            if (this.mapLocationListener != null) {
                this.mlocationClient.unRegisterLocationListener(this.mapLocationListener);
                this.mlocationClient.stopLocation();//停止定位
                this.mlocationClient.onDestroy();//销毁定位客户端。
                this.mlocationClient = null;
            }
        }
        this.mapLocationListener = mapLocationListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(context);
        }
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        aMapLocationClientOption.setInterval(1000);
        //设置是否只定位一次
        aMapLocationClientOption.setOnceLocation(false);
        //设置是否使用缓存定位
        aMapLocationClientOption.setLocationCacheEnable(false);
        //是否返回逆地理地址信息
        aMapLocationClientOption.setNeedAddress(true);
        //是否强制刷新WIFI
        aMapLocationClientOption.setWifiActiveScan(true);
        //是否允许模拟位置
        aMapLocationClientOption.setMockEnable(false);
        mlocationClient.setLocationOption(aMapLocationClientOption);
        mlocationClient.setLocationListener(this.mapLocationListener);
        // Stopping before starting makes a reused client restart with the option and listener just
        // set.
        mlocationClient.stopLocation();
        mlocationClient.startLocation();
    }

    /**
     * Written only by initLocation. They keep their previous values, 0 at first, whenever no fix
     * is found.
     */
    public static double latitude = 0;    // 纬度
    public static double longitude = 0;   // 经度

    /**
     * Reads the last known fix synchronously: from GPS when that provider is enabled, otherwise
     * from the network provider after requesting one update. Without either location permission it
     * returns and leaves the coordinates unchanged.
     */
    public static void initLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            String string2 = LocationManager.GPS_PROVIDER;
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location gpsLocation2 = locationManager.getLastKnownLocation(string2);
            if (gpsLocation2 != null) {
                latitude = gpsLocation2.getLatitude();
                longitude = gpsLocation2.getLongitude();
            }
        } else {
            // GPS 未开启时改用网络定位，监听器为空实现
            LocationListener mlocListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            String string2 = LocationManager.NETWORK_PROVIDER;
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The update goes to an empty listener, so its result is unused. The coordinates come
            // from getLastKnownLocation right after, which may return an older fix or null.
            locationManager.requestSingleUpdate(string2, mlocListener, null);

            Location gpsLocation2 = locationManager.getLastKnownLocation(string2);
            if (gpsLocation2 != null) {
                latitude = gpsLocation2.getLatitude();
                longitude = gpsLocation2.getLongitude();
            }
        }
    }

    /**
     * Bridges Baidu callbacks to an AMap listener so callers handle only one listener type.
     */
    public class MyBDAbstractLocationListener extends BDAbstractLocationListener {
        private AMapLocationListener locationListener;

        public MyBDAbstractLocationListener(AMapLocationListener locationListener) {
            this.locationListener = locationListener;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                AMapLocation aMapLocation = com.yq.chain.bdlocation.Utils.bd_decrypt(location);
                if (aMapLocation != null)
                    locationListener.onLocationChanged(aMapLocation);
            }
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            // Builds a readable diagnosis and only logs it. A combination of locType and
            // diagnosticType not listed below logs just the prefix.
            StringBuffer sb = new StringBuffer(256);
            sb.append("诊断结果: ");
            if (locType == BDLocation.TypeNetWorkLocation) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == 67) {
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == 62) {
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            }
            LogUtils.e("onLocDiagnosticMessage:" + sb.toString());
        }
    }
}
