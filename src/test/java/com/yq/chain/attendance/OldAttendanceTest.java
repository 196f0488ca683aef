/*
 * Exercises two attendance screens that are reached here by hand. AttendanceFragmentOld is added
 * to MainActivity's content_frame, and SignActivity is built directly by Robolectric with its
 * extras. The first test signs in through AttendanceActivity the same way AttendanceTest does and
 * reuses its punch helper, then checks the old page and its history link. The second test feeds
 * SignActivity fake results from its sign-in and sign-out screens and checks how the page and its
 * toasts respond to each.
 */
package com.yq.chain.attendance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.attendance.view.AttendanceActivity;
import com.yq.chain.attendance.view.AttendanceFragmentOld;
import com.yq.chain.attendance.view.AttendanceHistoryActivity;
import com.yq.chain.attendance.view.SignActivity;
import com.yq.chain.attendance.view.SignInActivity;
import com.yq.chain.attendance.view.SignOutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** O5: the old attendance page and SignActivity, which no menu opens. */
@RunWith(RobolectricTestRunner.class)
public class OldAttendanceTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The old page signs in through AttendanceActivity, then shows today's sign-in from AttendanceRecords/Get. */
    @Test
    public void oldPageShowsTodaysSignIn() throws Exception {
        MainActivity main = Host.login("lisi");
        AttendanceFragmentOld page = new AttendanceFragmentOld();
        // commitNow runs the transaction at once, so the fragment's view already exists when
        // getView is called below.
        main.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, page).commitNow();
        View root = page.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_qd).getVisibility());
        Host.click(root.findViewById(R.id.ll_qd));
        AttendanceActivity att = Host.follow(main);
        Host.wait(3000);
        Host.click(att, R.id.tv_wt);
        TextView address = att.findViewById(R.id.tv_address);
        Host.locate(30.2765, 120.1505, "浙江省杭州市上城区延安路2号", () -> address.length() > 0);
        // The old page must start AttendanceActivity with intent_type 1. A result of 0 here would
        // mean the extra was missing, since 0 is the default passed.
        assertEquals(1, att.getIntent().getIntExtra("intent_type", 0));
        AttendanceTest.punch(main, att, "签到成功");
        TestBackend.idleUntil(() -> root.findViewById(R.id.rl_qd).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.ll_qd).getVisibility());
        assertEquals("浙江省杭州市上城区延安路2号", text(root, R.id.tv_qd_address));
        Host.click(root.findViewById(R.id.tv_top_right_txt));
        // Only the class of the started intent is checked; the history screen itself is never
        // launched.
        assertEquals(AttendanceHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** SignActivity: sign-out only after sign-in; each goes through its screen and the state follows the result. */
    @Test
    public void signThenSignOutFollowTheirScreens() throws Exception {
        Host.login("admin");
        // Built directly with the extras the page reads: intent_id 1, intent_type Store and
        // intent_visit_record_id.
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, new Intent()
                .putExtra("intent_id", "1").putExtra("intent_type", "Store").putExtra("intent_visit_record_id", "")).setup().get();
        // Signing out before signing in is refused with the toast 请签到 and starts nothing.
        Host.click(sign, R.id.ll_qt);
        assertEquals("请签到", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sign).getNextStartedActivity());

        Host.click(sign, R.id.ll_qd);
        ShadowActivity.IntentForResult in = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), in.intent.getComponent().getClassName());
        assertEquals("1", in.intent.getStringExtra("intent_id"));
        // A cancelled result leaves tv_qd_time hidden. Only RESULT_OK for the same intent makes it
        // visible. After that, another ll_qd click only toasts 已签到 instead of opening
        // SignInActivity again.
        shadowOf(sign).receiveResult(in.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, sign.findViewById(R.id.tv_qd_time).getVisibility());
        shadowOf(sign).receiveResult(in.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, sign.findViewById(R.id.tv_qd_time).getVisibility());
        Host.click(sign, R.id.ll_qd);
        assertEquals("已签到", ShadowToast.getTextOfLatestToast());

        Host.click(sign, R.id.ll_qt);
        // Sign-out goes through SignOutActivity the same way. Its RESULT_OK carries no data, yet
        // tv_qt_time must read 19:00 afterwards, and further taps only toast 已签退.
        ShadowActivity.IntentForResult out = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(SignOutActivity.class.getName(), out.intent.getComponent().getClassName());
        shadowOf(sign).receiveResult(out.intent, Activity.RESULT_OK, null);
        assertEquals("19:00", text(sign.getWindow().getDecorView(), R.id.tv_qt_time));
        Host.click(sign, R.id.ll_qt);
        assertEquals("已签退", ShadowToast.getTextOfLatestToast());
    }
}
