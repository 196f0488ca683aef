/*
 * Keeps the saved login session in step with the server each time the service is started. On
 * Android 8.0 and later, onCreate puts the service in the foreground with a quiet, blank
 * notification. Each onStartCommand then calls initData, unless the saved exit flag is set.
 * initData asks the server for the current login information, but only if a login status is
 * stored. A valid answer is saved and registers the push alias and tag; a rejected or unusable
 * answer clears the saved user and sends a login broadcast inside the app's own package.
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

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AreaService extends Service {

    public AreaService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.e("AreaService-------------------onBind---=====");
        return null;
    }


    @Override
    public void onCreate() {
        LogUtils.e("AreaService-------------------onCreate---=====");
        super.onCreate();
        // Notification channels exist only from API 26 (Android 8.0), so on older versions this
        // block is skipped and no foreground notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String CHANNEL_ONE_ID = "yqservice";
            String CHANNEL_ONE_NAME = "yqs";
            // IMPORTANCE_LOW posts the notification without sound. LoginServer creates a channel
            // with the same id, and creating a channel that already exists does not add a second
            // one.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(
                            Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ONE_ID)
                    .setOnlyAlertOnce(true)
                    .setContentTitle("")
                    .setContentText("").build();
            // If startForeground throws, the trace is printed and onCreate still completes, so the
            // service keeps running without a foreground notification.
            try {
                startForeground(1, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The exit flag gates the refresh: while it is set, a start only writes this log line and
        // does nothing else.
        LogUtils.e("AreaService-------------------onStartCommand---====="+SharedPreUtils.getInstanse().getExit(this));
        //1、读取用户
        if (!SharedPreUtils.getInstanse().getExit(this))
            initData();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogUtils.e("AreaService-------------------onDestroy---=====");
        // Under the same API check as onCreate, stopForeground(true) removes the notification that
        // onCreate posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        super.onDestroy();
    }

    private void initData() {
        LogUtils.e("AreaService----------------------=====");
        //如果有登陆用户，则去后台拿一次用户信息
        if (SharedPreUtils.getInstanse().getLoginStatus(this)) {
            Map<String, String> requestMap = new HashMap<>();
            // The parameter map is empty, so the GET carries no query values, and only the session
            // state decides the outcome.
            OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Session/GetCurrentLoginInformations", this, requestMap, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        // A null response or an empty body falls through without saving or
                        // clearing, so the previously stored user stays as it was.
                        if (null != response && !StringUtils.isEmpty(response.body())) {
                            UserBean mUserBean = new Gson().fromJson(response.body(), UserBean.class);
                            if (mUserBean != null && mUserBean.isSuccess()) {
                                UserBean userBean = mUserBean.getResult();
                                // There are three outcomes. A success flag with no result clears
                                // the saved user and asks for login. A result that has both a user
                                // and a tenant is saved. A result missing either of them is
                                // treated like no result.
                                if (userBean == null) {
                                    SharedPreUtils.getInstanse().saveUserBean(AreaService.this, null);
                                    startLogin();
                                } else if (null != userBean.getUser() && null != userBean.getTenant()) {
                                    SharedPreUtils.getInstanse().saveUserBean(AreaService.this, userBean);
                                    if (null != mUserBean) {
                                        Tenant tenant = userBean.getTenant();
                                        User user = userBean.getUser();
                                        // Integer.valueOf uses the user and tenant ids as JPush
                                        // sequence numbers. A non-numeric id throws, and the catch
                                        // below then clears the user that was just saved and sends
                                        // the login broadcast.
                                        if (null != user && !StringUtils.isEmpty(user.getId()))
                                            JPushInterface.setAlias(AreaService.this, Integer.valueOf(user.getId()), user.getId());
                                        if (null != tenant && !StringUtils.isEmpty(tenant.getId())) {
                                            // The tag set holds only the tenant id.
                                            Set<String> set = new HashSet<>();
                                            set.add(tenant.getId());
                                            JPushInterface.setTags(AreaService.this, Integer.valueOf(tenant.getId()), set);
                                        }
                                    }
                                } else {
                                    SharedPreUtils.getInstanse().saveUserBean(AreaService.this, null);
                                    startLogin();
                                }
                            } else {
                                SharedPreUtils.getInstanse().saveUserBean(AreaService.this, null);
                                startLogin();
                            }
                        }
                    } catch (Exception e) {
                        // Failures in parsing or in push registration are handled the same way as
                        // a rejected session: the user is cleared and a login is requested.
                        e.printStackTrace();
                        SharedPreUtils.getInstanse().saveUserBean(AreaService.this, null);
                        startLogin();
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }

    }

    /**
     * setPackage limits the broadcast to receivers inside this app that listen for the login
     * action, so nothing outside the package receives it.
     */
    private void startLogin() {
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        intent.setAction("com.yq.chain.login.BROADCAST");
        sendBroadcast(intent);
    }
}
