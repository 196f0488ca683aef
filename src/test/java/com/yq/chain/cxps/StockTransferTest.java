/*
 * Tests warehouse transfers under 车销 cell 1. A salesman's bill is refused when both warehouses are
 * the same or it has no products; once saved it is moved back and forth between statuses, then
 * admin approves and executes it and the stock is checked at both ends. A second bill shows that
 * 执行 is refused without a request when the user does not manage the out warehouse; that bill is
 * then moved back and deleted. The helpers carry the order: create saves from a list and returns
 * the code, open reaches the bill's detail through that list, and step presses a status button and
 * waits for the next status.
 */
package com.yq.chain.cxps;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.view.StockTransferAddActivity;
import com.yq.chain.cxps.view.StockTransferDetailActivity;
import com.yq.chain.cxps.view.StockTransferListActivity;
import com.yq.chain.home.WarehouseStockTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StockTransferTest {
    /**
     * Denial toast shared by both tests: for the salesman's approval attempt and for lisi's +.
     */
    private static final String DENIED = "对不起，您没有该权限，请联系公司管理员。";

    /** 车销 → 仓库调拨 → + : out warehouse picked, in warehouse the user's own, products; returns the new bill's code. */
    private static String create(StockTransferListActivity list, String out, String note) throws Exception {
        StockTransferAddActivity form = Screens.add(list);
        Screens.openPicker(form, R.id.rl_dcck);
        Screens.option(out);
        // Two taps on the product's second unit row; the backend stores this as productUnitId 12
        // with qty 2.
        Screens.goods(form, R.id.ll_tjsp, "云启特曲 500ml", 1, 2);
        ((EditText) form.findViewById(R.id.et_bz)).setText(note);
        // Saving uses the title bar's right text and needs no confirm dialog, unlike the fee form.
        Host.click(form, R.id.tv_top_right_txt);
        TestBackend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        // The code is read from the newest stockTransfers row, so no other transfer may be saved
        // between the save and this read.
        return Screens.last("stockTransfers").get("billCode").getAsString();
    }

    private static StockTransferDetailActivity open(StockTransferListActivity list, String code) throws Exception {
        StockTransferDetailActivity detail = Screens.openRow(list, R.id.tv_ddbh, code, R.id.ll_item);
        // Waits until the detail shows the code, so that its status and buttons come from the
        // loaded bill.
        TestBackend.idleUntil(() -> code.equals(Screens.text(detail.findViewById(R.id.tv_ddbh))));
        return detail;
    }

    /** Presses a status button and waits for the status the detail reads back. */
    private static void step(StockTransferDetailActivity detail, int button, String label, String status) throws Exception {
        // Checking the button's label first ties each press to the bill's current status, because
        // the same view carries 审核 and later 执行.
        assertEquals(label, Screens.text(detail.findViewById(button)));
        Host.click(detail, button);
        TestBackend.idleUntil(() -> status.equals(Screens.text(detail.findViewById(R.id.tv_status))));
    }

    /**
     * F2 and F3: the salesman asks 总仓 for 2 cases into his van (same warehouse or no products: the app's message,
     * nothing sent); he cannot approve; the manager of 总仓 approves and executes, and the stock moves.
     */
    @Test
    public void vanTransferApprovedAndExecuted() throws Exception {
        StockTransferListActivity list = Host.follow(Screens.cxps(Screens.login("wangxm"), 1));
        StockTransferAddActivity form = Screens.add(list);
        // The in warehouse is preset to the salesman's van; only the out warehouse is picked.
        assertEquals("车销仓（浙A12345）", Screens.text(form.findViewById(R.id.tv_drck)));
        Screens.openPicker(form, R.id.rl_dcck);
        Screens.option("车销仓（浙A12345）");
        // Picking the van as the out warehouse too is refused, then 总仓 with no products is
        // refused; the form is closed so that create opens a new one from the list.
        Host.refused(form, R.id.tv_top_right_txt, "调出仓库与调入仓库是相同的");
        Screens.openPicker(form, R.id.rl_dcck);
        Screens.option("总仓");
        Host.refused(form, R.id.tv_top_right_txt, "请添加商品");
        form.finish();

        String code = create(list, "总仓", "F2 车销补货");
        JsonObject bill = Screens.last("stockTransfers");
        assertEquals("1", bill.get("outWarehouseId").getAsString());
        assertEquals("3", bill.get("inWarehouseId").getAsString());
        // Saving submits straight away: the stored status is Submited, with 总仓 (id 1) as the out
        // warehouse and the van (id 3) as the in warehouse.
        assertEquals("Submited", bill.get("billStatusKey").getAsString());
        JsonObject line = bill.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("12", line.get("productUnitId").getAsString());
        assertEquals("2", line.get("qty").getAsString());

        StockTransferDetailActivity detail = open(list, code);
        assertEquals("总仓", Screens.text(detail.findViewById(R.id.tv_dcck)));
        assertEquals("云启特曲 500ml", Screens.texts(detail.findViewById(R.id.recyclerview), R.id.tv_name).get(0));
        // The salesman cannot approve, so tv_cz2 gives the denial, while tv_cz1 moves his bill
        // back to 已保存 and tv_cz2 then resubmits it.
        Host.click(detail, R.id.tv_cz2);
        assertEquals(DENIED, ShadowToast.getTextOfLatestToast());
        step(detail, R.id.tv_cz1, "反提交", "已保存");
        step(detail, R.id.tv_cz2, "提交", "已提交");

        // Both warehouses' stock is read before approval; execution moves 12, not 2, so qty is in
        // the picked unit while stock is counted in a smaller unit.
        long out = WarehouseStockTest.stock(1, 1);
        long in = WarehouseStockTest.stock(3, 1);
        // Admin opens the same bill from his own 车销 list.
        detail = open(Host.follow(Screens.cxps(Screens.login("admin"), 1)), code);
        step(detail, R.id.tv_cz2, "审核", "已审核");
        step(detail, R.id.tv_cz2, "执行", "已执行");
        // Once executed, the bill's detail hides its bottom bar.
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(out - 12, WarehouseStockTest.stock(1, 1));
        assertEquals(in + 12, WarehouseStockTest.stock(3, 1));
    }

    /** 执行 is for the manager of the out warehouse only; 反审核, 反提交 and 删除 move a bill back and remove it. */
    @Test
    public void executeByOutManagerOnlyThenBackAndDelete() throws Exception {
        StockTransferListActivity list = Host.follow(Screens.cxps(Screens.login("admin"), 1));
        String code = create(list, "城西分仓", "F3 退回总仓");
        StockTransferDetailActivity detail = open(list, code);
        step(detail, R.id.tv_cz2, "审核", "已审核");
        // Comparing request counts shows that the refusal of 执行 happens in the app: no request
        // reaches the backend.
        int before = TestBackend.get().requestCount();
        Host.click(detail, R.id.tv_cz2);
        assertEquals("您不是出库仓库管理员，不能操作！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());
        // 反审核 returns the bill to 已提交 and 反提交 to 已保存; there tv_cz1 becomes 删除, which deletes the
        // bill after the confirm dialog.
        step(detail, R.id.tv_cz1, "反审核", "已提交");
        step(detail, R.id.tv_cz1, "反提交", "已保存");
        assertEquals("删除", Screens.text(detail.findViewById(R.id.tv_cz1)));
        Host.click(detail, R.id.tv_cz1);
        Screens.confirm();
        TestBackend.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        // No stored transfer still carries the deleted code.
        for (JsonObject o : TestBackend.get().rows("stockTransfers")) {
            assertTrue(!code.equals(o.get("billCode").getAsString()));
        }

        // lisi may not add transfers: + only shows the denial toast.
        StockTransferListActivity none = Host.follow(Screens.cxps(Screens.login("lisi"), 1));
        Host.click(none, R.id.iv_top_right);
        assertEquals(DENIED, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(none).getNextStartedActivity());
    }
}
