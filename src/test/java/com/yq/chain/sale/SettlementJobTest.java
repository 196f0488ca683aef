/*
 * Exercises the salesman settlement screen: pick a salesman, search, read the van-sale summary
 * row, settle, then find the settlement in the store and on the log screens. pickUser and
 * vanOrders are the steps repeated before and after settling. The seeded van order is backdated a
 * minute and carries a paid amount, and that amount is what the settlement records. After
 * settling, the same search starts at the settlement's end time and counts no orders.
 */
package com.yq.chain.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.sale.view.SalesmanSettlementListActivity;
import com.yq.chain.sale.view.SalesmanSettlementLogsActivity;
import com.yq.chain.sale.view.SalesmanSettlementLogsDetailActivity;
import com.yq.chain.visit.view.UsersListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

import static com.yq.chain.sale.Steps.s;
import static org.junit.Assert.assertEquals;

/** D9: 销售 → 销售统计: a salesman's bills since the last settlement, 结账, then the settlement in 记录. */
@RunWith(RobolectricTestRunner.class)
public class SettlementJobTest {

    /**
     * Opens the user picker from tv_ywy and waits until its list has rows before tapping the named
     * one. It then waits until the screen has filled tv_start_time for the picked user.
     */
    static void pickUser(SalesmanSettlementListActivity s, String name) throws Exception {
        Host.click(s, R.id.tv_ywy);
        Host.pick(s, (UsersListActivity users) -> {
            RecyclerView list = users.findViewById(R.id.recyclerview);
            TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
            Host.click(Host.row(list, name).findViewById(R.id.rl_item));
        });
        TestBackend.idleUntil(() -> !Steps.text(s, R.id.tv_start_time).isEmpty());
    }

    /**
     * Runs the search and returns the summary row labelled 车销订单, waiting until that row is listed.
     */
    static View vanOrders(SalesmanSettlementListActivity s) throws Exception {
        Host.click(s, R.id.tv_seach);
        return Steps.listed(s, R.id.order_recyclerview, "车销订单");
    }

    @Test
    public void settleASalesmansDay() throws Exception {
        JsonObject o = Steps.bill("saleOrders", "XSD9000001", 3, "Submited", false);
        o.addProperty("saleTypeKey", "Vehicle");
        o.addProperty("paidAmount", "120.00");
        // The time is set a minute in the past with the nanoseconds cleared, so the order falls
        // before the moment of the search and its timestamp is a plain ISO string.
        o.addProperty("creationTime", LocalDateTime.now().minusMinutes(1).withNano(0).toString());
        SalesmanSettlementListActivity s = Steps.saleTab(Host.login("admin"), R.id.rl_xstj);
        // Settling before any search has loaded data is refused.
        Host.refused(s, R.id.tv_jz, "请查询数据");

        pickUser(s, "李四");
        View van = vanOrders(s);
        assertEquals("1", Steps.text(van, R.id.tv_dds));
        assertEquals("776.00", Steps.text(van, R.id.tv_xse));
        assertEquals("120.00", Steps.text(van, R.id.tv_ss));
        assertEquals("￥120.00", Steps.text(s, R.id.tv_price));

        Host.click(s, R.id.tv_jz);
        Steps.dialogClick(R.id.ok_btn);
        TestBackend.idleUntil(() -> "交账成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject log = Steps.lastRow("salesmanSettlements");
        assertEquals("3", s(log, "userId"));
        assertEquals("120.00", s(log, "amount"));

        pickUser(s, "李四");
        // The next period starts exactly where the stored settlement ended, which is why the count
        // below drops to 0.
        assertEquals(s(log, "endTime"), Steps.text(s, R.id.tv_start_time));
        assertEquals("0", Steps.text(vanOrders(s), R.id.tv_dds));

        Host.click(s, R.id.tv_top_right_txt);
        SalesmanSettlementLogsActivity logs = Host.follow(s);
        Host.click(Steps.listed(logs, R.id.recyclerview, "李四").findViewById(R.id.ll_item));
        SalesmanSettlementLogsDetailActivity detail = Host.follow(logs);
        TestBackend.idleUntil(() -> "李四".equals(Steps.text(detail, R.id.tv_ywy)));
        assertEquals("776.00", Steps.text(Steps.listed(detail, R.id.order_recyclerview, "车销订单"), R.id.tv_xse));
    }
}
