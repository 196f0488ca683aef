/*
 * Builds an Intent carrying the cn.jpush.android notification extras, starts MyPushActivity with
 * it after a login, and checks that the screen shows its fixed top title and the extras' title and
 * alert text.
 */
package com.yq.chain.jgpush;

import android.app.Application;
import android.content.Intent;

import com.yq.chain.Host;
import com.yq.chain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** B6: the push service opens its notification in MyPushActivity with the notification's extras. */
@RunWith(RobolectricTestRunner.class)
public class MyPushTest {

    @Test
    public void openedNotificationShowsItsTitleAndText() throws Exception {
        Host.login("wangxm");
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent(app, MyPushActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "关于五一假期值班安排的通知")
                .putExtra("cn.jpush.android.ALERT", "各部门：五一假期期间请按排班表值班，保持电话畅通。")
                .putExtra("cn.jpush.android.EXTRA", "{\"msgId\":\"1\"}");
        // A null here means no manifest entry matches the intent, so the screen could not be
        // opened from a notification.
        assertNotNull(app.getPackageManager().resolveActivity(opened, 0));
        MyPushActivity screen = (MyPushActivity) Host.start(opened);
        assertEquals("推送通知", Host.text(screen, R.id.tv_top_title));
        // The title comes from NOTIFICATION_CONTENT_TITLE and the body below from ALERT.
        assertEquals("关于五一假期值班安排的通知", Host.text(screen, R.id.tv_title));
        assertEquals("各部门：五一假期期间请按排班表值班，保持电话畅通。", Host.text(screen, R.id.tv_content));
    }
}
