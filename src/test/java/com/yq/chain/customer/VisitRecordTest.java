/*
 * Records the store situation and competitor products during a visit and reads back the order
 * history, relying on the Visits helpers for the hub, the customer detail, signing in and row
 * lookups. Each form is first submitted empty to prove that its validation toast fires without any
 * backend request; it is then filled and saved. The saved row is found in the backend by the visit
 * record id and its fields are compared. The competitor test then edits the same entry through a
 * long press and checks it is updated in place under the same id, and the history test matches the
 * listed orders to the customer's sale orders that need no delivery.
 */
package com.yq.chain.customer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.customer.view.TempZDJpListActivity;
import com.yq.chain.customer.view.TempZDJpListAdapter;
import com.yq.chain.customer.view.TempZDJpqkActivity;
import com.yq.chain.customer.view.TempZDMdxzActivity;
import com.yq.chain.product.view.GoodsSearch2Adapter;
import com.yq.chain.sale.view.HistryOrderListActivity;
import com.yq.chain.sale.view.SaleOrderDetailActivity;
import com.yq.chain.sale.view.SaleOrderListAdapter;
import com.yq.chain.visit.Visits;
import com.yq.chain.visit.view.VisitActivity;
import com.yq.chain.visit.view.VisitHistoryDetailActivity;
import com.yq.chain.visit.view.VisitHistoryDetailXZAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C8, C9, C10: what a user records at a customer during a visit (store situation, competitors) and the order history. */
@RunWith(RobolectricTestRunner.class)
public class VisitRecordTest {

    @Test
    public void storeSituation() throws Exception {
        VisitActivity hub = Visits.hub("admin");
        TempZDDetailActivity detail = Visits.detail(hub, 3, "米市巷便利");
        Visits.sign(detail, false);
        Host.click(detail, R.id.tv_mdxz);
        TempZDMdxzActivity form = Host.follow(detail);
        // Waits for the form's loading requests so they fall before the count taken next; the
        // extra wait lets the remaining ones finish.
        TestBackend.idleUntil(() -> TestBackend.get().requestCount() > 0);
        Host.wait(500);
        int before = TestBackend.get().requestCount();
        Host.click(form, R.id.tv_top_right_txt);
        assertEquals("请拍门店拍照", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());

        Host.click(form, R.id.et_sppp);
        ListView brands = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Selects the second brand entry and confirms it; the saved row is expected to carry that
        // brand.
        brands.performItemClick(brands.getChildAt(1), 1, 1);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Host.click(form, R.id.et_cllx);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) Visits.first(picker, v -> v instanceof NumberPicker)).setValue(1);
        Host.click(Visits.findText(picker, "确定"));
        type(form, R.id.et_pzsl, "3");
        type(form, R.id.et_hjsl, "2");
        Host.click(form, R.id.ll_tjsp);
        // The callback runs on the goods screen: it adds the first unit of the first product and
        // confirms, which gives the single product in the saved row.
        Host.pick(form, goods -> {
            RecyclerView list = Visits.list(goods, GoodsSearch2Adapter.class);
            TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
            RecyclerView units = Host.row(list, 0).findViewById(R.id.recyclerview);
            Host.click(Host.row(units, 0).findViewById(R.id.iv_add));
            Host.click(goods, R.id.tv_top_right_txt);
        });
        // The store photo is what the first, empty submit was rejected for.
        Visits.photo(form, R.id.iv_zxj);
        Host.click(form, R.id.tv_top_right_txt);
        TestBackend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject v = Visits.visit("1", "7");
        JsonObject s = null;
        // Keeps the last row whose visitRecordId matches this visit, so the newest one wins; s
        // stays null if none matches.
        for (JsonObject r : Visits.rows("storeSituations")) {
            s = r.get("visitRecordId").getAsString().equals(v.get("id").getAsString()) ? r : s;
        }
        assertEquals("江南春", s.get("productBrand").getAsString());
        assertEquals("堆头陈列", s.get("displayType").getAsString());
        assertEquals("3", s.get("kindCount").getAsString());
        assertEquals(1, s.getAsJsonArray("products").size());

        // The visit history for this store must show the brand and display type just saved.
        VisitHistoryDetailActivity record = Visits.record(hub, "米市巷便利");
        String shown = Visits.text(Host.row(Visits.list(record, VisitHistoryDetailXZAdapter.class), 0));
        assertTrue(shown, shown.contains("江南春") && shown.contains("堆头陈列"));
    }

    @Test
    public void competitorProducts() throws Exception {
        TempZDDetailActivity detail = Visits.detail(Visits.hub("admin"), 1, "西湖烟酒店");
        Visits.sign(detail, false);
        Host.click(detail, R.id.tv_jpqk);
        TempZDJpqkActivity form = Host.follow(detail);
        int before = TestBackend.get().requestCount();
        Host.click(form, R.id.btn_save);
        assertEquals("请填写竞品名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());
        type(form, R.id.et_jpmc, "洋河海之蓝");
        type(form, R.id.et_jppp, "洋河");
        type(form, R.id.et_jpjg, "128");
        type(form, R.id.et_jpms, "货架第二层");
        RecyclerView grid = form.findViewById(R.id.recyclerview);
        // The first grid cell opens the camera; the wait below expects the grid to grow to two
        // cells once the photo is back.
        Host.click(Host.row(grid, 0).findViewById(R.id.ll_item));
        Host.camera(form);
        TestBackend.idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        Host.click(form, R.id.btn_save);
        TestBackend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // This visit's id is what links the saved competitor row to the visit.
        String visit = Visits.visit("1", "1").get("id").getAsString();
        JsonObject saved = competitor(visit);
        assertEquals("128", saved.get("salePrice").getAsString());
        assertEquals("货架第二层", saved.get("note").getAsString());

        // Opening the form again and using its top-right button leads to the list of saved
        // entries.
        Host.click(detail, R.id.tv_jpqk);
        TempZDJpqkActivity add = Host.follow(detail);
        Host.click(add, R.id.tv_top_right_txt);
        TempZDJpListActivity list = Host.follow(add);
        RecyclerView rows = Visits.list(list, TempZDJpListAdapter.class);
        TestBackend.idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        View row = Host.row(rows, 0);
        assertTrue(Visits.text(row), Visits.text(row).contains("洋河海之蓝") && Visits.text(row).contains("￥128"));
        // A long press opens a confirmation dialog, and its ok_btn opens the entry in a form
        // prefilled with the saved price.
        Visits.hold(row);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        TempZDJpqkActivity edit = Host.follow(list);
        assertEquals("128", ((EditText) edit.findViewById(R.id.et_jpjg)).getText().toString());
        type(edit, R.id.et_jpjg, "118");
        Host.click(edit, R.id.btn_save);
        TestBackend.idleUntil(edit::isFinishing);
        // The same id shows the save updated the existing row instead of adding another.
        assertEquals(saved.get("id"), competitor(visit).get("id"));
        assertEquals("118", competitor(visit).get("salePrice").getAsString());
    }

    @Test
    public void orderHistory() throws Exception {
        TempZDDetailActivity detail = Visits.detail(Visits.hub("admin"), 1, "西湖烟酒店");
        Host.click(detail, R.id.tv_xsd);
        HistryOrderListActivity history = Host.follow(detail);
        List<String> codes = new ArrayList<>();
        for (JsonObject o : Visits.rows("saleOrders")) {
            // The expected codes are this customer's orders that do not need delivery, and the
            // list must end up with exactly that many rows.
            if ("1".equals(o.get("customerId").getAsString()) && !o.get("isNeedDeliver").getAsBoolean()) {
                codes.add(o.get("orderCode").getAsString());
            }
        }
        RecyclerView list = Visits.list(history, SaleOrderListAdapter.class);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == codes.size());
        // Only the first row is checked against the set, since the list order is not asserted.
        String code = ((TextView) Host.row(list, 0).findViewById(R.id.tv_ddbh)).getText().toString();
        assertTrue(code, codes.contains(code));
        Visits.tap(Host.row(list, 0));
        SaleOrderDetailActivity order = Host.follow(history);
        // The order detail loads asynchronously, so the wait ends once it shows the same order
        // code.
        TestBackend.idleUntil(() -> code.contentEquals(((TextView) order.findViewById(R.id.tv_ddbh)).getText()));
    }

    /**
     * Like the scan in storeSituation, this keeps the last row for the visit, or null if none
     * matches.
     */
    private static JsonObject competitor(String visitRecordId) {
        JsonObject c = null;
        for (JsonObject r : Visits.rows("competingProducts")) {
            c = visitRecordId.equals(r.get("visitRecordId").getAsString()) ? r : c;
        }
        return c;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
