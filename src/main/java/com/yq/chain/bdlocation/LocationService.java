/*
 * Wraps one Baidu LocationClient whose options are fixed once in the constructor. Callers register
 * listeners, then call start() so fixes reach those listeners, and call stop() to end them. Both
 * start() and stop() check isStarted() first, so a second call in a row does nothing.
 */
package com.yq.chain.bdlocation;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：全局一个（YqApp.locationService），每秒一次定位，坐标为百度坐标 bd09ll，
 * 由 Utils.bd_decrypt 转为高德坐标
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType(Utils.CoorType_BD09LL);
        option.setScanSpan(1000);
        option.setOpenGps(true);
        // The option object is handed to the client here, after all three settings are made on it.
        client.setLocOption(option);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        // A null listener is ignored rather than passed on to the client, and the same holds when
        // unregistering.
        if (listener != null) {
            client.registerLocationListener(listener);
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void start() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
