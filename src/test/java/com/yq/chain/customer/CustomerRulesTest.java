/*
 * Logs in as a user without the add and edit permissions. It checks that the add entry on the list
 * and the edit button on the detail show only the denial toast. It also checks that three
 * visit-step buttons show the start-a-visit toast while no visit is running, and that none of
 * these clicks starts a screen.
 */
package com.yq.chain.customer;

import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.customer.view.TempZDFragmentAdapter;
import com.yq.chain.customer.view.TemporaryVisitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the customer screens rest on: add and edit need their permission; visit steps need a running visit. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRulesTest {
    /**
     * The exact denial text the screens show; both permission checks compare against it.
     */
    private static final String DENIED = "对不起，您没有该权限，请联系公司管理员。";

    @Test
    public void withoutPermissionsNoAddOrEditAndVisitStepsNeedAVisit() throws Exception {
        TemporaryVisitActivity screen = Customers.cell("lisi", 0);
        TempZDDetailActivity detail = Customers.open(screen, TempZDFragmentAdapter.class, "文新便利店");
        Customers.tap(screen.getWindow().getDecorView(), "添加终端");
        assertEquals(DENIED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Cleared so the next assertion reads the toast raised by this click, not the one from the
        // add attempt.
        ShadowToast.reset();
        Host.click(detail, R.id.iv_top_right);
        assertEquals(DENIED, ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.tv_mdxz, R.id.tv_jpqk, R.id.tv_licheng}) {
            ShadowToast.reset();
            Host.click(detail, id);
            assertEquals("请开始拜访", ShadowToast.getTextOfLatestToast());
        }
        // Checked once after all the clicks; none of them may have queued an Intent on the detail.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
