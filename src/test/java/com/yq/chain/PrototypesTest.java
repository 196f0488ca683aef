/*
 * Checks the static prototype screens. Each screen is built on its own with setup and its top
 * title compared. A click on a view, or on a view inside a RecyclerView row, must lead through
 * Host.follow to the expected Activity class. open, go and row return the Activity they reach, so
 * steps can be chained. Two of MainActivity's entries must only show the not-developed toast.
 */
package com.yq.chain;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yq.chain.cxps.view.ZdClpdActivity;
import com.yq.chain.customer.view.TempJXSAddOrderActivity;
import com.yq.chain.customer.view.TempZDAddFYActivity;
import com.yq.chain.customer.view.TempZDQDActivity;
import com.yq.chain.gonggao.view.GongGaoDetailActivity;
import com.yq.chain.gonggao.view.GongGaoListActivity;
import com.yq.chain.gonggao.view.SendGongGaoFristActivity;
import com.yq.chain.gonggao.view.SendGongGaoSecondActivity;
import com.yq.chain.product.view.GoodsInfoAddActivity;
import com.yq.chain.product.view.GoodsManagerActivity;
import com.yq.chain.product.view.GoodsPldrActivity;
import com.yq.chain.product.view.GoodsSearch2Activity;
import com.yq.chain.product.view.GoodsSystemDrActivity;
import com.yq.chain.richeng.view.HuiYiActivity;
import com.yq.chain.richeng.view.LiChengSBActivity;
import com.yq.chain.richeng.view.RiChengActivity;
import com.yq.chain.richeng.view.YanhuiJLActivity;
import com.yq.chain.richeng.view.ZhuTiHDActivity;
import com.yq.chain.tuidan.view.ShangPinThdActivity;
import com.yq.chain.tuidan.view.XiaoShouThdActivity;
import com.yq.chain.tuidan.view.XiaoShouThdListActivity;
import com.yq.chain.tuidan.view.XinJianThdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** O6: the static prototypes open and move between their own screens as their code says. */
@RunWith(RobolectricTestRunner.class)
public class PrototypesTest {

    private static Activity open(Class<? extends Activity> c, String title) {
        Activity a = Robolectric.buildActivity(c).setup().get();
        // The title is cast and read directly, so a screen without tv_top_title fails with an
        // exception rather than an assertion message.
        assertEquals(title, ((TextView) a.findViewById(R.id.tv_top_title)).getText().toString());
        return a;
    }

    /** Clicks a view of from and checks the screen it opens. */
    private static Activity go(Activity from, int id, Class<? extends Activity> expected) throws Exception {
        // Host.follow is expected to build whatever Activity from started. Comparing the class
        // pins where the click leads.
        Host.click(from, id);
        Activity next = Host.follow(from);
        assertEquals(expected, next.getClass());
        return next;
    }

    private static Activity row(Activity from, int list, int position, int id, Class<? extends Activity> expected) throws Exception {
        // Position 0 needs the adapter to hold at least one item. Host.row supplies that row's
        // view, and id picks the clickable part inside it.
        Host.click(Host.row((RecyclerView) from.findViewById(list), position).findViewById(id));
        Activity next = Host.follow(from);
        assertEquals(expected, next.getClass());
        return next;
    }

    @Test
    public void prototypesOpenTheirScreens() throws Exception {
        MainActivity main = Host.login("admin");
        Host.click(main, R.id.ll_sc);
        // getTextOfLatestToast sees only the newest toast, so each click is checked before the
        // next one.
        assertEquals(main.getString(R.string.not_developed_str), ShadowToast.getTextOfLatestToast());
        Host.click(main, R.id.ll_yz);
        assertEquals(main.getString(R.string.not_developed_str), ShadowToast.getTextOfLatestToast());

        Activity notices = open(GongGaoListActivity.class, "公告");
        // The notice list opens a detail from its first row and the composer from the top-right
        // text. The composer's second step is checked on a freshly opened first-step screen.
        row(notices, R.id.recyclerview, 0, R.id.ll_item, GongGaoDetailActivity.class);
        go(notices, R.id.tv_top_right_txt, SendGongGaoFristActivity.class);
        go(open(SendGongGaoFristActivity.class, "发公告"), R.id.tv_top_right_txt, SendGongGaoSecondActivity.class);

        Activity goods = open(GoodsManagerActivity.class, "商品管理");
        go(goods, R.id.tv_xzsp, GoodsInfoAddActivity.class);
        go(goods, R.id.tv_pldr, GoodsPldrActivity.class);
        row(goods, R.id.recyclerview1, 0, R.id.rl_item, GoodsSearch2Activity.class);
        // Batch import is opened on its own here, not through the screen that go just returned.
        go(open(GoodsPldrActivity.class, "批量导入"), R.id.el_xtspdr, GoodsSystemDrActivity.class);

        Activity schedule = open(RiChengActivity.class, "日程");
        go(schedule, R.id.el_hy, HuiYiActivity.class);
        go(schedule, R.id.el_zt, ZhuTiHDActivity.class);
        go(schedule, R.id.el_lc, LiChengSBActivity.class);
        go(schedule, R.id.el_yh, YanhuiJLActivity.class);

        Activity returns = open(XinJianThdActivity.class, "新建销售退货单");
        // go returns the screen it reached, so the outer call clicks tv_xyb on the screen that
        // ll_dd opened.
        go(go(returns, R.id.ll_dd, XiaoShouThdActivity.class), R.id.tv_xyb, XiaoShouThdListActivity.class);
        go(returns, R.id.ll_sp, ShangPinThdActivity.class);

        TabLayout tabs = open(ZdClpdActivity.class, "车辆盘点").findViewById(R.id.tl_tab);
        // The tab count and the third tab's title confirm the tabs were built; their pages are not
        // opened here.
        assertEquals(3, tabs.getTabCount());
        assertEquals("退货商品", tabs.getTabAt(2).getText().toString());
        open(TempZDQDActivity.class, "终端签到");
        open(TempZDAddFYActivity.class, "添加门店费用");
        open(TempJXSAddOrderActivity.class, "经销商销售订单");
    }
}
