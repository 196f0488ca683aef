/*
 * Sends the user back to the login screen whenever the service is started, unless the saved exit
 * flag is set. On Android 8.0 and later, onCreate puts the service in the foreground with the same
 * channel id and notification id as AreaService. Each onStartCommand then shows a centred toast,
 * clears the saved user and opens LoginActivity. onDestroy removes the foreground notification on
 * the same versions.
 */
package com.yq.chain.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;

import com.hjq.toast.ToastUtils;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.SharedPreUtils;

public class LoginServer extends Service {
    public LoginServer() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String CHANNEL_ONE_ID = "yqservice";
            String CHANNEL_ONE_NAME = "yqs";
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
            try {
                startForeground(1, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every start repeats the toast, the clearing of the user and the activity launch, because
     * this method never calls stopSelf and the service stays alive between starts.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("login onStartCommand—+--------1---------------------------");
        //1、读取用户
        if (!SharedPreUtils.getInstanse().getExit(this)) {
            LogUtils.e("login onStartCommand—+--------2---------------------------");
            // The gravity is set before show, so this message appears in the centre of the screen
            // with no offset.
            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.show("未登录或登录过期，需要重新登录！");
            SharedPreUtils.getInstanse().saveUserBean(this, null);
            Intent itnt = new Intent(this, LoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because a Service has no activity task to start
            // LoginActivity into.
            itnt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(itnt);
        }
        LogUtils.e("login onStartCommand—+--------3---------------------------");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
