package com.yq.chain.sale;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.sale.view.ReceiptAddActivity;
import com.yq.chain.sale.view.ReceiptDetailActivity;
import com.yq.chain.sale.view.ReceiptListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.yq.chain.sale.Steps.s;
import static org.junit.Assert.assertEquals;

/** D7-D8: 收款列表 → + a receipt; a receipt's workflow buttons. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptJobTest {

    @Test
    public void receiptFromSaleTab() throws Exception {
        ReceiptAddActivity form = Steps.addForm("wangxm", R.id.rl_sklb);
        Steps.choose(form.findViewById(R.id.tv_djlx), "预收款");
        Steps.pickCustomer(form, R.id.rl_khmc, "鼓楼烟酒行");
        Steps.choose(form.findViewById(R.id.tv_jszh), "现金");
        Host.refused(form, R.id.tv_top_right_txt, "请填写付款金额");

        JsonObject o = Steps.submit(form, R.id.tv_top_right_txt, "receipts", R.id.et_fkje, "260", R.id.ed_bz, "D7 预收");
        assertEquals("D7 预收", s(o, "note"));
        assertEquals("260", s(o, "amount"));
        assertEquals("6", s(o, "customerId"));
        assertEquals("1", s(o, "settlementAccountId"));
        assertEquals("Submited", s(o, "billStatusKey"));

        // back on the list (it reloads on resume)
        assertEquals("鼓楼烟酒行", Steps.text(Steps.listed(Host.start(new Intent(form, ReceiptListActivity.class)), R.id.recyclerview, s(o, "receiptCode")), R.id.tv_name));
    }

    @Test
    public void receiptWorkflow() throws Exception {
        JsonObject o = Steps.receipt("SKD8000001", 1, "Saved");
        ReceiptDetailActivity d = Steps.openBill("admin", R.id.rl_sklb, "SKD8000001");
        Steps.shows(d, "已保存", "删除", "提交");
        String[][] steps = {{"tv_cz2", "Submited", "已提交", "反提交", "审核"}, {"tv_cz1", "Saved", "已保存", "删除", "提交"},
                {"tv_cz2", "Submited", "已提交", "反提交", "审核"}, {"tv_cz2", "Approved", "已审核", "反审核", ""},
                {"tv_cz1", "Submited", "已提交", "反提交", "审核"}};
        Steps.walk(d, o, steps);
    }
}
