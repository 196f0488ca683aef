/*
 * Reacts to the login broadcast by starting LoginServer as a service, choosing the start call by
 * API level.
 */
package com.yq.chain.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 收到登录广播（接口返回 401 时 YqApp、AreaService 发出）后启动 LoginServer，回到登录页
 */
public class LoginReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, LoginServer.class);
        // From API 26 a background app may not start a plain service. A service started this way
        // must call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }
}
