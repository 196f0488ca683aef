/*
 * Seeds saved sale orders and opens them from the order list as admin. The first test checks the
 * detail screen, then walks the order through submit, withdraw, approve, unapprove and execute.
 * The second test deletes an order through a confirm dialog. Each step is checked against the
 * backend row the test holds.
 */
package com.yq.chain.sale;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.sale.view.SaleOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.yq.chain.sale.Steps.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** D3: 订单列表 → an order → its workflow buttons, each moving the bill in the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SaleOrderWorkflowTest {

    @Test
    public void orderMovesThroughItsStatuses() throws Exception {
        JsonObject o = Steps.bill("saleOrders", "XSD3000001", 2, "Saved", false);
        SaleOrderDetailActivity d = Steps.openBill("admin", R.id.rl_ddlb, "XSD3000001");
        Steps.shows(d, "已保存", "删除", "提交");
        // The seeded order must show a total of ￥776.00 and a quantity of 2 on its 云启特曲 500ml row.
        assertEquals("￥776.00", Steps.text(d, R.id.tv_ddje));
        assertEquals("2", Steps.text(Host.row(d.findViewById(R.id.recyclerview), "云启特曲 500ml"), R.id.tv_sl));

        // The buttons run submit, withdraw, submit, approve, unapprove, approve and execute, and
        // the executed state shows no button labels.
        String[][] steps = {{"tv_cz2", "Submited", "已提交", "反提交", "审核"}, {"tv_cz1", "Saved", "已保存", "删除", "提交"},
                {"tv_cz2", "Submited", "已提交", "反提交", "审核"}, {"tv_cz2", "Approved", "已审核", "反审核", "执行"},
                {"tv_cz1", "Submited", "已提交", "反提交", "审核"}, {"tv_cz2", "Approved", "已审核", "反审核", "执行"},
                {"tv_cz2", "Executed", "已执行", null, null}};
        Steps.walk(d, o, steps);
        // The order must carry warehouseId 1 once it has been executed.
        assertEquals("1", s(o, "warehouseId"));
    }

    @Test
    public void deleteAsksThenRemoves() throws Exception {
        JsonObject o = Steps.bill("saleOrders", "XSD3000002", 2, "Saved", false);
        SaleOrderDetailActivity d = Steps.openBill("admin", R.id.rl_ddlb, "XSD3000002");
        Steps.shows(d, "已保存", "删除", "提交");
        // In the Saved state the first button deletes, and the confirm dialog's ok_btn must be
        // pressed before the order is removed.
        Host.click(d, R.id.tv_cz1);
        Steps.dialogClick(R.id.ok_btn);
        TestBackend.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the screen must close and the backend must no longer hold the
        // order.
        assertTrue(d.isFinishing());
        assertNull(find(s(o, "id")));
    }

    static JsonObject find(String id) {
        // Scans every sale order row by id and returns null when none matches.
        for (JsonObject r : TestBackend.get().rows("saleOrders")) {
            if (id.equals(s(r, "id"))) {
                return r;
            }
        }
        return null;
    }
}
