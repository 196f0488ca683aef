/*
 * Fills the form of a freshly built LoginActivity and presses login against TestBackend, then
 * checks one of three outcomes. A right password gives a started MainActivity with a stored token
 * and user. A wrong one gives the server's error toast. An empty field gives a local validation
 * toast and sends no request. Each test waits with TestBackend.idleUntil until the asynchronous
 * reply has shown up.
 */
package com.yq.chain.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.utils.SharedPreUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in through LoginActivity against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void backend() {
        // Touches the shared backend once before the tests so it is in place when the first form
        // is submitted.
        TestBackend.get();
    }

    private static LoginActivity login(String tenant, String user, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_gs)).setText(tenant);
        ((EditText) activity.findViewById(R.id.et_zh)).setText(user);
        ((EditText) activity.findViewById(R.id.et_mm)).setText(password);
        ((CheckBox) activity.findViewById(R.id.check_yszc)).setChecked(true);
        // The click only starts the request; callers must idle the looper before reading its
        // result.
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void rightPasswordOpensMainWithTodaysFigures() throws Exception {
        final LoginActivity activity = login("yq", "admin", "123456");
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SharedPreUtils.getInstanse().getToken(activity).startsWith("Bearer "));
        assertEquals("张经理", SharedPreUtils.getInstanse().getUserBean(activity).getUser().getName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The banner shows the visits admin (user 1) started today, as the stand-in holds them.
        long today = 0;
        // Counts rows whose visitor is user 1 and whose start time begins with today's ISO date;
        // two such rows, for example, give the expected text "2".
        for (JsonObject v : TestBackend.get().rows("visitRecords")) {
            today += "1".equals(v.get("visitorId").getAsString())
                    && v.get("visitStartTime").getAsString().startsWith(LocalDate.now().toString()) ? 1 : 0;
        }
        final String expected = Long.toString(today);
        final TextView visits = main.findViewById(R.id.tv_banner1);
        // getText returns a CharSequence, hence contentEquals rather than equals.
        TestBackend.idleUntil(() -> expected.contentEquals(visits.getText()));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        final LoginActivity activity = login("yq", "admin", "wrong");
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SharedPreUtils.getInstanse().getLoginStatus(activity));
    }

    @Test
    public void emptyFieldShowsOwnMessageAndSendsNothing() {
        // An unchanged request count afterwards proves the empty tenant name is rejected before
        // anything is sent.
        int before = TestBackend.get().requestCount();
        login("", "admin", "123456");
        // Only the main looper is idled because no reply is awaited.
        shadowOf(getMainLooper()).idle();
        assertEquals("公司名称不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());
    }
}
