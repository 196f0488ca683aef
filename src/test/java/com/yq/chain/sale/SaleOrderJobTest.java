/*
 * Creates a delivery sales order as admin and a van sale as wangxm through the order form. The
 * tests check the refusals shown before the required fields are filled, the total the form
 * computes, the row stored in the backend, and the list row shown after submitting. The van sale
 * is reached through the workbench's 车销 menu, and its form starts with the vehicle warehouse
 * already set.
 */
package com.yq.chain.sale;

import android.view.View;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.cxps.view.CxpsActivity;
import com.yq.chain.home.view.XSOrderActivity;
import com.yq.chain.sale.view.DeliverOrderListActivity;
import com.yq.chain.sale.view.SaleOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.yq.chain.sale.Steps.s;
import static org.junit.Assert.assertEquals;

/** D1-D2: a sales order and a van sale through XSOrderActivity and its pickers. */
@RunWith(RobolectricTestRunner.class)
public class SaleOrderJobTest {

    @Test
    public void normalOrderFromSaleTab() throws Exception {
        XSOrderActivity form = Steps.saleTab(Host.login("admin"), R.id.rl_xsxd);
        // A normal order hides the warehouse row, which the van-sale form shows already filled in.
        assertEquals(View.GONE, form.findViewById(R.id.rl_fhck).getVisibility());

        // Refusals come in order: the customer is checked first, then the products.
        Host.refused(form, R.id.tv_xd, "请选择客户名称");
        Steps.pickCustomer(form, R.id.rl_khmc, "大关小馆");
        Host.refused(form, R.id.tv_xd, "请添加商品");

        Steps.pickProduct(form, R.id.ll_tjsp, "云启特曲 500ml", 0, 2);
        Steps.pickProduct(form, R.id.ll_tjsp, "江南春黄酒 三年陈", 1, 1);
        Steps.pickProduct(form, R.id.ll_tjzp, "云启精酿啤酒 330ml", 0, 3);
        // The form's total of 304.0 must be stored unchanged as amount, with the discount of 4
        // kept apart in discountAmount.
        assertEquals("304.0", Steps.text(form, R.id.tv_price));
        JsonObject o = Steps.submit(form, R.id.tv_xd, "saleOrders", R.id.et_zkje, "4", R.id.et_bz, "D1 下午送");
        assertEquals("D1 下午送", s(o, "note"));
        assertEquals("5", s(o, "customerId"));
        assertEquals("304.0", s(o, "amount"));
        assertEquals("4", s(o, "discountAmount"));
        // A normal order is stored as needing delivery, with three items, the gift added through
        // ll_tjzp among them.
        assertEquals(true, o.get("isNeedDeliver").getAsBoolean());
        assertEquals(3, o.getAsJsonArray("orderItems").size());
        // After submitting, the form leads to the delivery list, where the new order shows 已提交.
        DeliverOrderListActivity list = Host.follow(form);
        View row = Steps.listed(list, R.id.recyclerview, s(o, "orderCode"));
        assertEquals("大关小馆", Steps.text(row, R.id.tv_name));
        assertEquals("已提交", Steps.text(row, R.id.tv_status));
    }

    @Test
    public void vanSaleFromWorkbench() throws Exception {
        MainActivity main = Host.login("wangxm");
        Steps.cell(main, "车销");
        CxpsActivity menu = Host.follow(main);
        Steps.clickText(menu.getWindow().getDecorView(), "车销单");
        XSOrderActivity form = Host.follow(menu);
        // The vehicle's warehouse is set before any pick, and it is stored on the order as
        // warehouseId 3.
        assertEquals("车销仓（浙A12345）", Steps.text(form, R.id.tv_fhck));

        Steps.pickCustomer(form, R.id.rl_khmc, "米市巷便利");
        Steps.pickProduct(form, R.id.ll_tjsp, "云启陈酿 450ml", 0, 5);
        Steps.choose(form.findViewById(R.id.tv_jszh), "微信收款");
        // Paying 150 of a 190.0 total must be stored as paidAmount and shown on the list as a
        // partial settlement.
        JsonObject o = Steps.submit(form, R.id.tv_xd, "saleOrders", R.id.et_fkje, "150");
        assertEquals("Vehicle", s(o, "saleTypeKey"));
        assertEquals("3", s(o, "warehouseId"));
        assertEquals("150", s(o, "paidAmount"));
        assertEquals("2", s(o, "settlementAccountId"));
        assertEquals("190.0", s(o, "amount"));
        SaleOrderListActivity list = Host.follow(form);
        View row = Steps.listed(list, R.id.recyclerview, s(o, "orderCode"));
        assertEquals("￥150.00(部分结算)", Steps.text(row, R.id.tv_sfje));
    }
}
