/*
 * Checks the daily statistics screen, which the test builds directly with Robolectric. It waits
 * for the logged-in user's name, picks 王小明 from the user list, and compares the screen's delivery
 * order count and total with a sum computed from the backend's sale orders for that user today.
 */
package com.yq.chain.sale;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.sale.view.SaleReportActivity;
import com.yq.chain.visit.view.UsersListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 日结统计 (O1), a sale screen that no menu opens. */
@RunWith(RobolectricTestRunner.class)
public class SaleOrphanScreensTest {

    /**
     * Reads a TextView's text as a plain String.
     */
    private static String text(SaleReportActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** O1: a salesman picked in the user list shows today's delivery orders as the stand-in sums them from its orders. */
    @Test
    public void dailyStatisticsOfAPickedSalesman() throws Exception {
        Host.login("admin");
        SaleReportActivity report = Robolectric.buildActivity(SaleReportActivity.class).setup().get();
        // The screen first shows the logged-in admin, 张经理, and the test waits for that before
        // picking a salesman.
        TestBackend.idleUntil(() -> "张经理".contentEquals(((TextView) report.findViewById(R.id.tv_per)).getText()));
        Host.click(report, R.id.tv_per);
        // Host.pick runs the lambda on the user list that the tap opens, and tapping the row is
        // what chooses the salesman.
        Host.pick(report, (UsersListActivity users) -> {
            RecyclerView list = users.findViewById(R.id.recyclerview);
            TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
            Host.click(Host.row(list, "王小明").findViewById(R.id.rl_item));
        });
        int count = 0;
        double amount = 0;
        String today = LocalDate.now().toString();
        for (JsonObject o : TestBackend.get().rows("saleOrders")) {
            // Counts orders of user 2 created today that are not van sales and not saved drafts.
            if ("2".equals(o.get("businessUserId").getAsString()) && !"Vehicle".equals(o.get("saleTypeKey").getAsString())
                    && !"Saved".equals(o.get("billStatusKey").getAsString())
                    && o.get("creationTime").getAsString().startsWith(today)) {
                count++;
                amount += o.get("amount").getAsDouble();
            }
        }
        // Requires at least one such order, so a count of 0 cannot match an empty screen by
        // chance.
        assertTrue("the seed has a delivery order of wangxm today", count > 0);
        assertEquals("王小明", text(report, R.id.tv_per));
        final String expected = Integer.toString(count);
        TestBackend.idleUntil(() -> expected.equals(text(report, R.id.tv_deliverOrderCount)));
        // Both amounts are compared as doubles within 0.001, so "304.0" and "304" count as equal.
        assertEquals(amount, Double.parseDouble(text(report, R.id.tv_deliverOrderTotalAmount)), 0.001);
    }
}
