/*
 * Drives a store's debt screen end to end. It opens the first workbench cell's store, follows the
 * debt button to the receivables list, and submits a write-off through the row's dialog. The
 * dialog's own checks run first, and comparing the backend request count before and after proves
 * they send nothing. A write-off of 100 paid plus 10 discount takes the 260.00 bill to 150.00. The
 * test reads that result in the list, in the backend's receivables row, and, after resuming the
 * detail, in the detail's debt figure.
 */
package com.yq.chain.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.customer.view.TempZDFragmentAdapter;
import com.yq.chain.sale.view.ReceivableStatisticsDetailActivity;
import com.yq.chain.sale.view.ReceivableStatisticsDetailAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** C11: the store's 客户欠款, 收款 (write-off) with amount, discount and account → Receivable/Verify, debt read back. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDebtTest {

    @Test
    public void writeOffLowersTheBillAndTheCustomersDebt() throws Exception {
        TempZDDetailActivity detail = Customers.open(Customers.cell("admin", 0), TempZDFragmentAdapter.class, "楼外楼酒楼");
        assertEquals("260.0", Customers.text(detail, R.id.tv_khfy_type));
        Host.click(detail, R.id.tv_khqk);
        ReceivableStatisticsDetailActivity debts = Host.follow(detail);
        RecyclerView list = Customers.list(debts, ReceivableStatisticsDetailAdapter.class);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("欠款金额：260.00元", Customers.texts(list, R.id.tv_money).get(0));

        Host.click(Customers.row(list, 0).findViewById(R.id.btn_sk));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Host.settle();
        // Taken after the dialog settles, so any loading the dialog does is not counted against
        // the validation taps below.
        int before = TestBackend.get().requestCount();
        Host.click(dialog.findViewById(R.id.ok));
        assertEquals("请输入付款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_fkje)).setText("100");
        Host.click(dialog.findViewById(R.id.ok));
        assertEquals("请选举结算账号", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());

        Host.click(dialog.findViewById(R.id.tv_jszh));
        Customers.choose("现金");
        ((EditText) dialog.findViewById(R.id.et_zkje)).setText("10");
        Host.click(dialog.findViewById(R.id.ok));
        // The first ok only opens a confirmation dialog; its ok_btn is what submits the write-off.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        TestBackend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // 260 − 100 paid − 10 discount = 150.
        TestBackend.idleUntil(() -> Customers.texts(list, R.id.tv_money).get(0).equals("欠款金额：150.00元"));
        JsonObject bill = TestBackend.get().rows("receivables").get(0);
        assertEquals("4", bill.get("customerId").getAsString());
        assertEquals("150.00", bill.get("debtAmount").getAsString());

        // The detail is paused and resumed as Android does when the screen above it closes, so the
        // wait below can see it show the lower debt.
        Customers.back(detail);
        TestBackend.idleUntil(() -> Customers.text(detail, R.id.tv_khfy_type).equals("150.0"));
    }
}
