/*
 * Books a redemption out of the van through the 车销 screens, then checks the stored bill, the stock
 * and the detail screen. Screens drives the list, the form, the pickers, the photo and the confirm
 * dialog. WarehouseStockTest.stock reads two stock quantities before and after saving, so the
 * picked quantities show up as decreases. The bill's code, read back from the store, is then used
 * to open its row and compare what the detail screen shows against what was entered.
 */
package com.yq.chain.stockinout;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.Screens;
import com.yq.chain.home.WarehouseStockTest;
import com.yq.chain.stockinout.view.StockInOutAddActivity;
import com.yq.chain.stockinout.view.StockInOutDetailActivity;
import com.yq.chain.stockinout.view.StockInOutListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StockInOutTest {

    /** E3 and E4: 车销 → 兑奖 → + customer, a product, a gift and a photo → RedeemOut booked out of the van; listed and shown. */
    @Test
    public void redemptionSavedListedAndShown() throws Exception {
        MainActivity main = Host.login("wangxm");
        StockInOutListActivity list = Host.follow(Screens.cxps(main, 6));
        StockInOutAddActivity form = Screens.add(list);
        // This check runs on an empty form, so the customer is the first thing the save demands.
        Host.refused(form, R.id.tv_top_right_txt, "请选择客户");

        Screens.customer(form, "湖滨商超");
        Screens.goods(form, R.id.ll_tjsp, "云启陈酿 450ml", 0, 1);
        Screens.goods(form, R.id.ll_tjzp, "云启精酿啤酒 330ml", 0, 2);
        Screens.photo(form, R.id.img_recyclerview);
        ((EditText) form.findViewById(R.id.et_bz)).setText("E3 瓶盖兑奖");
        // Stock is read after picking but just before saving, so the asserted drops of 1 and 2
        // match the quantities picked for the product and the gift.
        long chenNiang = WarehouseStockTest.stock(3, 2);
        long beer = WarehouseStockTest.stock(3, 5);
        Host.click(form, R.id.tv_top_right_txt);
        assertEquals("确定要兑奖？", Screens.text(ShadowDialog.getLatestDialog().findViewById(R.id.content_txt)));
        Screens.confirm();
        TestBackend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject bill = Screens.last("stockInOuts");
        assertEquals("E3 瓶盖兑奖", bill.get("note").getAsString());
        assertEquals("RedeemOut", bill.get("stockInOutTypeKey").getAsString());
        // The redemption is stored already executed, which is why the stock has moved without any
        // workflow clicks.
        assertEquals("Executed", bill.get("billStatusKey").getAsString());
        assertEquals("3", bill.get("customerId").getAsString());
        assertEquals(2, bill.getAsJsonArray("items").size());
        assertEquals(1, bill.getAsJsonArray("files").size());
        assertEquals(chenNiang - 1, WarehouseStockTest.stock(3, 2));
        assertEquals(beer - 2, WarehouseStockTest.stock(3, 5));

        String code = bill.get("stockInOutCode").getAsString();
        StockInOutDetailActivity detail = Screens.openRow(list, R.id.tv_ddbh, code, R.id.ll_item);
        // The detail screen fills in later; waiting on the code prevents the other fields from
        // being read while still empty.
        TestBackend.idleUntil(() -> code.equals(Screens.text(detail.findViewById(R.id.tv_ddbh))));
        assertEquals("湖滨商超", Screens.text(detail.findViewById(R.id.tv_name)));
        assertEquals("已执行", Screens.text(detail.findViewById(R.id.tv_status)));
        assertEquals(Arrays.asList("云启陈酿 450ml", "云启精酿啤酒 330ml"), Screens.texts(detail.findViewById(R.id.recyclerview), R.id.tv_name));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.img_recyclerview)).getAdapter().getItemCount());
    }
}
