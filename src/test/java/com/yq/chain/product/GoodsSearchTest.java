/*
 * Robolectric test of the product search screen, opened from workbench item 7 as admin: it waits
 * for six products, reads one unit price by the product's index in the name column, and then uses
 * the shared Screens helper to narrow the list to one product and check its brand.
 */
package com.yq.chain.product;

import android.support.v7.widget.RecyclerView;

import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.Screens;
import com.yq.chain.product.view.GoodsSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest {

    /** G1: 工作台 → 商品 lists products with unit prices; keyword, category and brand narrow the list. */
    @Test
    public void productsNarrowedByKeywordCategoryAndBrand() throws Exception {
        MainActivity main = Host.login("admin");
        Screens.workbench(main, 7);
        GoodsSearchActivity search = Host.follow(main);
        RecyclerView rv = search.findViewById(R.id.recyclerview);
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 6);
        List<String> names = Screens.texts(rv, R.id.tv_name);
        // Both column lists are read from the same rows in the same order, so an index into names
        // points at that product's price.
        assertEquals("单价：￥68.00/瓶", Screens.texts(rv, R.id.tv_dj).get(names.indexOf("云启特曲 500ml")));

        Screens.narrowToOneProduct(search);
        assertEquals("江南春", Screens.text(search.findViewById(R.id.tv_pp)));
    }
}
