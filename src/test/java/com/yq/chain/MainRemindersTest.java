/*
 * Logs in seeded users through Host and checks what MainActivity does on entering. Prompts are
 * found by the text in the app dialog's content_txt view and awaited on the main looper with
 * TestBackend.idleUntil. The test then clicks the prompt and checks the Activity that was started
 * or the tab that is shown. The AreaService checks take the service intent MainActivity queued and
 * run it by hand. After that they run the LoginServer it starts once the saved token is refused.
 */
package com.yq.chain;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.yq.chain.attendance.view.AttendanceFragment;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.service.AreaService;
import com.yq.chain.service.LoginServer;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.visit.view.VisitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What MainActivity does on entering: reminders (plan, sign-in, GPS) and keeping the session (AreaService). */
@RunWith(RobolectricTestRunner.class)
public class MainRemindersTest {

    /** The app's prompt dialog (TiShiDialogManager) that says text, or null. */
    private static Dialog prompt(String text) {
        // Searches every dialog shown since the last ShadowDialog.reset, so an older dialog with
        // the same text also matches. contentEquals compares with the CharSequence directly.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = d.findViewById(R.id.content_txt);
            if (content != null && text.contentEquals(content.getText())) {
                return d;
            }
        }
        return null;
    }

    private static Dialog awaitPrompt(String text) throws Exception {
        // The prompt appears only after HTTP answers reach the main looper, so the looper is idled
        // until it shows or ten seconds pass.
        TestBackend.idleUntil(() -> prompt(text) != null);
        return prompt(text);
    }

    @Test
    public void unvisitedPlanLeadsToVisits() throws Exception {
        MainActivity main = Host.login("wangxm");
        Host.click(awaitPrompt("今天您有未拜访的计划，是否立即查看？").findViewById(R.id.ok_btn));
        assertEquals(VisitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Company jxs's admin, whom no test clocks in. */
    @Test
    public void notSignedInLeadsToAttendanceOnceADay() throws Exception {
        MainActivity main = Host.login("jxs", "admin");
        Host.click(awaitPrompt("您还没有签到，请去签到。").findViewById(R.id.ok_btn));
        // Accepting the sign-in prompt must check the attendance tab and make its fragment the
        // visible one.
        assertTrue(main.mainTabKq.isChecked());
        boolean shown = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof AttendanceFragment && f.isVisible();
        }
        assertTrue(shown);

        // A second MainActivity on the same day must not ask again. Clearing the shown dialogs
        // first keeps the earlier prompt from matching.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Gives the second entry time for its requests to answer before checking that no prompt
        // appeared.
        Host.wait(1000);
        assertNull(prompt("您还没有签到，请去签到。"));
    }

    @Test
    public void gpsOffLeadsToLocationSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With GPS off, MainActivity shows a framework AlertDialog rather than the app's prompt,
        // so that dialog is matched through its shadow's message.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = Host.login("lisi");
        AlertDialog gps = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && "定位服务已关闭，请到手机设置中开启".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                gps = (AlertDialog) d;
            }
        }
        Host.click(gps.getButton(Dialog.BUTTON_POSITIVE));
        // The location settings screen is started for a result, so it is read from the for-result
        // record, not from getNextStartedActivity.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    /** Runs the AreaService that MainActivity started, as Android would. */
    private static void runAreaService(MainActivity main) {
        Intent started;
        do {
            // Drops queued service intents until the one for AreaService, which MainActivity is
            // expected to have started.
            started = shadowOf(main).getNextStartedService();
        } while (!AreaService.class.getName().equals(started.getComponent().getClassName()));
        // startCommand(0, 1) passes no flags and start id 1, as a first start from the system
        // would.
        Robolectric.buildService(AreaService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void areaServiceRefreshesUserAndA401BringsLogin() throws Exception {
        MainActivity main = Host.login("wangxm");
        SharedPreferences prefs = main.getSharedPreferences("yq_share_name", Context.MODE_PRIVATE);
        // Renames the saved user inside the raw JSON, so the refresh is seen when the server's
        // name comes back.
        prefs.edit().putString("yq_userInfo", prefs.getString("yq_userInfo", "").replace("王小明", "旧名字")).commit();
        assertEquals("旧名字", SharedPreUtils.getInstanse().getUserBean(main).getUser().getName());
        SharedPreferences push = main.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        // Clears the jpush_stand_in preferences, so the alias and tags checked below come only
        // from this service run.
        push.edit().clear().commit();
        runAreaService(main);
        TestBackend.idleUntil(() -> "王小明".equals(SharedPreUtils.getInstanse().getUserBean(main).getUser().getName()));
        assertEquals("2", push.getString("alias", null));
        assertTrue(push.getStringSet("tags", null).contains("1"));

        Application app = RuntimeEnvironment.getApplication();
        // A token the backend rejects makes the next AreaService request fail, which should lead
        // to LoginServer being started.
        SharedPreUtils.getInstanse().saveTokenAndTenantId(main, "Bearer expired", "1");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        runAreaService(again);
        Intent[] server = new Intent[1];
        TestBackend.idleUntil(() -> {
            // Drains the application's started-service queue until LoginServer's intent turns up.
            // Other intents are discarded on the way.
            for (Intent s = shadowOf(app).getNextStartedService(); s != null && server[0] == null; s = shadowOf(app).getNextStartedService()) {
                server[0] = LoginServer.class.getName().equals(s.getComponent().getClassName()) ? s : null;
            }
            return server[0] != null;
        });
        // Running LoginServer from the queued intent must start LoginActivity with
        // FLAG_ACTIVITY_NEW_TASK and leave no saved user.
        Robolectric.buildService(LoginServer.class, server[0]).create().startCommand(0, 1);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(SharedPreUtils.getInstanse().getUserBean(app));
    }
}
