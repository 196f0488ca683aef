package com.yq.chain.visit;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.visit.view.VisitActivity;
import com.yq.chain.visit.view.VisitHistoryActivity;
import com.yq.chain.visit.view.VisitHistoryAdapter;
import com.yq.chain.visit.view.VisitHistoryDetailActivity;
import com.yq.chain.visit.view.VisitHistoryItemAdapter;
import com.yq.chain.visit.view.VisitAdapter;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

import androidx.test.platform.app.InstrumentationRegistry;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The steps the visit job tests share: the visit hub from the workbench, a list's rows, the stand-in's rows. */
public final class Visits {
    private Visits() {
    }

    /** Logs in and opens 工作台 → 客户拜访 (VisitActivity), waiting for today's plan. */
    public static VisitActivity hub(String user) throws Exception {
        MainActivity main = Host.login(user);
        Host.click(main, R.id.ll_gzt);
        tap(row(main.findViewById(R.id.recyclerview), 3));
        return Host.follow(main);
    }

    /** Opens a customer of today's plan (its number there, its name) from the hub and waits for its details. */
    public static TempZDDetailActivity detail(Activity hub, int number, String customer) throws Exception {
        RecyclerView plan = list(hub, VisitAdapter.class);
        TestBackend.idleUntil(() -> plan.getAdapter().getItemCount() > 0);
        tap(Host.row(plan, number + "." + customer));
        TempZDDetailActivity detail = Host.follow(hub);
        TestBackend.idleUntil(() -> customer.contentEquals(((TextView) detail.findViewById(R.id.tv_store_name)).getText()));
        return detail;
    }

    /** 开始拜访 or 结束拜访 on the detail: opens the sign screen and lets it take the phone's fix (after the map's own). */
    public static Activity signScreen(Activity detail, String address) throws Exception {
        Host.click(detail, R.id.tv_qd);
        Activity sign = Host.follow(detail);
        TextView shown = sign.findViewById(R.id.tv_address);
        for (int i = 0; i < 3 && shown.getText().length() == 0; i++) {
            // As the screen says when it has no place yet: 地点微调 asks again (after the map has its own fix).
            Host.wait(3000);
            Host.click(sign, R.id.tv_wt);
            Host.locate(30.2741, 120.1551, address);
        }
        return sign;
    }

    /** Signs in or out at the customer open in detail (with a photo if asked) and comes back to the detail. */
    public static void sign(Activity detail, boolean photo) throws Exception {
        TextView qd = detail.findViewById(R.id.tv_qd);
        String state = qd.getText().toString();
        Activity sign = signScreen(detail, "浙江省杭州市上城区解放路2号");
        if (photo) {
            photo(sign, R.id.iv_zxj);
        }
        Host.click(sign, R.id.btn_qd);
        TestBackend.idleUntil(sign::isFinishing);
        back(detail);
        TestBackend.idleUntil(() -> !state.contentEquals(qd.getText()));
    }

    /** On a sign screen: takes the photo, signs, waits for the app's message; returns the stand-in's record. */
    public static JsonObject signWithPhoto(Activity sign, String message, String userId, String customerId) throws Exception {
        photo(sign, R.id.iv_zxj);
        Host.click(sign, R.id.btn_qd);
        TestBackend.idleUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        return visit(userId, customerId);
    }

    /** The stand-in's visit record of a user at a customer started last. */
    public static JsonObject visit(String userId, String customerId) {
        JsonObject v = null;
        for (JsonObject r : rows("visitRecords")) {
            if (userId.equals(r.get("visitorId").getAsString()) && customerId.equals(r.get("customerId").getAsString())) {
                v = r;
            }
        }
        return v;
    }

    /** 拜访记录 from the hub: opens the group of the day (first row) and the customer's record in it. */
    public static VisitHistoryDetailActivity record(Activity hub, String customer) throws Exception {
        Host.click(hub, R.id.tv_bfjl);
        VisitHistoryActivity history = Host.follow(hub);
        TestBackend.idleUntil(() -> list(history, VisitHistoryAdapter.class).getAdapter().getItemCount() > 0);
        tap(row(list(history, VisitHistoryAdapter.class), 0));
        tap(Host.row(list(history, VisitHistoryItemAdapter.class), customer));
        VisitHistoryDetailActivity record = Host.follow(history);
        TestBackend.idleUntil(() -> customer.contentEquals(((TextView) record.findViewById(R.id.tv_name)).getText()));
        return record;
    }

    /** The list on a screen whose adapter is of the given class. */
    public static RecyclerView list(Activity a, Class<?> adapter) {
        RecyclerView r = (RecyclerView) first(a.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter()));
        assertNotNull("no list of " + adapter.getSimpleName(), r);
        return r;
    }

    public static View row(RecyclerView list, int position) {
        return Host.row(list, position);
    }

    /** Takes a photo with the camera button and waits until the app has uploaded it. */
    public static void photo(Activity a, int button) throws Exception {
        int before = TestBackend.get().requestCount();
        Host.click(a, button);
        Host.camera(a);
        TestBackend.idleUntil(() -> TestBackend.get().requestCount() > before
                && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps a row: clicks the first view in it that listens for clicks. */
    public static void tap(View row) {
        Host.click(first(row, View::hasOnClickListeners));
    }

    /** Long-presses a row: the first view in it that listens for long clicks. */
    public static void hold(View row) {
        first(row, View::isLongClickable).performLongClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The screen comes back to the front (another screen over it finished): Android pauses and resumes it. */
    public static void back(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        shadowOf(getMainLooper()).idle();
    }

    /** The choice list (SelectDialogManager) shown last: taps the choice with this name. */
    public static void choose(String name) {
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        for (int i = 0; i < lv.getCount(); i++) {
            if (name.equals(((BaseSelectBean) lv.getItemAtPosition(i)).getName())) {
                lv.performItemClick(null, i, i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no choice " + name);
    }

    /** The first view under root (root included) that the test accepts. */
    public static View first(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = first(((ViewGroup) root).getChildAt(i), test);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The first text view under root that shows text. */
    public static View findText(View root, String text) {
        return first(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** All the text a view shows, joined. */
    public static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString() + " ";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** The stand-in's rows of a table. */
    public static List<JsonObject> rows(String table) {
        return TestBackend.get().rows(table);
    }
}
