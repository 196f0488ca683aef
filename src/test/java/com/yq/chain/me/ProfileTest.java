/*
 * Logs in, switches MainActivity to the 我的 tab and checks the profile fields MeFragment shows for
 * the seeded user. It then checks that the phone icon, after a confirmation dialog, starts a dial
 * intent and that the message icon starts an SMS intent for the same number. A second test checks
 * that 退出 clears the stored user and starts LoginActivity.
 */
package com.yq.chain.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.me.view.MeFragment;
import com.yq.chain.utils.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: the logged-in user's profile, call and SMS, and its 退出. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Reads the shown text of a TextView in the fragment's view; a missing id fails with a null
     * pointer.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsSeededUserAndCallsOrTextsThatNumber() throws Exception {
        MainActivity main = Host.login("wangxm");
        Host.click(main, R.id.main_tab_me);
        // The fragment is located by class among MainActivity's fragments, so it must have been
        // added by the tab click above.
        View me = SettingsTest.fragment(main, MeFragment.class).getView();
        assertEquals("王小明", text(me, R.id.tv_name));
        assertEquals("云启酒业有限公司", text(me, R.id.tv_address));
        assertEquals("13800000002", text(me, R.id.tv_tel));
        assertEquals("云启酒业有限公司", text(me, R.id.tv_gs));
        assertEquals("销售一部", text(me, R.id.tv_bm));
        assertEquals("业务员", text(me, R.id.tv_js));

        Host.settle();
        Host.click(me.findViewById(R.id.iv_phone));
        // Dialing waits for 确定 on a prompt; the SMS icon below starts its intent without one.
        SettingsTest.confirm();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());

        Host.click(me.findViewById(R.id.iv_message));
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000002", sms.getDataString());
    }

    @Test
    public void exitOnProfileClearsUserAndOpensLogin() throws Exception {
        MainActivity main = Host.login("lisi");
        Host.click(main, R.id.main_tab_me);
        Host.click(SettingsTest.fragment(main, MeFragment.class).getView().findViewById(R.id.btn_exit));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(SharedPreUtils.getInstanse().getUserBean(main));
    }
}
