/*
 * Walks the jxs tenant's admin from the workbench to the purchase order list, opens one supplier's
 * saved order and presses its actions in turn. After each press it checks the screen, the backend
 * record and the warehouse stock. step presses one action and waits for the status it should lead
 * to. status reads the order's state from the list, and order reads it from TestBackend's
 * purchaseOrders rows.
 */
package com.yq.chain.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.Screens;
import com.yq.chain.home.view.PurchaseOrderDetailActivity;
import com.yq.chain.home.view.PurchaseOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {

    /** F5: dealer jxs, 工作台 → 采购订单 → the saved order → 提交 → 审核 → 执行: the stand-in books the goods in. */
    @Test
    public void savedOrderSubmittedApprovedExecuted() throws Exception {
        MainActivity main = Host.login("jxs", "admin");
        Screens.workbench(main, 7);
        PurchaseOrderListActivity list = Host.follow(main);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The list loads asynchronously, so the texts are read only once all three rows are bound.
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        List<String> suppliers = Screens.texts(rv, R.id.tv_name);
        // An absent supplier makes row -1 and fails the test at the get below.
        int row = suppliers.indexOf("古越龙山酒厂");
        assertEquals("已保存", Screens.texts(rv, R.id.tv_status).get(row));
        Screens.row(rv, row, R.id.ll_item);
        PurchaseOrderDetailActivity detail = Host.follow(list);
        TestBackend.idleUntil(() -> "已保存".equals(Screens.text(detail.findViewById(R.id.tv_status))));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cz2).getVisibility());
        // Stock is compared as a difference: if warehouse 4 held 120 bottles of product 6,
        // executing must leave 180.
        long before = WarehouseStockTest.stock(4, 6);

        step(detail, R.id.tv_cz1, "提交", "已提交");
        assertEquals("反提交", Screens.text(detail.findViewById(R.id.tv_cz1)));
        step(detail, R.id.tv_cz2, "审核", "已审核");
        step(detail, R.id.tv_cz2, "执行", "已执行");
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals("Executed", order("古越龙山酒厂"));
        assertEquals(before + 60, WarehouseStockTest.stock(4, 6));

        Screens.refresh(list);
        // status yields null until the refreshed row is bound, so the wait keeps going instead of
        // failing.
        TestBackend.idleUntil(() -> "已执行".equals(status(rv, "古越龙山酒厂")));
    }

    /** The status a list row shows for a supplier's order, or null while the row is not there. */
    private static String status(RecyclerView rv, String supplier) {
        int row = Screens.texts(rv, R.id.tv_name).indexOf(supplier);
        return row < 0 ? null : Screens.texts(rv, R.id.tv_status).get(row);
    }

    /**
     * Checking the label first makes the test fail loudly if the screen offers a different action
     * than expected.
     */
    private static void step(PurchaseOrderDetailActivity detail, int button, String label, String status) throws Exception {
        assertEquals(label, Screens.text(detail.findViewById(button)));
        Host.click(detail, button);
        TestBackend.idleUntil(() -> status.equals(Screens.text(detail.findViewById(R.id.tv_status))));
    }

    private static String order(String supplier) {
        for (com.google.gson.JsonObject o : TestBackend.get().rows("purchaseOrders")) {
            if (supplier.equals(o.get("supplierName").getAsString())) {
                return o.get("billStatusKey").getAsString();
            }
        }
        return null;
    }
}
