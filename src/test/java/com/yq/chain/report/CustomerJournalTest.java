/*
 * Robolectric tests of the customer debts and customer ledger reports. Each one searches its list
 * for one customer by name, compares the amount shown with a sum worked out from TestBackend rows,
 * and taps the name to check which detail screen opens. search waits for startup loads, submits
 * the name through the keyboard's search action and then waits for exactly one row.
 */
package com.yq.chain.report;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.report.view.CustomerJournalAccountLSActivity;
import com.yq.chain.report.view.CustomerJournalAccountQKActivity;
import com.yq.chain.report.view.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

/** L2 customer debts and L3 customer ledger, each row leading to the customer's detail. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJournalTest {

    private static String money(double v) {
        // Locale.ROOT keeps the dot as decimal separator whatever the JVM's default locale: 1234.5
        // gives "1234.50", as the screen shows.
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static View search(Activity screen, String name) throws Exception {
        Host.settle();
        EditText et = screen.findViewById(R.id.et_seach);
        et.setText(name);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Exactly one row is required, so the name searched for must match only one customer in
        // the list.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        return Host.row(list, name);
    }

    /** L2: a dealer's open amount is the sum of its receivables' open amounts; the row opens the dealer. */
    @Test
    public void debtsListOpenAmounts() throws Exception {
        double debt = 0;
        for (JsonObject a : Reports.rows("receivables", "customerId", "8")) {
            // Red bills add nothing; every other receivable adds its debtAmount, so 300 open plus
            // a red bill of 50 gives 300.
            debt += a.get("isRedBill").getAsBoolean() ? 0 : a.get("debtAmount").getAsDouble();
        }
        ReportActivity menu = Reports.menu("yq", "admin");
        CustomerJournalAccountQKActivity debts = Reports.open(menu, R.id.rl_khqk);
        Reports.title(debts, "客户欠款");
        View row = search(debts, Reports.customerName("8"));
        assertEquals(money(debt), Reports.text(row, R.id.tv_qk));
        Host.click(row.findViewById(R.id.tv_khmc));
        Activity dealer = Host.follow(debts);
        // Customer 8 opens the dealer detail screen, and its id is passed as intent_id.
        assertEquals(TempJXSDetailActivity.class, dealer.getClass());
        assertEquals("8", dealer.getIntent().getStringExtra("intent_id"));
    }

    /** L3: the last seven days' sales to a store, less discounts, are its receivable; the row opens the store. */
    @Test
    public void ledgerSumsTheRangesBills() throws Exception {
        ReportActivity menu = Reports.menu("yq", "admin");
        CustomerJournalAccountLSActivity ledger = Reports.open(menu, R.id.rl_khls);
        View row = search(ledger, Reports.customerName("3"));
        // Today minus six days, with both ends included, makes the seven-day window; ISO dates
        // compare as strings in date order.
        String from = LocalDate.now().minusDays(6).toString();
        double receivable = 0;
        for (JsonObject o : Reports.rows("saleOrders", "customerId", "3")) {
            String day = o.get("creationTime").getAsString().substring(0, 10);
            // Bills still in Saved status are left out, and each other bill adds its amount less
            // its discount: 100 with a discount of 5 adds 95.
            if (!"Saved".equals(o.get("billStatusKey").getAsString()) && day.compareTo(from) >= 0) {
                receivable += o.get("amount").getAsDouble() - o.get("discountAmount").getAsDouble();
            }
        }
        assertEquals(money(receivable), Reports.text(row, R.id.tv_ysk));
        Host.click(row.findViewById(R.id.tv_khmc));
        assertEquals(TempZDDetailActivity.class, Host.follow(ledger).getClass());
    }
}
