package com.yq.chain.report;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.report.view.ReportActivity;

import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user's part on the report screens: 工作台 → 统计报表, a report row, its lists. */
final class Reports {
    private Reports() {
    }

    /** Logs in and opens 工作台 → 统计报表 (the ninth cell). */
    static ReportActivity menu(String tenant, String user) throws Exception {
        MainActivity main = Host.login(tenant, user);
        Host.click(main, R.id.ll_gzt);
        Host.click(Host.row((RecyclerView) main.findViewById(R.id.recyclerview), 8).findViewById(R.id.ll_item));
        return Host.follow(main);
    }

    /** Taps a report row and opens the screen it starts. */
    static <T extends Activity> T open(ReportActivity menu, int row) throws Exception {
        Host.click(menu, row);
        return Host.follow(menu);
    }

    /** Waits for a list to fill and returns it. */
    static RecyclerView list(Activity a, int id) throws Exception {
        RecyclerView list = a.findViewById(id);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Waits until a list shows a row with the text (a reload may still be on its way) and returns that row. */
    static android.view.View row(RecyclerView list, String text) throws Exception {
        android.view.View[] found = new android.view.View[1];
        TestBackend.idleUntil(() -> {
            try {
                found[0] = Host.row(list, text);
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        return found[0];
    }

    static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void title(Activity a, String title) {
        assertEquals(title, ((TextView) a.findViewById(R.id.tv_top_title)).getText().toString());
    }

    /** The stand-in's rows of a table whose field has the value. */
    static List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : TestBackend.get().rows(table)) {
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                l.add(o);
            }
        }
        return l;
    }

    /** A customer's name as the stand-in holds it now (another test may have renamed it). */
    static String customerName(String id) {
        return rows("customers", "id", id).get(0).get("name").getAsString();
    }

    static void nothingStarted(Activity a) {
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
