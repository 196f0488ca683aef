/*
 * Position reporting runs as a started service. onCreate makes it a foreground service on API 26
 * and later. onStartCommand starts the AMap client unless the user has exited. The client then
 * calls onLocationChanged about every INTERVAL, and each good fix is posted while someone is
 * logged in. mlocationClient is the only shared state: startLocation, stopLocation and onDestroy
 * all rely on it being null when no client is running.
 */
package com.yq.chain.service;

import com.yq.chain.BuildConfig;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;

import org.json.JSONObject;

/**
 * Started service that, while a user is logged in, reports the device's position to the server
 * (VisitRecords/ReportPosition) once per location fix, at most one fix a minute.
 */
public class ReportPostService extends Service implements AMapLocationListener {
    /**
     * Time between two location fixes, in milliseconds.
     */
    private static final long INTERVAL = 60 * 1000;

    /**
     * Null means no client runs; startLocation sets it, and stopLocation or a failed start clears
     * it.
     */
    private AMapLocationClient mlocationClient;

    public ReportPostService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        LogUtils.e("ReportPostService-------------------onCreate---=====");
        super.onCreate();
        // Same foreground notification as AreaService: from API 26 a service started with
        // startForegroundService must call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not add a second one, so running this on
            // every onCreate is harmless.
            String CHANNEL_ONE_ID = "yqservice";
            String CHANNEL_ONE_NAME = "yqs";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(
                            Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            // The notification has an empty title and text and only needs to exist for
            // startForeground.
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ONE_ID)
                    .setOnlyAlertOnce(true)
                    .setContentTitle("")
                    .setContentText("").build();
            // A failure here is only printed; the service keeps running and may still locate.
            try {
                startForeground(1, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("ReportPostService-------------------onStartCommand---=====");
        // After an explicit exit no location is started. The default Service result still asks the
        // system to restart the service if it is killed.
        if (!SharedPreUtils.getInstanse().getExit(this)) {
            startLocation();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogUtils.e("ReportPostService-------------------onDestroy---=====");
        // The client is stopped before the notification goes, so no fix arrives for a
        // half-destroyed service.
        stopLocation();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The true argument also removes the foreground notification.
            stopForeground(true);
        }
        super.onDestroy();
    }

    /**
     * Starts continuous location; a second start while running does nothing.
     */
    private void startLocation() {
        // Every start command lands here, so this check keeps a single client however many times
        // the service is started.
        if (mlocationClient != null) {
            return;
        }
        try {
            mlocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(INTERVAL);
            // Continuous mode: the client keeps delivering a fix each INTERVAL instead of stopping
            // after one.
            option.setOnceLocation(false);
            // Needed because reportPosition sends getAddress.
            option.setNeedAddress(true);
            // With the cache off each fix is a fresh one rather than the last cached position.
            // setMockEnable(false) keeps mock locations out.
            option.setLocationCacheEnable(false);
            option.setMockEnable(false);
            mlocationClient.setLocationOption(option);
            mlocationClient.setLocationListener(this);
            mlocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting to null lets the next onStartCommand try again instead of being blocked by
            // the guard.
            mlocationClient = null;
        }
    }

    private void stopLocation() {
        if (mlocationClient != null) {
            // The listener is unregistered first so that no callback reaches this service while
            // the client shuts down.
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Failed fixes are skipped; nothing is reported without a logged-in user.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            if (aMapLocation != null) {
                LogUtils.e("ReportPostService location error:" + aMapLocation.getErrorCode() + " " + aMapLocation.getErrorInfo());
            }
            return;
        }
        // Login is checked on every fix, so logging out stops the reports without stopping the
        // service.
        if (!SharedPreUtils.getInstanse().getLoginStatus(this)) {
            return;
        }
        reportPosition(aMapLocation);
    }

    /**
     * 上报位置
     */
    private void reportPosition(AMapLocation aMapLocation) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Coordinates go as strings; a latitude of 30.5 is sent as "30.5".
            jsonObject.put("latitude", "" + aMapLocation.getLatitude());
            jsonObject.put("longitude", "" + aMapLocation.getLongitude());
            jsonObject.put("address", aMapLocation.getAddress() == null ? "" : aMapLocation.getAddress());
            // Only onSuccess is overridden and nothing here retries, so a failed post is lost and
            // the next fix sends a new position.
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/VisitRecords/ReportPosition", this, jsonObject, OkGoUtils.getHeaders(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.e("ReportPostService report:" + (response == null ? "" : response.body()));
                }
            });
        } catch (Exception e) {
            // Catches JSONException from put as well as failures in building the request.
            e.printStackTrace();
        }
    }
}
