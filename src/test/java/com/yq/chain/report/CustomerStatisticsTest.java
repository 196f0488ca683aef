/*
 * Robolectric test of the customer count report, whose spinner switches among six fragments with
 * one shown at a time. stores counts the Store customers in TestBackend, either for one leaderId
 * or for all. listed sums the per-row counts of the shown fragment's list. The test checks the
 * first view, narrows it with the follower picker, and then steps the spinner through views 1 to
 * 5.
 */
package com.yq.chain.report;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.report.view.CustomerStatisticsReportActivity;
import com.yq.chain.visit.view.UsersListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** L5: 客户数统计, its six views, and the follower filter. */
@RunWith(RobolectricTestRunner.class)
public class CustomerStatisticsTest {

    /** The stores the stand-in holds, of one follower (or all for null). */
    private static int stores(String leaderId) {
        int n = 0;
        for (JsonObject c : Reports.rows("customers", "customerTypeKey", "Store")) {
            // With a null leaderId every store counts.
            n += leaderId == null || leaderId.equals(c.get("leaderId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static Fragment shown(CustomerStatisticsReportActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The first fragment that is not hidden, in the fragment manager's order, is taken as
            // the view on screen.
            if (!f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no view shown");
    }

    /** The customers the shown view's rows count together ("n" or "effective/n" per row). */
    private static int listed(Fragment f) throws Exception {
        RecyclerView list = f.getView().findViewById(R.id.recyclerview);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String s = Reports.text(Host.row(list, i), R.id.tv_khs);
            // The part after the slash is added, or the whole text when there is no slash (indexOf
            // gives -1, so substring(0)): "3/5" adds 5 and "4" adds 4.
            n += Integer.parseInt(s.substring(s.indexOf('/') + 1));
        }
        return n;
    }

    @Test
    public void sixViewsAndAPickedFollower() throws Exception {
        CustomerStatisticsReportActivity report = Reports.open(Reports.menu("yq", "admin"), R.id.rl_khstj);
        Reports.title(report, "客户数统计");
        Fragment area = shown(report);
        assertEquals(stores("1"), listed(area));

        Host.click(area.getView().findViewById(R.id.tv_gjr));
        Host.pick(report, (UsersListActivity users) -> {
            RecyclerView list = Reports.list(users, R.id.recyclerview);
            Host.click(Host.row(list, "王小明").findViewById(R.id.rl_item));
        });
        assertEquals("跟进人（王小明)", Reports.text(area.getView(), R.id.tv_gjr));
        // The list reloads after the pick, so the test waits until its total equals user 2's
        // stores.
        TestBackend.idleUntil(() -> listed(area) == stores("2"));

        Spinner spinner = report.findViewById(R.id.spinner);
        for (int view = 1; view < 6; view++) {
            spinner.setSelection(view);
            // The pause gives the switched-in fragment time to show and to load before it is read.
            Host.wait(10);
            Fragment f = shown(report);
            // View 3 counts every store, while the other views count only user 1's stores.
            assertEquals(view == 3 ? stores(null) : stores("1"), listed(f));
        }
    }
}
