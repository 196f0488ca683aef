/*
 * Covers the receipt screens. One test fills in the add form, gets refusals until the required
 * fields are set, checks the stored receipt and finds it on the reloaded list. One test seeds
 * receipts to check that the list pages by 15 without repeats. One test steps a receipt through
 * its workflow buttons with Steps.walk. Every expected value is read from the backend row that
 * Steps returns.
 */
package com.yq.chain.sale;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.sale.view.ReceiptAddActivity;
import com.yq.chain.sale.view.ReceiptDetailActivity;
import com.yq.chain.sale.view.ReceiptListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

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
        // Submitting with the amount still empty must be refused with this toast.
        Host.refused(form, R.id.tv_top_right_txt, "请填写付款金额");

        // Fills in the amount and note, submits, and returns the receipt row the backend stored.
        JsonObject o = Steps.submit(form, R.id.tv_top_right_txt, "receipts", R.id.et_fkje, "260", R.id.ed_bz, "D7 预收");
        assertEquals("D7 预收", s(o, "note"));
        assertEquals("260", s(o, "amount"));
        // The picked customer and cash account must be stored as ids 6 and 1.
        assertEquals("6", s(o, "customerId"));
        assertEquals("1", s(o, "settlementAccountId"));
        // A submitted receipt is stored with billStatusKey "Submited", spelled as the backend
        // stores it.
        assertEquals("Submited", s(o, "billStatusKey"));

        // back on the list (it reloads on resume)
        assertEquals("鼓楼烟酒行", Steps.text(Steps.listed(Host.start(new Intent(form, ReceiptListActivity.class)), R.id.recyclerview, s(o, "receiptCode")), R.id.tv_name));
    }

    /** 收款列表 pages by 15: pulling up at the end adds the next 15 of the salesman's receipts, not the first again. */
    @Test
    public void receiptListLoadsTheNextPage() throws Exception {
        // Seeds 16 saved receipts for user 2, one more than a page, stamped 1 to 16 seconds after
        // midnight today so receipts made later by other tests sort first.
        for (int i = 1; i <= 16; i++) {
            // made early today, so that receipts made later by other tests come first
            Steps.receipt(String.format("SKP%07d", i), 2, "Saved").addProperty("creationTime", LocalDate.now().atTime(0, 0, i).toString());
        }
        // Counts every receipt of user 2, both the seeded ones and any from other tests. After two
        // pages the list should hold min(mine, 30), so 20 gives 20 and 40 gives 30.
        long mine = TestBackend.get().rows("receipts").stream().filter(r -> s(r, "businessUserId").equals("2")).count();
        Activity list = Steps.saleTab(Host.login("wangxm"), R.id.rl_sklb);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The first load must stop at one page of 15.
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 15);
        Host.settle();
        // Scrolls to the last loaded row, position 14, so the pull-up acts at the end of the list.
        rv.scrollToPosition(14);
        Host.wait(100);
        Host.pullUp(list.findViewById(R.id.refreshLayout));
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == Math.min(mine, 30));
        Set<String> codes = new HashSet<>();
        // Only visible rows are bound, so the test scrolls to each position before reading it. A
        // set as large as the row count proves that no receipt code repeats, so the second page
        // did not reload the first.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            codes.add(Steps.text(Host.row(rv, i), R.id.tv_ddbh));
        }
        assertEquals(Math.min(mine, 30), codes.size());
    }

    @Test
    public void receiptWorkflow() throws Exception {
        JsonObject o = Steps.receipt("SKD8000001", 1, "Saved");
        ReceiptDetailActivity d = Steps.openBill("admin", R.id.rl_sklb, "SKD8000001");
        Steps.shows(d, "已保存", "删除", "提交");
        // Each row names the button to tap, then the expected billStatusKey, the status text, and
        // the two button labels shown afterwards. After approval a receipt is expected to show an
        // empty label where an order shows 执行.
        String[][] steps = {{"tv_cz2", "Submited", "已提交", "反提交", "审核"}, {"tv_cz1", "Saved", "已保存", "删除", "提交"},
                {"tv_cz2", "Submited", "已提交", "反提交", "审核"}, {"tv_cz2", "Approved", "已审核", "反审核", ""},
                {"tv_cz1", "Submited", "已提交", "反提交", "审核"}};
        Steps.walk(d, o, steps);
    }
}
