/*
 * Shows a tapped push notification on its own screen. It takes the notification title and alert
 * text from the launching intent's extras, puts them into two bound TextViews, and logs every
 * extra. initView sets the immersion bar and top title before filling the views, and setViewId
 * names the layout. printBundle flattens the bundle into one string with a line per key, using
 * typed reads for a few push keys.
 */
package com.yq.chain.jgpush;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.StringUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

/**
 *描述：MyPushActivity.class, 自定义通知跳转
 */

public class MyPushActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
        public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("推送通知");
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            String notification_content_title = null;
            String notification_alert = null;
            // Without extras the bundle is null, so both strings stay null and the views keep
            // their layout text.
            if (bundle != null) {
                notification_content_title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                notification_alert = bundle.getString("cn.jpush.android.ALERT");
            }
            // Each text is set only when it is non-empty and its view is bound.
            if (!StringUtils.isEmpty(notification_content_title) && tv_title != null) {
                tv_title.setText(notification_content_title);
            }
            if (!StringUtils.isEmpty(notification_alert) && tv_content != null) {
                tv_content.setText(notification_alert);
            }
            LogUtils.e("MyPushActivity:"+printBundle(bundle));
        }
    }

    //打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        if (bundle == null) {
            return sb.toString();
        }
        // The notification id is read as an int, the connection flag as a boolean and the extra as
        // JSON. Other keys use get, and their value is printed through string concatenation.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra adds no line and only writes an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i("MyPushActivity +This message has no Extra data");
                    continue;
                }

                // Each top-level JSON field gets its own line, so {"a":1,"b":"x"} adds [a - 1] and
                // [b - x]. Malformed JSON adds nothing for this key and logs an error.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.e("TAG+Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_my_push;
    }
}
