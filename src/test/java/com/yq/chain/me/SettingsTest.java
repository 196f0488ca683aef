/*
 * Reaches SettingActivity through login, the 我的 tab and its gear, then exercises each setting.
 * These are the privacy policy text, a password change with its local and server checks, and
 * logout with push alias removal. They also include the attendance point saved from the current
 * location and measured on the attendance photo, and the switch that stops photos being kept.
 * Tests that change a user's password or a tenant's coordinates restore them in finally, so later
 * tests start from the same values; fragment and confirm are also used by ProfileTest.
 */
package com.yq.chain.me;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.attendance.view.AttendanceActivity;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.me.view.ChangeKqAddressActivity;
import com.yq.chain.me.view.ChangePasswordActivity;
import com.yq.chain.me.view.MeFragment;
import com.yq.chain.me.view.PrivacyPolicyActivity;
import com.yq.chain.me.view.SettingActivity;
import com.yq.chain.ui.SwitchView;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.SharedPreUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Me → ⚙ (SettingActivity): privacy policy, change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Logs in, opens the 我的 tab and its gear: the settings screen. */
    public static SettingActivity settings(String tenant, String user) throws Exception {
        MainActivity main = Host.login(tenant, user);
        Host.click(main, R.id.main_tab_me);
        // The gear lives in MeFragment's view, so it can only be found after the tab click has
        // added the fragment.
        Host.click(fragment(main, MeFragment.class).getView().findViewById(R.id.iv_top_right));
        return Host.follow(main);
    }

    /**
     * Returns the first attached fragment of the given class, or fails the test with its name when
     * none is attached.
     */
    static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks 确定 on the app's prompt dialog (TiShiDialogManager). */
    static void confirm() {
        // The latest AlertDialog is taken to be the prompt just shown; ok_btn is looked up in its
        // own view.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Host.click(dialog.findViewById(R.id.ok_btn));
    }

    /**
     * Finds a user row by tenant id and user name, failing the test if absent;
     * changedPasswordLogsInAndOldIsRefused reads the new password back from the returned row and
     * writes the old one into it in finally.
     */
    static JsonObject user(String tenantId, String userName) {
        for (JsonObject u : TestBackend.get().rows("users")) {
            if (tenantId.equals(u.get("tenantId").getAsString()) && userName.equals(u.get("userName").getAsString())) {
                return u;
            }
        }
        throw new AssertionError("no user " + userName);
    }

    @Test
    public void privacyPolicySaysWhatIsCollected() throws Exception {
        SettingActivity settings = settings("yq", "wangxm");
        Host.click(settings, R.id.rl_yszc);
        PrivacyPolicyActivity policy = Host.follow(settings);
        assertEquals("隐私政策说明", ((TextView) policy.findViewById(R.id.tv_top_title)).getText().toString());
        String text = ((TextView) policy.findViewById(R.id.tv_policy)).getText().toString();
        for (String what : new String[]{"位置", "照片和视频", "通讯录", "设备标识", "推送别名"}) {
            // Passing the keyword as the message names the missing one in a failure.
            assertTrue(what, text.contains(what));
        }
        // The same policy screen must also open from the login form's link.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Host.click(login, R.id.tv_yszc);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills the old, new and repeated password and presses save, returning the screen for the
     * caller to wait on or inspect.
     */
    private static ChangePasswordActivity changePassword(SettingActivity settings, String old, String pwd, String again) throws Exception {
        Host.click(settings, R.id.rl_pass);
        ChangePasswordActivity change = Host.follow(settings);
        ((EditText) change.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) change.findViewById(R.id.et_new_password)).setText(pwd);
        ((EditText) change.findViewById(R.id.et_renew_password)).setText(again);
        Host.click(change, R.id.btn_edit);
        return change;
    }

    private static void logIn(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.et_gs)).setText("yq");
        ((EditText) login.findViewById(R.id.et_zh)).setText("lisi");
        ((EditText) login.findViewById(R.id.et_mm)).setText(password);
        ((CheckBox) login.findViewById(R.id.check_yszc)).setChecked(true);
        Host.click(login, R.id.btn_login);
    }

    @Test
    public void changedPasswordLogsInAndOldIsRefused() throws Exception {
        JsonObject lisi = user("1", "lisi");
        // The finally block puts back the original password, so other tests can still log in as
        // this user even when an assertion fails.
        try {
            final ChangePasswordActivity change = changePassword(settings("yq", "lisi"), "123456", "654321", "654321");
            // A successful change finishes the screen and starts LoginActivity, which is what this
            // waits for.
            TestBackend.idleUntil(() -> shadowOf(change).peekNextStartedActivity() != null);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals("654321", lisi.get("password").getAsString());
            assertTrue(change.isFinishing());
            LoginActivity login = Host.follow(change);
            assertNull(SharedPreUtils.getInstanse().getUserBean(login));

            // The old password is refused with the server message and nothing is started; only the
            // new one opens the next screen.
            logIn(login, "123456");
            TestBackend.idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(login).getNextStartedActivity());
            logIn(login, "654321");
            final LoginActivity in = login;
            TestBackend.idleUntil(() -> shadowOf(in).peekNextStartedActivity() != null);
            assertEquals("李四", SharedPreUtils.getInstanse().getUserBean(login).getUser().getName());
        } finally {
            lisi.addProperty("password", "123456");
        }
    }

    @Test
    public void wrongOldPasswordShowsServerMessageAndDifferentNewOnesSendNothing() throws Exception {
        SettingActivity settings = settings("yq", "lisi");
        int before = TestBackend.get().requestCount();
        ChangePasswordActivity change = changePassword(settings, "123456", "654321", "654322");
        // The mismatch is caught on the device: the request count is unchanged.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());

        Host.click(change, R.id.iv_del_renew_password);
        ((EditText) change.findViewById(R.id.et_old_password)).setText("111111");
        ((EditText) change.findViewById(R.id.et_renew_password)).setText("654321");
        Host.click(change, R.id.btn_edit);
        // Only a wrong old password reaches the server, which answers with 原密码错误 and leaves the
        // stored password as it was.
        TestBackend.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", user("1", "lisi").get("password").getAsString());
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test
    public void logOutClearsUserAndPushAliasThenOpensLogin() throws Exception {
        SettingActivity settings = settings("yq", "wangxm");
        SharedPreferences push = settings.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        // The push alias set at login must be present before logout, so that its removal below is
        // meaningful.
        assertEquals("2", push.getString("alias", null));
        Host.click(settings, R.id.btn_exit);
        // Logout asks for confirmation first; only after 确定 is LoginActivity started and the user,
        // alias and tags cleared.
        confirm();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SharedPreUtils.getInstanse().getUserBean(settings));
        assertNull(push.getString("alias", null));
        assertTrue(push.getStringSet("tags", null).isEmpty());
    }

    /** The marker of the company's point on the screen's map, once the setting is read and the map shows it. */
    private static Marker marker(ChangeKqAddressActivity screen) throws Exception {
        // The device location is set before the map is read, so the screen has a current position
        // to show and later save.
        Host.locate(30.295, 120.155, "浙江省杭州市拱墅区湖墅南路1号");
        AMap map = ((MapView) screen.findViewById(R.id.map)).getMap();
        // A one-element array lets the lambda keep the marker it found; the wait repeats until a
        // marker titled 公司总部 is on the map.
        Marker[] found = new Marker[1];
        TestBackend.idleUntil(() -> {
            for (Marker m : map.getMapScreenMarkers()) {
                found[0] = "公司总部".equals(m.getTitle()) ? m : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static ChangeKqAddressActivity attendancePoint(SettingActivity settings) throws Exception {
        Host.click(settings, R.id.rl_kqwz);
        return Host.follow(settings);
    }

    /** The distance to the company that the attendance screen (jxs admin) puts on its photo, at the same place. */
    private static int distanceOnAttendancePhoto() throws Exception {
        MainActivity main = Host.login("jxs", "admin");
        Host.click(main, R.id.main_tab_kq);
        Host.click(main, R.id.ll_qd);
        AttendanceActivity att = Host.follow(main);
        Host.locate(30.295, 120.155, "浙江省杭州市拱墅区湖墅南路1号");
        Host.click(att, R.id.iv_zxj);
        // The camera request is taken off the queue and never answered; the text drawn for the
        // photo is read directly.
        shadowOf(att).getNextStartedActivity(); // the camera, left unanswered: the photo's text is what counts here
        String lines = att.onDraw().txt.toString();
        // The number sits between the four characters 距离公司 and the next 米: for 距离公司152米 the
        // substring is 152, parsed to 152.
        int at = lines.indexOf("距离公司") + 4;
        return Integer.parseInt(lines.substring(at, lines.indexOf("米", at)));
    }

    @Test
    public void attendancePointSavedFromLocationIsShownAndMeasuredFrom() throws Exception {
        // Row 1 of tenants is taken as the jxs tenant; saving overwrites its coordinates, so
        // finally writes back the values the test expects at the start.
        JsonObject jxs = TestBackend.get().rows("tenants").get(1);
        try {
            ChangeKqAddressActivity screen = attendancePoint(settings("jxs", "admin"));
            // Before saving, the marker sits at latitude 30.29, and a photo taken at the located
            // point is more than 100 metres from it.
            assertEquals(30.29, marker(screen).getPosition().latitude, 1e-6);
            assertTrue(distanceOnAttendancePhoto() > 100);

            // Saving the current location asks for confirmation and, once the backend accepts it,
            // finishes the screen.
            Host.click(screen, R.id.tv_top_right_txt);
            confirm();
            TestBackend.idleUntil(screen::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            Location saved = ((MapView) screen.findViewById(R.id.map)).getMap().getMyLocation();
            // The backend must now hold the map's own location, within 1e-9, as the company point.
            assertEquals(saved.getLatitude(), jxs.get("latitude").getAsDouble(), 1e-9);
            assertEquals(saved.getLongitude(), jxs.get("longitude").getAsDouble(), 1e-9);

            assertEquals(saved.getLatitude(), marker(attendancePoint(settings("jxs", "admin"))).getPosition().latitude, 1e-6);
            // Reopened, the screen marks the saved point, and a photo from the same located spot
            // measures 0 metres.
            assertEquals(0, distanceOnAttendancePhoto());
        } finally {
            jxs.addProperty("latitude", "30.290000");
            jxs.addProperty("longitude", "120.160000");
        }
    }

    @Test
    public void attendancePointNeedsCompanyInfoEdit() throws Exception {
        SettingActivity settings = settings("yq", "lisi");
        Host.click(settings, R.id.rl_kqwz);
        // Without the permission, the row shows the toast and starts nothing.
        assertEquals("对不起，您没有该权限，请联系公司管理员。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    private static Set<String> photos() {
        // File.list gives null when the directory does not exist or cannot be read, which counts
        // here as no photos.
        String[] names = new File(Constants.BASE_PATH + "img/").list();
        return names == null ? new HashSet<>() : new HashSet<>(Arrays.asList(names));
    }

    @Test
    public void photosNotKeptWhenSwitchedOff() throws Exception {
        SettingActivity settings = settings("yq", "wangxm");
        SwitchView keep = settings.findViewById(R.id.sw_picture);
        assertTrue(keep.isOpened());
        // Switching keeping off shows its toast; reopening the screen from the same intent proves
        // the choice was stored.
        Host.click(keep);
        assertEquals("图片/视频本地不保存", ShadowToast.getTextOfLatestToast());
        SettingActivity again = (SettingActivity) Host.start(settings.getIntent());
        assertFalse(((SwitchView) again.findViewById(R.id.sw_picture)).isOpened());

        MainActivity main = Host.login("wangxm");
        Host.click(main, R.id.main_tab_kq);
        Host.click(main, R.id.ll_qd);
        AttendanceActivity att = Host.follow(main);
        Set<String> before = photos();
        int sent = TestBackend.get().requestCount();
        // Host.camera answers the camera request, and the wait lasts until the attendance screen
        // has sent a request; after that, the image directory must still hold the same file names
        // as before.
        Host.click(att, R.id.iv_zxj);
        Host.camera(att);
        TestBackend.idleUntil(() -> TestBackend.get().requestCount() > sent);
        assertEquals(before, photos());
    }
}
