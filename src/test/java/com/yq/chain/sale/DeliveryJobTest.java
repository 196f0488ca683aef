/*
 * Drives the delivery detail screen. The first test seeds an approved order, starts its delivery
 * and completes it with a payment entered in a dialog. The second test dispatches an order to
 * another warehouse under the jxs company. Each test keeps the seeded backend row and checks it
 * after every tap, polling where the screen updates asynchronously.
 */
package com.yq.chain.sale;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.sale.view.DeliverOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.yq.chain.sale.Steps.s;
import static org.junit.Assert.assertEquals;

/** D4: 配送列表 → an approved order → 派单, or 开始配送 → 配送完成 with the payment taken on delivery. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryJobTest {

    @Test
    public void deliverAnApprovedOrder() throws Exception {
        // Keeps the backend row of the seeded approved order, and later assertions read the values
        // written into it.
        JsonObject o = Steps.bill("saleOrders", "XSD4000001", 2, "Approved", true);
        DeliverOrderDetailActivity d = Steps.openBill("admin", R.id.rl_pslb, "XSD4000001");
        Steps.shows(d, "已审核", "反审核", "开始配送");
        // For the default company login the third action button is hidden; under jxs the dispatch
        // test expects it visible.
        assertEquals(View.GONE, d.findViewById(R.id.tv_cz3).getVisibility());

        // Tapping the start-delivery button makes the first button become 配送完成 and sets
        // deliverStatusKey to Delivering.
        Host.click(d, R.id.tv_cz2);
        TestBackend.idleUntil(() -> "配送完成".equals(Steps.text(d, R.id.tv_cz1)));
        assertEquals("Delivering", s(o, "deliverStatusKey"));
        assertEquals(View.GONE, d.findViewById(R.id.tv_cz2).getVisibility());

        // Completing the delivery opens a payment dialog. The 300 entered and the account chosen
        // there must arrive as paidAmount "300" and settlementAccountId "3", and the screen must
        // then show ￥300.00.
        Host.click(d, R.id.tv_cz1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_fkje)).setText("300");
        Steps.choose(dialog.findViewById(R.id.tv_jszh), "工商银行 6222****1234");
        Host.click(dialog.findViewById(R.id.ok));
        Steps.shows(d, "已执行", null, null);
        assertEquals("Delivered", s(o, "deliverStatusKey"));
        assertEquals("300", s(o, "paidAmount"));
        assertEquals("3", s(o, "settlementAccountId"));
        assertEquals("￥300.00", Steps.text(d, R.id.tv_sfje));
    }

    /** D4 派单: a company that dispatches its deliveries (jxs) hands an approved order to another warehouse and its keeper. */
    @Test
    public void dispatchFromAPickedWarehouse() throws Exception {
        JsonObject o = Steps.bill("saleOrders", "XSD4000002", 4, "Approved", true);
        Activity list = Steps.saleTab(Host.login("jxs", "admin"), R.id.rl_pslb);
        Host.click(Steps.listed(list, R.id.recyclerview, "XSD4000002").findViewById(R.id.ll_item));
        DeliverOrderDetailActivity d = Host.follow(list);
        TestBackend.idleUntil(() -> Steps.text(d, R.id.tv_ddbh).equals("XSD4000002"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_cz3).getVisibility());
        Host.click(d, R.id.tv_cz3);
        // Several dialogs may be shown. The dispatch dialog is the last one that contains rl_fhck.
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown.findViewById(R.id.rl_fhck) != null ? shown : dialog;
        }
        // Confirming with no warehouse chosen must be refused with a toast before anything is
        // sent.
        Host.click(dialog.findViewById(R.id.ok));
        assertEquals("请选择配送仓库", ShadowToast.getTextOfLatestToast());
        Steps.choose(dialog.findViewById(R.id.rl_fhck), "百川配送仓");
        Host.click(dialog.findViewById(R.id.ok));
        // The dispatch is saved asynchronously, so the test polls isDispatched. The chosen
        // warehouse must be stored as id 5 and the keeper as user 4.
        TestBackend.idleUntil(() -> o.has("isDispatched") && o.get("isDispatched").getAsBoolean());
        assertEquals("5", s(o, "warehouseId"));
        assertEquals("4", s(o, "dispatchedUserId"));
        TestBackend.idleUntil(() -> d.findViewById(R.id.tv_cz3).getVisibility() == View.GONE);
    }
}
