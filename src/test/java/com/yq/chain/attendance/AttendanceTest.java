/*
 * Covers clocking in and out on the 考勤 tab and reading the result back from the attendance
 * history, always with the same fix and ADDRESS. The package-level helpers are meant to run in
 * order. tab opens the tab and waits for its slots. slot taps one slot and waits on
 * AttendanceActivity for the address. punch presses the button, waits for the result toast and
 * cycles MainActivity through pause and resume. record then finds the row TestBackend stored for a
 * user, a slot and today's date, and the tests compare that row with what the tab or the history
 * shows. OldAttendanceTest reuses punch.
 */
package com.yq.chain.attendance;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.attendance.view.AttendanceActivity;
import com.yq.chain.attendance.view.AttendanceFragment;
import com.yq.chain.attendance.view.AttendanceHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1, H2: clock in and out on the 考勤 tab, and the attendance history. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private static final String ADDRESS = "浙江省杭州市上城区延安路2号";

    /** The 考勤 tab's view after its slots have loaded. */
    static View tab(MainActivity main) throws Exception {
        Host.click(main, R.id.main_tab_kq);
        View v = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last AttendanceFragment found among the main fragments; for
            // any other fragment the conditional keeps the previous value.
            v = f instanceof AttendanceFragment ? f.getView() : v;
        }
        // Copied into a final local so that the lambda below can capture it.
        final View tab = v;
        assertNotNull(tab);
        Host.settle();
        // fl_qd turning visible is the condition taken as "slots loaded". Reading slot texts
        // before that point could see views that are not yet filled.
        TestBackend.idleUntil(() -> tab.findViewById(R.id.fl_qd).getVisibility() == View.VISIBLE);
        return tab;
    }

    /** Taps a slot on the tab and waits on the attendance screen for the fix and its address. */
    static AttendanceActivity slot(MainActivity main, View tab, int slot) throws Exception {
        Host.click(tab.findViewById(slot));
        AttendanceActivity att = Host.follow(main);
        // Waits 3 s on the new screen before pressing tv_wt. Host.locate then gets the coordinates
        // 30.2765, 120.1505, ADDRESS and a condition that tv_address holds text.
        Host.wait(3000);
        Host.click(att, R.id.tv_wt);
        TextView address = att.findViewById(R.id.tv_address);
        Host.locate(30.2765, 120.1505, ADDRESS, () -> address.length() > 0);
        assertEquals(ADDRESS, address.getText().toString());
        return att;
    }

    /** Clicks 签到/签退, waits for the app's message, and returns to the tab (MainActivity resumes). */
    static void punch(MainActivity main, AttendanceActivity att, String message) throws Exception {
        Host.click(att, R.id.btn_qd);
        // The toast text is the only completion signal waited on. By then the activity must
        // already be finishing.
        TestBackend.idleUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(att.isFinishing());
        // Pausing and resuming MainActivity by hand replays the lifecycle of returning from
        // AttendanceActivity. The main looper is then idled, so work posted during onResume runs
        // before the caller continues.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Scans every attendanceRecords row and returns the first one matching userId, slot number and
     * today's date. LocalDate.toString gives the ISO yyyy-MM-dd form. Returns null if nothing
     * matches, so a missing record shows up as a NullPointerException at the caller.
     */
    private static JsonObject record(String userId, int slot) {
        for (JsonObject a : TestBackend.get().rows("attendanceRecords")) {
            if (userId.equals(a.get("userId").getAsString()) && a.get("slot").getAsInt() == slot
                    && LocalDate.now().toString().equals(a.get("date").getAsString())) {
                return a;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void clockOutWithPhotoShowsTheTimeOnTheTab() throws Exception {
        MainActivity main = Host.login("wangxm");
        View tab = tab(main);
        assertEquals("下班时间：12:00", text(tab, R.id.am_qt_time));
        assertEquals(View.GONE, tab.findViewById(R.id.fl_ws_qt).getVisibility());
        // The record looked up after this clock-out uses user id 2 and slot 2.
        AttendanceActivity att = slot(main, tab, R.id.ll_qt);
        assertEquals("签退", text(att.getWindow().getDecorView(), R.id.btn_qd));

        // Without a photo, the button only toasts 请拍照. An unchanged request count shows that
        // nothing was sent.
        int before = TestBackend.get().requestCount();
        Host.click(att, R.id.btn_qd);
        assertEquals("请拍照", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());

        Host.click(att, R.id.iv_zxj);
        Host.camera(att);
        // Waits for the photo upload: at least one new request, and the latest dialog no longer
        // showing.
        TestBackend.idleUntil(() -> TestBackend.get().requestCount() > before && !ShadowDialog.getLatestDialog().isShowing());
        punch(main, att, "签退成功");

        JsonObject a = record("2", 2);
        assertEquals(ADDRESS, a.get("address").getAsString());
        assertEquals("公司总部", a.get("checkingInPlace").getAsString());
        JsonObject photo = TestBackend.get().file(a.get("imageId").getAsString());
        assertEquals("1", photo.get("fileTypeKey").getAsString());
        assertEquals("3", photo.get("fileBusinessTypeKey").getAsString());
        TestBackend.idleUntil(() -> tab.findViewById(R.id.rl_qt).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_qt).getVisibility());
        // substring(11, 16) takes the HH:mm part of attendanceTime. This assumes the time starts
        // right after a ten-character date and one separator character.
        assertTrue(text(tab, R.id.tv_qt_time1).startsWith("上午下班 " + a.get("attendanceTime").getAsString().substring(11, 16)));
        assertEquals("公司总部", text(tab, R.id.tv_qt_gs));
        assertEquals(ADDRESS, text(tab, R.id.tv_qt_address));
    }

    @Test
    public void historyListsTodaysClockIn() throws Exception {
        MainActivity main = Host.login("lisi");
        View tab = tab(main);
        AttendanceActivity att = slot(main, tab, R.id.ll_xw_qd);
        assertEquals("签到", text(att.getWindow().getDecorView(), R.id.btn_qd));
        punch(main, att, "签到成功");
        assertEquals(ADDRESS, record("3", 3).get("address").getAsString());

        Host.click(tab.findViewById(R.id.tv_top_right_txt));
        AttendanceHistoryActivity history = Host.follow(main);
        Host.click(history, R.id.iv_top_right);
        Dialog range = ShadowDialog.getLatestDialog();
        // tv_kssj opens a date picker. Confirming it without changes sets the start date to today,
        // which the range dialog must then show in ISO form.
        Host.click(range.findViewById(R.id.tv_kssj));
        Dialog picker = ShadowDialog.getLatestDialog();
        Host.click(button(picker.getWindow().getDecorView(), "确定"));
        assertEquals(LocalDate.now().toString(), text(range.getWindow().getDecorView(), R.id.tv_kssj));
        int before = TestBackend.get().requestCount();
        Host.click(range.findViewById(R.id.ok));
        RecyclerView list = history.findViewById(R.id.recyclerview);
        // Both conditions are required: a new request and at least one row. Together they ensure
        // the list read below is the reloaded history, not an earlier one.
        TestBackend.idleUntil(() -> TestBackend.get().requestCount() > before && list.getAdapter().getItemCount() > 0);
        assertEquals("下午上班:" + ADDRESS + ":", text(Host.row(list, 0), R.id.tv_address));
    }

    /**
     * Depth-first search for the first TextView whose text equals label, checking a view before
     * its children. Returns null when no view in the tree matches.
     */
    private static View button(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View v = button(((android.view.ViewGroup) root).getChildAt(i), label);
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
