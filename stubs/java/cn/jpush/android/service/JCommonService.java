/* Stand-in for the JPush client SDK (cn.jpush.android): the SDK's service, which the app subclasses. Nothing binds to it. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
