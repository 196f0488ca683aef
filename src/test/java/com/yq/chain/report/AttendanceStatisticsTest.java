/*
 * Robolectric test of the attendance statistics report. It checks that a custom range without a
 * start date is refused with no request. It then picks today and compares the per-day row, and one
 * user's row on the per-user screen, with counts worked out from the users and attendance records
 * of tenant 1.
 */
package com.yq.chain.report;

import android.view.View;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.report.view.AttendanceStatisticsActivity;
import com.yq.chain.report.view.AttendanceStatisticsUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

/** L4: 考勤统计 per day (today) → per user of that day. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceStatisticsTest {

    /** Normal, late, early punches and users without a punch of company yq today, from the stand-in's store. */
    private static int[] counts(String userId) {
        // Slots: 0 normal, 1 late, 2 early, 3 users with no record today; each record of today
        // adds 1 to one of slots 0 to 2.
        int[] n = new int[4];
        // LocalDate.toString gives ISO yyyy-MM-dd, the form compared with each record's date
        // field.
        String today = LocalDate.now().toString();
        for (JsonObject u : Reports.rows("users", "tenantId", "1")) {
            String id = u.get("id").getAsString();
            // A null userId counts every user of the tenant; otherwise every other user is
            // skipped.
            if (userId != null && !userId.equals(id)) {
                continue;
            }
            boolean any = false;
            for (JsonObject a : Reports.rows("attendanceRecords", "userId", id)) {
                if (today.equals(a.get("date").getAsString())) {
                    any = true;
                    String res = a.get("result").getAsString();
                    // Any result other than Late or Early, unknown ones included, counts as
                    // normal.
                    n["Late".equals(res) ? 1 : "Early".equals(res) ? 2 : 0]++;
                }
            }
            // A user with several records today still adds nothing to slot 3; only a user with
            // none adds 1.
            n[3] += any ? 0 : 1;
        }
        return n;
    }

    private static void shows(View row, int[] n) {
        assertEquals(n[0] + "", Reports.text(row, R.id.tv_zc));
        assertEquals(n[1] + "", Reports.text(row, R.id.tv_cd));
        assertEquals(n[2] + "", Reports.text(row, R.id.tv_zt));
        assertEquals(n[3] + "", Reports.text(row, R.id.tv_qk));
    }

    @Test
    public void todayPerDayThenPerUser() throws Exception {
        AttendanceStatisticsActivity report = Reports.open(Reports.menu("yq", "admin"), R.id.rl_kqtj);
        Reports.title(report, "考勤统计");
        // Settling first lets startup loads finish, so the request count covers only the click
        // that follows.
        Host.settle();
        int before = TestBackend.get().requestCount();
        Host.click(report, R.id.tv_zdy);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());
        Host.click(report, R.id.tv_jt);
        // Today's row is found by its ISO date text.
        View day = Host.row(Reports.list(report, R.id.recyclerview), LocalDate.now().toString());
        shows(day, counts(null));
        Host.click(day.findViewById(R.id.ll_item));

        AttendanceStatisticsUserActivity users = Host.follow(report);
        View wang = Host.row(Reports.list(users, R.id.recyclerview), "王小明");
        shows(wang, counts("2"));
        // The per-user list has one row per tenant user, including users with no record.
        assertEquals(Reports.rows("users", "tenantId", "1").size(), Reports.list(users, R.id.recyclerview).getAdapter().getItemCount());
    }
}
