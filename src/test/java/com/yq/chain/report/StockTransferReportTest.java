/*
 * Exercises the transfer report screen. The test checks the default warehouse, then checks that a
 * custom range with no start date is refused with a toast and no backend request. It then picks
 * the month and the warehouse 城西分仓 and compares one product row with a total computed from the
 * backend's executed transfers out of warehouse 2 that month.
 */
package com.yq.chain.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.Screens;
import com.yq.chain.report.view.StockTransferReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

/** L6: 调拨统计 of a picked warehouse and month: per product in, out and net. */
@RunWith(RobolectricTestRunner.class)
public class StockTransferReportTest {

    @Test
    public void monthOfAPickedWarehouse() throws Exception {
        StockTransferReportActivity report = Reports.open(Reports.menu("yq", "admin"), R.id.rl_dbtj);
        Reports.title(report, "调拨统计");
        assertEquals("总仓", Host.text(report, R.id.tv_ck));

        // Settles the initial load first, so its requests are already in the baseline count.
        Host.settle();
        int before = TestBackend.get().requestCount();
        Host.click(report, R.id.tv_zdy);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());

        // The seed's executed transfer out of 城西分仓, two days ago; no test executes another of 江南春黄酒 三年陈 there.
        LocalDate day = LocalDate.now().minusDays(2);
        // Taps tv_by when two days ago falls in this month, and tv_sy when it falls in the
        // previous month.
        Host.click(report, day.getMonth() == LocalDate.now().getMonth() ? R.id.tv_by : R.id.tv_sy);
        Screens.openPicker(report, R.id.tv_ck);
        Screens.option("城西分仓");
        int out = 0;
        // Only executed transfers created in that month with productUnitId "31" are summed, so
        // items of any other unit are not counted.
        for (JsonObject t : Reports.rows("stockTransfers", "outWarehouseId", "2")) {
            boolean month = t.get("creationTime").getAsString().startsWith(day.toString().substring(0, 7));
            for (JsonElement e : t.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                if (month && "Executed".equals(t.get("billStatusKey").getAsString()) && "31".equals(it.get("productUnitId").getAsString())) {
                    out += it.get("qty").getAsInt();
                }
            }
        }
        // Reports.row polls, because picking the warehouse reloads the list. Each warehouse row
        // holds its own nested product list.
        View warehouse = Reports.row(report.findViewById(R.id.recyclerview), "城西分仓");
        View product = Host.row((RecyclerView) warehouse.findViewById(R.id.recyclerview), "江南春黄酒 三年陈");
        // The first field must show the outbound total, the second zero and the third its
        // negation, so an out of 5 gives "5瓶", "0瓶" and "-5瓶".
        assertEquals(out + "瓶", Reports.text(product, R.id.tv_dcsl));
        assertEquals("0瓶", Reports.text(product, R.id.tv_drsl));
        assertEquals(-out + "瓶", Reports.text(product, R.id.tv_jcsl));
    }
}
