/*
 * Walks the visit report from the per-salesman list to one salesman's days, then to a day's
 * visits, then to a single visit. Each step checks the screen against wangxm's visits for
 * yesterday, counted from the backend's visitRecords. Each screen is reached with Host.follow from
 * the one before it. Lists are read through Reports.list or Reports.row, which wait for the
 * asynchronous load.
 */
package com.yq.chain.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.report.view.ReportActivity;
import com.yq.chain.report.view.VisitReportActivity;
import com.yq.chain.report.view.VisitReportByDateActivity;
import com.yq.chain.report.view.VisitReportDetailActivity;
import com.yq.chain.visit.view.VisitHistoryDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** L1: 拜访统计 per salesman → per day → the day's visits → one visit. */
@RunWith(RobolectricTestRunner.class)
public class VisitReportTest {

    /** wangxm's visits of a day in the stand-in (the seed has yesterday's; no test adds any to a past day). */
    private static List<JsonObject> visits(LocalDate day) {
        // Keeps the records of visitor 2 whose visitStartTime begins with the ISO day, so times
        // later in the same day still match.
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : Reports.rows("visitRecords", "visitorId", "2")) {
            if (v.get("visitStartTime").getAsString().startsWith(day.toString())) {
                l.add(v);
            }
        }
        return l;
    }

    @Test
    public void salesmanVisitsByDayOnListAndMap() throws Exception {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        int count = visits(yesterday).size();
        ReportActivity menu = Reports.menu("yq", "admin");
        VisitReportActivity report = Reports.open(menu, R.id.rl_bftj);
        Reports.title(report, "拜访统计");
        // Settles before and after tapping the period button, so the tap is not lost to the first
        // load and the list reflects the chosen month.
        Host.settle();
        // Taps tv_sy instead of tv_by when yesterday falls in the previous month.
        Host.click(report, yesterday.getMonth() == LocalDate.now().getMonth() ? R.id.tv_by : R.id.tv_sy);
        Host.settle();
        View salesman = Reports.row(report.findViewById(R.id.recyclerview), "王小明");
        Host.click(salesman.findViewById(R.id.ll_item));

        VisitReportByDateActivity byDate = Host.follow(report);
        // Day rows are found by the ISO date text, so the screen must print days in yyyy-MM-dd
        // form.
        View day = Host.row(Reports.list(byDate, R.id.recyclerview), yesterday.toString());
        assertEquals(Integer.toString(count), Reports.text(day, R.id.tv_bfkhs));
        Host.click(day.findViewById(R.id.ll_item));

        VisitReportDetailActivity detail = Host.follow(byDate);
        RecyclerView visits = Reports.list(detail, R.id.recyclerview);
        // Expects one row per visit of the day, the same number that the day row showed.
        assertEquals(count, visits.getAdapter().getItemCount());
        // Read from the backend now, because another test may have renamed customer 3.
        String store = Reports.customerName("3");
        Host.click(Host.row(visits, store).findViewById(R.id.rl_item));
        VisitHistoryDetailActivity one = Host.follow(detail);
        // The visit detail loads asynchronously, so the test polls until the name field shows the
        // store.
        TestBackend.idleUntil(() -> store.equals(Reports.text(one.getWindow().getDecorView(), R.id.tv_name)));
    }
}
