/*
 * Narrows the first workbench cell's store list by keyword, by the nearby toggle and by the filter
 * drawer, and reads the names after each change through located. located triggers a fresh location
 * fix and waits until at least one new backend request has been made and the list holds rows. That
 * way each read reflects the latest query and not the list left from the previous one.
 */
package com.yq.chain.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.customer.view.TempZDFragmentAdapter;
import com.yq.chain.customer.view.TemporaryVisitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C1: 工作台 → 终端门店, the store list by keyword, 附近 and the filter drawer, each list read after a location fix. */
@RunWith(RobolectricTestRunner.class)
public class FindCustomerTest {
    private static final double LAT = 30.2898;
    private static final double LON = 120.1669;

    private static List<String> located(RecyclerView list) throws Exception {
        list.getAdapter().notifyDataSetChanged();
        // Counting requests first keeps the wait below from passing on a list that was already
        // filled before the new query.
        int before = TestBackend.get().requestCount();
        Host.locate(LAT, LON, "浙江省杭州市拱墅区米市巷3号");
        TestBackend.idleUntil(() -> TestBackend.get().requestCount() > before && list.getAdapter().getItemCount() > 0);
        return Customers.texts(list, R.id.tv_name);
    }

    @Test
    public void keywordNearbyAndFilterDrawerNarrowTheStores() throws Exception {
        TemporaryVisitActivity screen = Customers.cell("admin", 0);
        RecyclerView list = Customers.list(screen, TempZDFragmentAdapter.class);
        List<String> all = located(list);
        assertEquals("米市巷便利", all.get(0));
        assertTrue(all.indexOf("文新便利店") < all.indexOf("鼓楼烟酒行"));

        EditText search = screen.findViewById(R.id.et_seach);
        search.setText("便利");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("米市巷便利", "文新便利店"), located(list));
        // After the keyword search the rows show the distance view; after the two toggle clicks
        // below, the order changes and that view is gone.
        assertEquals(View.VISIBLE, Customers.row(list, 0).findViewById(R.id.tv_jl).getVisibility());

        Host.click(screen, R.id.cb_fj);
        Host.click(screen, R.id.cb_fj);
        assertEquals(Arrays.asList("文新便利店", "米市巷便利"), located(list));
        assertEquals(View.GONE, Customers.row(list, 0).findViewById(R.id.tv_jl).getVisibility());

        Host.click(screen, R.id.iv_img1);
        View drawer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Polled with a short wait each time because the drawer's department and type options
        // arrive after it opens.
        TestBackend.idleUntil(() -> {
            Host.wait(50);
            return Customers.shows(drawer, "销售一部") != null && Customers.shows(drawer, "便利店") != null;
        });
        Customers.tap(drawer, "销售一部");
        Customers.tap(drawer, "便利店");
        Host.click(drawer.findViewById(R.id.tv_dengji));
        Customers.choose("C类");
        Host.click(drawer.findViewById(R.id.tv_quyu));
        // The area picker is walked level by level down to the street and confirmed with its own
        // 确定 in the latest dialog; the drawer's 确定 below then applies all the filters together.
        for (String area : new String[]{"浙江省", "杭州市", "拱墅区", "米市巷街道", "确定"}) {
            Customers.tap(area);
        }
        Customers.tap(drawer, "确定");
        assertEquals(Arrays.asList("米市巷便利"), located(list));
    }
}
