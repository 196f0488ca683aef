/*
 * Robolectric tests of the push message list, reached from the main screen's top-right icon and
 * checked against TestBackend's pushMessages rows. openList waits for the first page to load. tap
 * waits for a full first page before looking a row up by title, because tapping an unread message
 * reloads the list. readBy checks the read marks stored on the server. started waits for the next
 * activity the list launches and consumes it. The tests cover paging with mark-all-read, how each
 * message kind is routed, and a notice's detail with its photo and attachment.
 */
package com.yq.chain.pushmessage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yq.chain.BuildConfig;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.view.StockTransferDetailActivity;
import com.yq.chain.sale.view.SaleOrderDetailActivity;
import com.yq.chain.visit.view.ImagePagerActivity;
import com.yq.chain.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B4, B5: admin's push messages from the home message icon, their routes by kind, and a notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private static PushMessageListActivity openList(MainActivity main) throws Exception {
        Host.click(main, R.id.iv_top_right);
        PushMessageListActivity list = Host.follow(main);
        TestBackend.idleUntil(() -> rows(list).getAdapter().getItemCount() > 0);
        return list;
    }

    private static RecyclerView rows(PushMessageListActivity list) {
        return list.findViewById(R.id.recyclerview);
    }

    /** Taps the message with that title once the list holds it (a tap on an unread one reloads the list). */
    private static void tap(PushMessageListActivity list, String title) throws Exception {
        // 15 is the first page's size, as the paging test asserts; waiting for a full page avoids
        // tapping a row of a list that is still reloading.
        TestBackend.idleUntil(() -> rows(list).getAdapter().getItemCount() >= 15);
        Host.click(Host.row(rows(list), title).findViewById(R.id.ll_item));
    }

    /**
     * A message counts as read only if its row has this user id in readUserIds; a row without that
     * array counts as unread.
     */
    private static boolean readBy(String msgId, String userId) {
        for (JsonObject m : TestBackend.get().rows("pushMessages")) {
            if (msgId.equals(m.get("id").getAsString()) && m.has("readUserIds")) {
                for (JsonElement u : m.getAsJsonArray("readUserIds")) {
                    if (userId.equals(u.getAsString())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static Intent started(PushMessageListActivity list) throws Exception {
        // peek leaves the intent queued so the wait does not consume it; get then removes it, so
        // the next call waits for a new one.
        TestBackend.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void listPagesAndAllReadClearsTheBadge() throws Exception {
        MainActivity main = Host.login("admin");
        // After login the unread badge must become visible before the list is opened.
        TestBackend.idleUntil(() -> main.findViewById(R.id.tv_msg_num).getVisibility() == View.VISIBLE);
        PushMessageListActivity list = openList(main);
        assertEquals(15, rows(list).getAdapter().getItemCount());
        assertEquals("新订单待审核", ((TextView) Host.row(rows(list), 0).findViewById(R.id.tv_title)).getText().toString());
        // Pulling up loads the next page, which grows the list from 15 to 17 rows.
        Host.pullUp(list.findViewById(R.id.refreshLayout));
        TestBackend.idleUntil(() -> rows(list).getAdapter().getItemCount() == 17);

        Host.click(list, R.id.tv_top_right_txt);
        // Marking all read reloads the list back to 15 rows; the wait also requires message 17,
        // which is only on the second page, so the marking must reach beyond the rows shown.
        TestBackend.idleUntil(() -> readBy("17", "1") && rows(list).getAdapter().getItemCount() == 15);
        assertTrue(readBy("1", "1"));
        assertEquals(View.INVISIBLE, Host.row(rows(list), 0).findViewById(R.id.iv_read).getVisibility());

        // A fresh MainActivity loads the unread count again, and its badge must now be gone.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idleUntil(() -> again.findViewById(R.id.tv_msg_num).getVisibility() == View.GONE);
    }

    @Test
    public void tapMarksReadAndRoutesByKind() throws Exception {
        PushMessageListActivity list = openList(Host.login("admin"));
        tap(list, "新订单待审核");
        Intent order = started(list);
        assertEquals(SaleOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("intent_id"));
        // Opening the order also marks message 2 read on the server, for user 1.
        TestBackend.idleUntil(() -> readBy("2", "1"));

        tap(list, "调拨单待收货");
        Intent transfer = started(list);
        assertEquals(StockTransferDetailActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("1", transfer.getStringExtra("intent_id"));

        tap(list, "王小明的拜访轨迹");
        Intent report = started(list);
        assertEquals(WebActivity.class.getName(), report.getComponent().getClassName());
        String url = report.getStringExtra("intent_url");
        // The web screen gets a URL built from BuildConfig.BAOBIAO_URL with a query string and
        // this fragment path.
        assertTrue(url, url.startsWith(BuildConfig.BAOBIAO_URL + "?") && url.endsWith("#/main/uservisitlocusperday/2"));

        tap(list, "新品上市说明");
        // A message that carries a plain link passes it on unchanged as intent_url.
        assertEquals("http://www.example.com/news?id=5", started(list).getStringExtra("intent_url"));
    }

    @Test
    public void noticeShowsItsPhotoAndOpensItsAttachment() throws Exception {
        PushMessageListActivity list = openList(Host.login("admin"));
        tap(list, "关于五一假期值班安排的通知");
        // Host.start runs the captured intent so that the detail screen actually loads.
        NotificationDetailActivity notice = (NotificationDetailActivity) Host.start(started(list));
        TextView text = notice.findViewById(R.id.tv_content);
        TestBackend.idleUntil(() -> text.length() > 0);
        assertEquals("各部门：五一假期期间请按排班表值班，保持电话畅通。", text.getText().toString());
        assertEquals("关于五一假期值班安排的通知", Host.text(notice, R.id.tv_bt));
        // Only the time-of-day suffix is compared, in ISO local-time form.
        assertTrue(Host.text(notice, R.id.tv_time).endsWith("T08:30:00"));
        assertEquals(3, ((RecyclerView) notice.findViewById(R.id.recyclerview_jsr)).getAdapter().getItemCount());

        Host.click(Host.row(notice.findViewById(R.id.recyclerview_pic), 0).findViewById(R.id.ll_item));
        Intent photo = shadowOf(notice).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), photo.getComponent().getClassName());
        // The photo pager receives a one-item list holding file 1's path.
        assertEquals(Arrays.asList(TestBackend.get().file("1").get("filePath").getAsString()),
                photo.getStringArrayListExtra("intent_datas"));

        // The txt mapping is registered in Robolectric's MimeTypeMap so that the type asserted
        // below can be resolved from the file's extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        View file = Host.row(notice.findViewById(R.id.recyclerview_fj), 0);
        assertEquals("五一值班表.txt", ((TextView) file.findViewById(R.id.tv_item)).getText().toString());
        Host.click(file.findViewById(R.id.rl_item));
        // Opening the attachment is asynchronous, so the test waits until the view intent has been
        // started.
        TestBackend.idleUntil(() -> shadowOf(notice).peekNextStartedActivity() != null);
        Intent open = shadowOf(notice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());
        // The viewer is another app: it gets the file through the FileProvider, with read permission.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the first line through the content resolver shows that the granted URI serves
        // the attachment's text.
        assertTrue(new Scanner(notice.getContentResolver().openInputStream(open.getData()), "UTF-8").nextLine().startsWith("五一值班表"));
    }
}
