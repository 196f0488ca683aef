package com.yq.chain.home;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.view.CxpsActivity;
import com.yq.chain.cxps.Screens;
import com.yq.chain.home.view.WarehouseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WarehouseStockTest {

    /** The stored quantity of a product in a warehouse, in bottles. */
    public static long stock(int warehouseId, int productId) {
        for (JsonObject o : TestBackend.get().rows("inventory")) {
            if (o.get("warehouseId").getAsInt() == warehouseId && o.get("productId").getAsInt() == productId) {
                return o.get("qty").getAsLong();
            }
        }
        return 0;
    }

    /** F1: 车销 → 车载库存 lists the salesman's van warehouse with the stored stock; category, brand and keyword narrow it. */
    @Test
    public void vanStockNarrowed() throws Exception {
        MainActivity main = Host.login("wangxm");
        CxpsActivity cxps = Screens.cxps(main, 0);
        WarehouseListActivity stock = Host.follow(cxps);
        RecyclerView rv = stock.findViewById(R.id.recyclerview);
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals(new HashSet<>(Arrays.asList("仓库：车销仓（浙A12345）")), new HashSet<>(Screens.texts(rv, R.id.tv_ck)));

        Screens.narrowToOneProduct(stock);
        long q = stock(3, 4);
        assertEquals("库存：" + (q / 6) + "箱" + (q % 6 == 0 ? "" : q % 6 + "瓶"), Screens.texts(rv, R.id.tv_kc).get(0));

        Host.click(stock, R.id.ll_ck);
        assertEquals("对不起，您没有该权限，请联系公司管理员。", ShadowToast.getTextOfLatestToast());
    }

    /** With M.P.Warehouse.Inventory the warehouse picker switches to another warehouse. */
    @Test
    public void inventoryCodePicksWarehouse() throws Exception {
        MainActivity main = Host.login("admin");
        WarehouseListActivity stock = Host.follow(Screens.cxps(main, 0));
        RecyclerView rv = stock.findViewById(R.id.recyclerview);
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 6);
        // The screen starts up to three loads of the first page; a late one would replace the picked warehouse's rows.
        Host.settle();
        Screens.openPicker(stock, R.id.ll_ck);
        Screens.option("城西分仓");
        TestBackend.idleUntil(() -> Screens.texts(rv, R.id.tv_ck).contains("仓库：城西分仓"));
        assertEquals(new HashSet<>(Arrays.asList("仓库：城西分仓")), new HashSet<>(Screens.texts(rv, R.id.tv_ck)));
    }

    /** Neither a managed warehouse nor the code: the screen closes with the app's message. */
    @Test
    public void noWarehouseNoCodeClosed() throws Exception {
        MainActivity main = Host.login("lisi");
        WarehouseListActivity stock = Host.follow(Screens.cxps(main, 0));
        assertTrue(stock.isFinishing());
        assertEquals("对不起，您没有该权限，请联系公司管理员。", ShadowToast.getTextOfLatestToast());
    }
}
