/*
 * Robolectric test of the mileage statistics report. It collects user 2's seeded reports from
 * three days ago and sorts them by creation time. It then expects that day's row to show the first
 * and last readings and their difference. The test follows the row to that day's list and opens
 * the last report. Finally it checks that the report screen's top-right icon starts the add
 * screen.
 */
package com.yq.chain.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.mileage.MileageReportAddActiivity;
import com.yq.chain.mileage.MileageReportDetailActivity;
import com.yq.chain.mileage.MileageReportStatisticsByDateActiivity;
import com.yq.chain.mileage.MileageReportStatisticsByDateDetailActiivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** L7: 里程上报 per day and vehicle → that day's reports → one report; + opens K1. */
@RunWith(RobolectricTestRunner.class)
public class MileageStatisticsTest {

    @Test
    public void dayOfAVehicleThenItsReports() throws Exception {
        // wangxm's seeded reports of three days ago (tests report only today).
        String day = LocalDate.now().minusDays(3).toString();
        List<JsonObject> reports = new ArrayList<>();
        for (JsonObject m : Reports.rows("mileageReports", "creatorUserId", "2")) {
            // ISO creation times start with the yyyy-MM-dd date, so a prefix match selects that
            // day.
            if (m.get("creationTime").getAsString().startsWith(day)) {
                reports.add(m);
            }
        }
        // ISO timestamps of the same form sort in time order as strings.
        reports.sort((x, y) -> x.get("creationTime").getAsString().compareTo(y.get("creationTime").getAsString()));
        // get(0) throws if there is no report that day; with readings from 1000 to 1180 the row
        // must show a difference of 180.
        long begin = reports.get(0).get("mileage").getAsLong();
        long end = reports.get(reports.size() - 1).get("mileage").getAsLong();

        MileageReportStatisticsByDateActiivity report = Reports.open(Reports.menu("yq", "admin"), R.id.rl_lcsb);
        Reports.title(report, "里程上报");
        View row = Host.row(Reports.list(report, R.id.recyclerview), day);
        assertEquals("王小明", Reports.text(row, R.id.tv_sbr));
        assertEquals("依维柯厢式车(浙A12345)", Reports.text(row, R.id.tv_cl));
        assertEquals(begin + "", Reports.text(row, R.id.tv_kslc));
        assertEquals(end + "", Reports.text(row, R.id.tv_jslc));
        assertEquals(end - begin + "", Reports.text(row, R.id.tv_hc));
        Host.click(row.findViewById(R.id.ll_item));

        MileageReportStatisticsByDateDetailActiivity detail = Host.follow(report);
        RecyclerView list = Reports.list(detail, R.id.recyclerview);
        assertEquals(reports.size(), list.getAdapter().getItemCount());
        // The last report is found by its reading text, e.g. "1180Km".
        View last = Host.row(list, end + "Km");
        Host.click(last.findViewById(R.id.rl_item));
        MileageReportDetailActivity one = Host.follow(detail);
        TestBackend.idleUntil(() -> "上报人：王小明".equals(Host.text(one, R.id.tv_sbr)));

        Host.click(report, R.id.iv_top_right);
        // The add screen's intent is only read from the queue and is never run.
        assertEquals(MileageReportAddActiivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }
}
