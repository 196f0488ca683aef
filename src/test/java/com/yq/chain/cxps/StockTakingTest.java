/*
 * Tests stock taking. Admin counts one product from the workbench's 库存盘点 list, recounts it and
 * then accounts it (核算), with WarehouseStockTest.stock read before and after. The salesman's van
 * list is checked for the add permission, and a user with no warehouse is checked for the list
 * closing. The private helpers follow the screens' order: a quantity cell opens a number dialog
 * that count fills in, and recount expects StockTakingEditActivity already opened from a list row.
 */
package com.yq.chain.cxps;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.view.StockTakingAddActivity;
import com.yq.chain.cxps.view.StockTakingDetailActivity;
import com.yq.chain.cxps.view.StockTakingEditActivity;
import com.yq.chain.cxps.view.StockTakingListActivity;
import com.yq.chain.home.WarehouseStockTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StockTakingTest {
    /**
     * The one product counted; rows in the add, edit and detail lists are found by this name in
     * tv_sp.
     */
    private static final String PRODUCT = "古越龙山 花雕";

    /** Types a count into the number dialog a quantity cell opened. */
    private static void count(long qty) {
        // count reads the most recently shown dialog, so it must run right after the tap that
        // opened it.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt)).setText(String.valueOf(qty));
        Host.click(d.findViewById(R.id.ok));
    }

    /** Recounts (type 0, 盘点) or accounts (type 1, 核算) the one counted line in StockTakingEditActivity. */
    private static void recount(StockTakingEditActivity edit, int button, long qty) throws Exception {
        RecyclerView rv = edit.findViewById(R.id.recyclerview);
        // The edit list is expected to hold two rows, with the counted product at index 1; that
        // product is the one line the add saved.
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(PRODUCT, Screens.texts(rv, R.id.tv_sp).get(1));
        Screens.row(rv, 1, R.id.tv_hssl);
        count(qty);
        // Resetting the toast makes the wait below see this submit's 提交成功 rather than the one left
        // by the previous step.
        ShadowToast.reset();
        Host.click(edit, button);
        TestBackend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Finds a taking by its code among TestBackend's rows, so the same row can be reread after
     * later steps change it; if no row has the code, the test fails.
     */
    private static JsonObject taking(String code) {
        for (JsonObject o : TestBackend.get().rows("stockTakings")) {
            if (code.equals(o.get("stockTakingCode").getAsString())) {
                return o;
            }
        }
        throw new AssertionError("no taking " + code);
    }

    /** F4: 工作台 → 库存盘点 → + count one product (盘点), recount, then 核算: the stock becomes the count; the detail shows the loss. */
    @Test
    public void countRecountAccount() throws Exception {
        MainActivity main = Host.login("admin");
        Screens.workbench(main, 6);
        StockTakingListActivity list = Host.follow(main);
        assertEquals("总仓", Screens.text(list.findViewById(R.id.tv_ck)));
        StockTakingAddActivity add = Screens.add(list);
        RecyclerView rv = add.findViewById(R.id.recyclerview);
        // Once loaded, the add screen lists six product rows; submitting before any count is typed
        // is refused.
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 6);
        Host.refused(add, R.id.tv_pd, "请填写盘点商品数量");

        // This is the system stock before counting; the count is 3 below it and the recount 6
        // below it. For example, a stock of 40 is counted as 37 and recounted as 34, and after 核算
        // the stock is 34.
        long system = WarehouseStockTest.stock(1, 6);
        Screens.row(rv, Screens.texts(rv, R.id.tv_sp).indexOf(PRODUCT), R.id.tv_sl);
        count(system - 3);
        Host.click(add, R.id.tv_pd);
        TestBackend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject t = Screens.last("stockTakings");
        String code = t.get("stockTakingCode").getAsString();
        // A first 盘点 leaves the taking in status Taking, with only the counted product as a line,
        // not all six listed rows.
        assertEquals("Taking", t.get("stockTakingStatusKey").getAsString());
        assertEquals(1, t.getAsJsonArray("items").size());

        // tv_cz2 on the row opens the edit screen for another 盘点, which raises takedTimes to 2;
        // tv_cz1 opens it for 核算, which completes the taking and sets the stock to the recount.
        recount(Screens.openRow(list, R.id.tv_code, code, R.id.tv_cz2), R.id.tv_pd, system - 6);
        assertEquals(2, taking(code).get("takedTimes").getAsInt());
        recount(Screens.openRow(list, R.id.tv_code, code, R.id.tv_cz1), R.id.tv_hs, system - 6);
        assertEquals("Complete", taking(code).get("stockTakingStatusKey").getAsString());
        assertEquals(system - 6, WarehouseStockTest.stock(1, 6));

        // Once the taking is complete, tv_cz1 on the row opens the detail screen instead.
        StockTakingDetailActivity detail = Screens.openRow(list, R.id.tv_code, code, R.id.tv_cz1);
        RecyclerView lines = detail.findViewById(R.id.recyclerview);
        TestBackend.idleUntil(() -> lines.getAdapter().getItemCount() == 2);
        assertEquals(PRODUCT, Screens.texts(lines, R.id.tv_sp).get(1));
        List<String> loss = Screens.texts(lines, R.id.tv_sysl);
        // The loss column starts with -6, the recount minus the system stock. tv_dyc keeps the
        // first count, system - 3; it is shown with a .0, which the check strips.
        assertTrue(loss.get(1), loss.get(1).startsWith("-6"));
        assertEquals(String.valueOf(system - 3), Screens.texts(lines, R.id.tv_dyc).get(1).replace(".0", ""));

        RecyclerView takings = list.findViewById(R.id.recyclerview);
        // Filtering to 城西分仓 empties the list, as the 暂无数据 toast shows; 全部 lists the taking again.
        Screens.openPicker(list, R.id.tv_ck);
        ShadowToast.reset();
        Screens.option("城西分仓");
        TestBackend.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!Screens.texts(takings, R.id.tv_code).contains(code));
        Screens.openPicker(list, R.id.tv_ck);
        Screens.option("全部");
        TestBackend.idleUntil(() -> Screens.texts(takings, R.id.tv_code).contains(code));
    }

    /** 车销 → 车辆盘点: + needs M.O.Warehouse.StockTaking.Add; with neither a warehouse nor 核算's code the list closes. */
    @Test
    public void addNeedsCodeListNeedsWarehouse() throws Exception {
        // The salesman's 车辆盘点 list is fixed to his van's warehouse, and + only shows the denial
        // toast without opening a form.
        StockTakingListActivity van = Host.follow(Screens.cxps(Screens.login("wangxm"), 2));
        assertEquals("车销仓（浙A12345）", Screens.text(van.findViewById(R.id.tv_ck)));
        Host.click(van, R.id.iv_top_right);
        assertEquals("对不起，您没有该权限，请联系公司管理员。", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(van).getNextStartedActivity());

        // lisi has neither a warehouse nor 核算's code, so the list finishes as soon as it opens.
        StockTakingListActivity none = Host.follow(Screens.cxps(Screens.login("lisi"), 2));
        assertTrue(none.isFinishing());
    }
}
