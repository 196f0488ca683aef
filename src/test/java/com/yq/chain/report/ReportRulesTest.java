/*
 * Robolectric tests of the report menu's rules. For a user without the permission, four menu rows
 * and the pickers inside the customer count and transfer reports show the denial toast and start
 * nothing. For a dealer company the market sales row is hidden while the sales row stays.
 */
package com.yq.chain.report;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;

import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.report.view.CustomerStatisticsReportActivity;
import com.yq.chain.report.view.ReportActivity;
import com.yq.chain.report.view.StockTransferReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The report rows' permission checks (L4-L9) and the market sales row of a brand company only. */
@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {
    private static final String DENIED = "对不起，您没有该权限，请联系公司管理员。";

    private static void denied(android.app.Activity a, View v) {
        // The toast is reset so the assertion reads the toast caused by this click.
        ShadowToast.reset();
        Host.click(v);
        assertEquals(DENIED, ShadowToast.getTextOfLatestToast());
        Reports.nothingStarted(a);
    }

    @Test
    public void aUserWithoutTheCodesIsRefused() throws Exception {
        ReportActivity menu = Reports.menu("yq", "lisi");
        // The row is visible yet refused, so the permission is checked on tap rather than by
        // hiding the row.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_scsxtj).getVisibility());
        for (int row : new int[]{R.id.rl_kqtj, R.id.rl_lcsb, R.id.rl_sxtj, R.id.rl_scsxtj}) {
            denied(menu, menu.findViewById(row));
        }

        // 客户数统计 and 调拨统计 open, but their follower and warehouse pickers check the codes.
        CustomerStatisticsReportActivity customers = Reports.open(menu, R.id.rl_khstj);
        // Fragment 0 is the view the report shows first.
        Fragment area = customers.getSupportFragmentManager().getFragments().get(0);
        denied(customers, area.getView().findViewById(R.id.tv_gjr));
        StockTransferReportActivity transfers = Reports.open(menu, R.id.rl_dbtj);
        Dialog before = ShadowDialog.getLatestDialog();
        denied(transfers, transfers.findViewById(R.id.tv_ck));
        // The latest dialog being unchanged shows that the warehouse picker never opened.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aDealerCompanyHasNoMarketSalesRow() throws Exception {
        ReportActivity menu = Reports.menu("jxs", "admin");
        assertEquals(View.GONE, menu.findViewById(R.id.rl_scsxtj).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_sxtj).getVisibility());
    }
}
