/*
 * Records a banquet through the work log screens in three passes: add and save as a draft, reopen
 * for editing and submit, then reopen read-only. WorkLog supplies the navigation, pickers, typing,
 * photo, product and save steps, and each form is located before saving. The row found by
 * WorkLog.stored is the object held in the store. Because of that, its billStatusKey can be
 * re-read after the submit with no new lookup. The last pass checks the place, the fee and the
 * first line of each of the two product lists.
 */
package com.yq.chain.tasting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * J4: 工作日志 → 宴席记录 → + (type, dealer, warehouse, place, contact, introducer and fee, photo, a product consumed and
 * an introducer's fee product) saved as a draft; the draft opens in the edit screen and is submitted; the submitted
 * record opens read-only with its products and line totals.
 */
@RunWith(RobolectricTestRunner.class)
public class FeastTest {
    @Test
    public void recordBanquet() throws Exception {
        FeastListActivity list = WorkLog.open("admin", R.id.rl_yxjl);
        FeastAddActivity add = WorkLog.add(list);
        WorkLog.locate(add, "杭州市西湖区孤山路30号");
        Screens.openPicker(add, R.id.tv_status);
        WorkLog.option(0);
        // The place field is still empty at this point, so the save is refused.
        Host.refused(add, R.id.tv_save, "请输入地点");

        WorkLog.customer(add, R.id.tv_dealer, "杭州百川商贸有限公司");
        Screens.openPicker(add, R.id.tv_chck);
        WorkLog.option(0);
        // Option 0 of the warehouse picker shows 总仓, which is stored as warehouseId 1 further
        // down.
        assertEquals("总仓", WorkLog.text(add, R.id.tv_chck));
        WorkLog.type(add, R.id.et_dd, "宴席J4楼外楼二楼");
        WorkLog.type(add, R.id.et_lxr, "孙经理");
        WorkLog.type(add, R.id.et_lxdh, "13700000004");
        WorkLog.type(add, R.id.et_jsr, "李介绍");
        WorkLog.type(add, R.id.et_lxdh1, "13800000009");
        WorkLog.type(add, R.id.et_xjfy, "200");
        WorkLog.photo(add, add.findViewById(R.id.photo_recyclerview));
        // The two products go in through different buttons. The one added via ll_add_product
        // appears in product_recyclerview, and the one via tv_add_product appears in
        // fee_product_recyclerview.
        WorkLog.product(add, R.id.ll_add_product, "云启特曲 500ml", 1, 2);
        WorkLog.product(add, R.id.tv_add_product, "云启陈酿 450ml", 0, 3);
        WorkLog.save(add, R.id.tv_save);

        JsonObject row = WorkLog.stored("feasts", "place", "宴席J4楼外楼二楼");
        assertEquals("Saved", row.get("billStatusKey").getAsString());
        assertEquals("7", row.get("typeId").getAsString());
        assertEquals("1", row.get("warehouseId").getAsString());
        JsonArray products = row.getAsJsonArray("products");
        assertEquals(2, products.size());

        FeastEditActivity edit = WorkLog.openRow(list, "宴席J4楼外楼二楼", R.id.ll_item);
        RecyclerView editProducts = edit.findViewById(R.id.product_recyclerview);
        // The store holds both products, yet this list waits for exactly one. The other product is
        // shown in the separate fee list.
        TestBackend.idleUntil(() -> editProducts.getAdapter().getItemCount() == 1);
        assertEquals("总仓", WorkLog.text(edit, R.id.tv_chck));
        WorkLog.locate(edit, "杭州市西湖区孤山路30号");
        WorkLog.save(edit, R.id.tv_submit);
        assertEquals("Submited", row.get("billStatusKey").getAsString());

        FeastDetailActivity detail = WorkLog.openRow(list, "宴席J4楼外楼二楼", R.id.ll_item);
        TestBackend.idleUntil(() -> "宴席J4楼外楼二楼".equals(WorkLog.text(detail, R.id.tv_dd)));
        // The fee is shown as a decimal, so the typed 200 reads as 200.0.
        assertEquals("200.0", WorkLog.text(detail, R.id.tv_xjfy));
        View line = WorkLog.item(detail.findViewById(R.id.product_recyclerview), 0);
        assertEquals("云启特曲 500ml", ((TextView) line.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("￥776.0", ((TextView) line.findViewById(R.id.tv_price)).getText().toString());
        View fee = WorkLog.item(detail.findViewById(R.id.fee_product_recyclerview), 0);
        assertEquals("￥114.0", ((TextView) fee.findViewById(R.id.tv_price)).getText().toString());
    }
}
