/*
 * Checks the home screen against TestBackend. The sales figure in banner 6 is reloaded after an
 * order is saved through the API outside the screens. The reports icon, two banners and the OA
 * cell each run a single sign-on, which adds one ssoTickets row before WebActivity opens at a
 * route of the reports site. Two tests then call the page's JavaScript bridge object directly to
 * drive the web screen: its title bar, detail screens, the QR code, a file download, going back
 * and exit. signOnAndOpen serves every test but the first, while parentRow and grid find the views
 * to tap.
 */
package com.yq.chain.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yq.chain.BuildConfig;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.home.view.GztFragmentAdapter;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.web.HtmlObject;
import com.yq.chain.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Scanner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** B1-B3: today's figures on the home banners, the web reports and the OA office after the single sign-on. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void todaysFiguresFollowTheOrdersOfToday() throws Exception {
        MainActivity main = Host.login("wangxm");
        // The banner figure loads asynchronously, so it is parsed only once it is non-empty; the
        // one unread message shows as a badge.
        TestBackend.idleUntil(() -> Host.text(main, R.id.tv_banner6).length() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_msg_num).getVisibility());
        assertEquals("1", Host.text(main, R.id.tv_msg_num));
        BigDecimal before = new BigDecimal(Host.text(main, R.id.tv_banner6));

        // Another phone of the same salesman saves an order of 120.00 today.
        String order = "{\"saleOrder\":{\"customerId\":\"1\",\"saleTypeKey\":\"Normal\",\"billStatusKey\":\"Submited\","
                + "\"amount\":\"120.00\",\"discountAmount\":\"0\",\"paidAmount\":\"0\",\"warehouseId\":\"1\"},"
                + "\"orderItems\":[{\"productId\":\"1\",\"productUnitId\":\"11\",\"qty\":\"2\",\"price\":\"60.00\"}]}";
        // Posts the order with the app's own saved token, as another client of the same user
        // would, without going through the screens.
        new OkHttpClient().newCall(new Request.Builder().url(BuildConfig.BASE_URL + "/api/services/mobile/SaleOrder/Save")
                .header("Authorization", SharedPreUtils.getInstanse().getToken(main))
                .post(RequestBody.create(MediaType.parse("application/json"), order)).build()).execute().close();
        boolean stored = false;
        for (JsonObject o : TestBackend.get().rows("saleOrders")) {
            // The backend assigns the order to the token's user, id 2; the or-accumulation passes
            // if any stored row matches.
            stored |= "120.00".equals(o.get("amount").getAsString()) && "2".equals(o.get("businessUserId").getAsString());
        }
        assertTrue(stored);

        // The check runs on a freshly built MainActivity, whose own load must include the new
        // order.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Adding as BigDecimal keeps two decimals, and toPlainString avoids exponent form: a
        // figure of 350.50 becomes 470.50, the text the banner must show.
        String after = before.add(new BigDecimal("120.00")).toPlainString();
        TestBackend.idleUntil(() -> after.equals(Host.text(again, R.id.tv_banner6)));
    }

    /** Taps view, runs the single sign-on and returns the web screen it opens, checking its title and the route in its URL. */
    private static WebActivity signOnAndOpen(MainActivity main, View view, String title, String route) throws Exception {
        // Each tap must add exactly one sign-on ticket before the web screen opens.
        int tickets = TestBackend.get().rows("ssoTickets").size();
        Host.click(view);
        // The sign-on runs asynchronously, so the web screen is followed only once its Intent has
        // been started.
        TestBackend.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(tickets + 1, TestBackend.get().rows("ssoTickets").size());
        WebActivity web = Host.follow(main);
        assertEquals(title, Host.text(web, R.id.tv_top_title));
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL must point at the reports site, carry a query and end with the route, for
        // example #/main/home for the reports icon.
        assertTrue(url, url.startsWith(BuildConfig.BAOBIAO_URL) && url.contains("?") && url.endsWith(route));
        return web;
    }

    /**
     * A banner text sits inside a row; this climbs the parents up to the view with id parent_ll,
     * which is then tapped.
     */
    private static View parentRow(MainActivity main, int inside) {
        View v = main.findViewById(inside);
        while (v.getId() != R.id.parent_ll) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void reportsIconAndBannersOpenTheWebReportsAfterSignOn() throws Exception {
        MainActivity main = Host.login("admin");
        // The reports icon becomes visible only after the home screen's load; the new ticket
        // belongs to admin, user id 1.
        TestBackend.idleUntil(() -> main.findViewById(R.id.iv_baobiao).getVisibility() == View.VISIBLE);
        signOnAndOpen(main, main.findViewById(R.id.iv_baobiao), "报表", "#/main/home");
        JsonObject ticket = TestBackend.get().rows("ssoTickets").get(TestBackend.get().rows("ssoTickets").size() - 1);
        assertEquals("1", ticket.get("userId").getAsString());
        // Banners 1 and 6 open statistics routes ending in /1.
        signOnAndOpen(main, parentRow(main, R.id.tv_banner1), "统计", "#main/uservisitlocusperday/1");
        signOnAndOpen(main, parentRow(main, R.id.tv_banner6), "统计", "#main/sale-daily-statistics/1");
    }

    /**
     * Searches the view tree depth-first for the RecyclerView whose adapter is the workbench's
     * GztFragmentAdapter, and returns null if there is none.
     */
    private static RecyclerView grid(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof GztFragmentAdapter) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = grid(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void oaOfficeCellOpensTheWebOa() throws Exception {
        MainActivity main = Host.login("admin");
        RecyclerView grid = grid(main.getWindow().getDecorView());
        // Cell 11 of admin's workbench is OA办公; its label is checked before it is tapped.
        View cell = Host.row(grid, 11);
        assertEquals("OA办公", ((TextView) cell.findViewById(R.id.tv_item)).getText().toString());
        signOnAndOpen(main, cell.findViewById(R.id.ll_item), "OA办公", "#/main/oa");
    }

    @Test
    public void reportPageDrivesTheScreenThroughTheBridge() throws Exception {
        MainActivity main = Host.login("admin");
        WebActivity web = signOnAndOpen(main, main.findViewById(R.id.tv_baobiao), "报表", "#/main/home");
        WebView view = web.findViewById(R.id.webview);
        // The bridge object registered on the WebView under the name android; its methods are
        // called here as the page would call them.
        HtmlObject page = (HtmlObject) shadowOf(view).getJavascriptInterface("android");

        page.setWebTopTitle("拜访轨迹", "筛选", "showFilter");
        // After each bridge call the test idles the main looper before reading the screen.
        shadowOf(getMainLooper()).idle();
        assertEquals("拜访轨迹", Host.text(web, R.id.tv_top_title));
        TextView right = web.findViewById(R.id.tv_top_right_txt);
        assertEquals("筛选", right.getText().toString());
        Host.click(right);
        // The title bar's right text runs the JavaScript function named in setWebTopTitle by
        // loading a javascript: URL.
        assertEquals("javascript:showFilter()", shadowOf(view).getLastLoadedUrl());

        // goEntDetail with Customer and Dealer opens the dealer detail, passing the given id.
        page.goEntDetail("8", "Customer", "Dealer");
        shadowOf(getMainLooper()).idle();
        Intent detail = shadowOf(web).getNextStartedActivity();
        assertEquals(TempJXSDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8", detail.getStringExtra("intent_id"));

        page.qrcode();
        shadowOf(getMainLooper()).idle();
        assertEquals("暂不支持扫码", ShadowToast.getTextOfLatestToast());

        // Registers the txt type so that the app can resolve the MIME type from the download's
        // file name.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        // Downloads stored file 2; the viewer Intent starts only once the download finishes, hence
        // the wait.
        page.downloadFile(TestBackend.get().file("2").get("filePath").getAsString(), "五一值班表.txt", "");
        TestBackend.idleUntil(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent open = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());
        // The viewer is another app: it gets the file through the FileProvider, with read permission.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the content URI proves the saved file can be read; its first line starts
        // with the file's title.
        assertTrue(new Scanner(web.getContentResolver().openInputStream(open.getData()), "UTF-8").nextLine().startsWith("五一值班表"));

        // exitAndLogin opens the login screen, closes the web screen and clears the login status.
        page.exitAndLogin();
        shadowOf(getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing() && !SharedPreUtils.getInstanse().getLoginStatus(web));
    }

    @Test
    public void backOnThePageLeavesTheWebScreen() throws Exception {
        MainActivity main = Host.login("admin");
        WebActivity web = signOnAndOpen(main, main.findViewById(R.id.tv_baobiao), "报表", "#/main/home");
        ((HtmlObject) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("android")).goBack();
        shadowOf(getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }
}
