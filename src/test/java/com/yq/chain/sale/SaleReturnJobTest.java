/*
 * Drives the sale-return screens end to end under Robolectric and checks what reaches the test
 * backend's store. returnFromSaleTab fills a new return with a customer, a product, a settlement
 * account, a paid amount and a note. It submits the return, reads the stored row and finds that
 * row's code on a freshly started list. returnWorkflow seeds a saved return for user 1 and opens
 * it as admin. It then clicks through the status buttons, checking the stored billStatusKey and
 * the shown labels after each click.
 */
package com.yq.chain.sale;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.sale.view.SaleReturnOrderActivity;
import com.yq.chain.sale.view.SaleReturnOrderDetailActivity;
import com.yq.chain.sale.view.SaleReturnOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.yq.chain.sale.Steps.s;
import static org.junit.Assert.assertEquals;

/** D5-D6: 销售退货 → + a return; a return's workflow buttons. */
@RunWith(RobolectricTestRunner.class)
public class SaleReturnJobTest {

    @Test
    public void returnFromSaleTab() throws Exception {
        SaleReturnOrderActivity form = Steps.addForm("wangxm", R.id.rl_xsth);
        assertEquals("车销仓（浙A12345）", Steps.text(form, R.id.tv_fhck));
        Steps.pickCustomer(form, R.id.rl_khmc, "西湖烟酒店");
        // This check runs before any product is picked, so the order button is clicked while the
        // item list is still empty.
        Host.refused(form, R.id.tv_xd, "请添加商品");

        Steps.pickProduct(form, R.id.ll_tjsp, "江南春黄酒 五年陈", 0, 2);
        Steps.choose(form.findViewById(R.id.tv_jszh), "现金");
        // The fields are given as id/text pairs, and submit returns the last row of
        // saleReturnOrders, so the asserts below check what the screen actually sent.
        JsonObject o = Steps.submit(form, R.id.tv_xd, "saleReturnOrders", R.id.et_fkje, "56", R.id.et_bz, "D5 破损退回");
        assertEquals("D5 破损退回", s(o, "note"));
        assertEquals("1", s(o, "customerId"));
        assertEquals("3", s(o, "warehouseId"));
        assertEquals("56", s(o, "paidAmount"));
        assertEquals(1, o.getAsJsonArray("orderItems").size());

        // back on the list (it reloads on resume)
        assertEquals("西湖烟酒店", Steps.text(Steps.listed(Host.start(new Intent(form, SaleReturnOrderListActivity.class)), R.id.recyclerview, s(o, "orderCode")), R.id.tv_name));
    }

    @Test
    public void returnWorkflow() throws Exception {
        JsonObject o = Steps.bill("saleReturnOrders", "XTD6000001", 1, "Saved", false);
        SaleReturnOrderDetailActivity d = Steps.openBill("admin", R.id.rl_xsth, "XTD6000001");
        Steps.shows(d, "已保存", "删除", "提交");
        // Each row is {button, stored status, shown status, first button, second button}. Here
        // tv_cz1 steps back and tv_cz2 steps forward. The final row's nulls expect the bottom bar
        // to be gone once the return is executed.
        String[][] steps = {{"tv_cz2", "Submited", "已提交", "反提交", "审核"}, {"tv_cz1", "Saved", "已保存", "删除", "提交"},
                {"tv_cz2", "Submited", "已提交", "反提交", "审核"}, {"tv_cz2", "Approved", "已审核", "反审核", "执行"},
                {"tv_cz1", "Submited", "已提交", "反提交", "审核"}, {"tv_cz2", "Approved", "已审核", "反审核", "执行"},
                {"tv_cz2", "Executed", "已执行", null, null}};
        Steps.walk(d, o, steps);
    }
}
