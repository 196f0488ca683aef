/*
 * Checks the sales report screens against totals the test recomputes from the sale orders held by
 * TestBackend. Each test first sums its expected figures with orders, items and base, then logs
 * in, opens the report from the report menu, and calls tab to switch the ViewPager page, tap a
 * period button and wait for a list row to show the expected text. The screens load
 * asynchronously, so every check polls with TestBackend.idleUntil instead of reading once. Amounts
 * are formatted with two decimals in Locale.US, so a comma-decimal default locale cannot change
 * the expected string.
 */
package com.yq.chain.report;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.report.view.FranchiseSaleReportDealerFragment;
import com.yq.chain.report.view.FranchiseeSaleReportMainActivity;
import com.yq.chain.report.view.SaleReportCustomerFragment;
import com.yq.chain.report.view.SaleReportMainActivity;
import com.yq.chain.report.view.SaleReportProductsFragment;
import com.yq.chain.report.view.SaleReportSalesManFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** L8 商品销售统计 (by salesman, product, customer) and L9 市场销售统计 (by dealer), from the stored sale orders. */
@RunWith(RobolectricTestRunner.class)
public class SalesReportTest {

    /** The non-draft sale orders the stand-in holds whose day starts with the prefix (a day or a month). */
    private static Iterable<JsonObject> orders(String prefix) {
        // Keeps the backend's row order. A yyyy-MM prefix matches a whole month and a full
        // yyyy-MM-dd matches one day, because creationTime is a string that starts with the ISO
        // date.
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonObject o : TestBackend.get().rows("saleOrders")) {
            // Only orders whose billStatusKey is "Saved" are left out; every other status counts
            // toward the expected totals.
            if (o.get("creationTime").getAsString().startsWith(prefix) && !"Saved".equals(o.get("billStatusKey").getAsString())) {
                l.add(o);
            }
        }
        return l;
    }

    private static Iterable<JsonObject> items(JsonObject order) {
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        // Each element of orderItems must be a JSON object, or getAsJsonObject throws and the test
        // fails here.
        for (JsonElement e : order.getAsJsonArray("orderItems")) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    /** An item's quantity in its product's base unit. */
    private static double base(JsonObject item) {
        // Reports.rows may return no product or several. The first unit whose id equals the item's
        // productUnitId scales the quantity, so qty 2 of a unit with pkgQty 6 gives 12 base units.
        for (JsonObject p : Reports.rows("products", "id", item.get("productId").getAsString())) {
            for (JsonElement u : p.getAsJsonArray("units")) {
                if (item.get("productUnitId").getAsString().equals(u.getAsJsonObject().get("id").getAsString())) {
                    return item.get("qty").getAsDouble() * u.getAsJsonObject().get("pkgQty").getAsDouble();
                }
            }
        }
        // With no matching product or unit, the quantity is taken as already in base units.
        return item.get("qty").getAsDouble();
    }

    /** Shows a tab and returns its page once its first load has ended (a tap while it runs starts no refresh, as on a phone). */
    private static Fragment page(FragmentActivity a, int page, Class<?> type) throws Exception {
        ((ViewPager) a.findViewById(R.id.vp_pager)).setCurrentItem(page);
        // Waits briefly after switching pages, before the fragment manager is searched for the
        // page.
        Host.wait(10);
        Fragment f = null;
        // Keeps the last attached fragment whose class is exactly type, so subclasses do not
        // match. If none matches, f stays null and the caller fails on getView.
        for (Fragment x : a.getSupportFragmentManager().getFragments()) {
            f = x.getClass() == type ? x : f;
        }
        // Settles after finding the page, so its first load has finished before the caller taps
        // anything.
        Host.settle();
        return f;
    }

    /** Shows a tab, taps its date button, waits until the row with rowText shows expected in the view id and returns the row. */
    private static View tab(FragmentActivity a, int page, Class<?> type, int dateButton,
                            String rowText, int id, String expected) throws Exception {
        Fragment f = page(a, page, type);
        // Looks the button up inside this page's view, because the tabs reuse the same view ids.
        Host.click(f.getView().findViewById(dateButton));
        RecyclerView list = f.getView().findViewById(R.id.recyclerview);
        TestBackend.idleUntil(() -> {
            try {
                // Host.row throws AssertionError while the row is absent, and that counts as not
                // yet loaded.
                return expected.equals(Reports.text(Host.row(list, rowText), id));
            } catch (AssertionError notYet) {
                return false;
            }
        });
        // Finds the row again after the wait, because the list may have rebound its views since
        // the check passed.
        return Host.row(list, rowText);
    }

    @Test
    public void yesterdayBySalesmanProductAndCustomer() throws Exception {
        // The seed's order of wangxm at store 3 yesterday; tests add orders only today.
        String day = LocalDate.now().minusDays(1).toString();
        // count and amount cover business user 2's orders. product is the revenue of product 2
        // across all customers. qty is product 3 sold to customer 3, in base units.
        int count = 0;
        double amount = 0;
        double product = 0;
        double qty = 0;
        for (JsonObject o : orders(day)) {
            boolean wang = "2".equals(o.get("businessUserId").getAsString());
            count += wang ? 1 : 0;
            amount += wang ? o.get("amount").getAsDouble() : 0;
            for (JsonObject it : items(o)) {
                // Revenue is qty times price for every order of the day, not only wangxm's,
                // matching the product tab, which is not split by salesman.
                product += "2".equals(it.get("productId").getAsString()) ? it.get("qty").getAsDouble() * it.get("price").getAsDouble() : 0;
                qty += "3".equals(o.get("customerId").getAsString()) && "3".equals(it.get("productId").getAsString()) ? base(it) : 0;
            }
        }
        // Reports.open taps the rl_sxtj row of the report menu and returns the screen it starts.
        SaleReportMainActivity report = Reports.open(Reports.menu("yq", "admin"), R.id.rl_sxtj);
        Reports.title(report, "销售统计");
        Fragment salesman = page(report, 0, SaleReportSalesManFragment.class);
        // The request count is taken before tapping the custom-range button with no start date
        // set. The toast and the unchanged count show the screen rejects the tap without calling
        // the backend.
        int before = TestBackend.get().requestCount();
        Host.click(salesman.getView().findViewById(R.id.tv_zdy));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());
        // tv_zt picks the day, and amount is formatted with %.2f, so 1234.5 is expected as
        // "1234.50".
        View wang = tab(report, 0, SaleReportSalesManFragment.class, R.id.tv_zt, "王小明", R.id.tv_ddzj, String.format(Locale.US, "%.2f", amount));
        assertEquals(Integer.toString(count), Reports.text(wang, R.id.tv_zdzs));
        tab(report, 1, SaleReportProductsFragment.class, R.id.tv_zt, "云启陈酿 450ml", R.id.tv_xse, String.format(Locale.US, "%.2f", product));
        // qty is cut to a long, so 12.0 is expected as "12".
        View row = tab(report, 2, SaleReportCustomerFragment.class, R.id.tv_zt, "江南春黄酒 三年陈", R.id.tv_xl, Long.toString((long) qty));
        // The customer name is read from the backend now, since another test may have renamed the
        // customer.
        assertEquals(Reports.customerName("3"), Reports.text(row, R.id.tv_gsmc));
    }

    @Test
    public void marketSalesByDealer() throws Exception {
        // The seed's order of the dealer (customer 8) five days ago.
        LocalDate day = LocalDate.now().minusDays(5);
        double qty = 0;
        // substring(0, 7) of the ISO date is yyyy-MM, so the sum covers customer 8's orders over
        // the whole month of that day.
        for (JsonObject o : orders(day.toString().substring(0, 7))) {
            for (JsonObject it : items(o)) {
                qty += "8".equals(o.get("customerId").getAsString()) ? base(it) : 0;
            }
        }
        FranchiseeSaleReportMainActivity report = Reports.open(Reports.menu("yq", "admin"), R.id.rl_scsxtj);
        Reports.title(report, "市场销售统计");
        // If five days ago falls in the previous month, tv_sy is tapped; otherwise tv_by is
        // tapped. Either way the row must show the month's total in base units.
        tab(report, 0, FranchiseSaleReportDealerFragment.class, day.getMonth() == LocalDate.now().getMonth() ? R.id.tv_by : R.id.tv_sy,
                Reports.customerName("8"), R.id.tv_xl, Long.toString((long) qty));
    }
}
