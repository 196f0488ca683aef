/*
 * Exercises the screens reached from the visit hub: today's stops and their visit states,
 * creating, editing and deleting a visit plan, building a route in two steps and deleting it, and
 * browsing an employee's visit records with and without permission. Each test logs in through the
 * hub, drives pickers through Host.pick, and checks the results against the backend's stored
 * tables. The backend's request count, taken before an empty save, shows that a form refused the
 * save before sending anything.
 */
package com.yq.chain.visit;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.customer.view.CustomerListAdapter;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.visit.view.AddLuXian1Activity;
import com.yq.chain.visit.view.AddLuXian1Adapter;
import com.yq.chain.visit.view.AddLuXian2Activity;
import com.yq.chain.visit.view.AddVisitPlanActivity;
import com.yq.chain.visit.view.UserListAdapter;
import com.yq.chain.visit.view.VisitActivity;
import com.yq.chain.visit.view.VisitAdapter;
import com.yq.chain.visit.view.VisitHistoryActivity;
import com.yq.chain.visit.view.VisitHistoryAdapter;
import com.yq.chain.visit.view.VisitHistoryDetailActivity;
import com.yq.chain.visit.view.VisitListActivity;
import com.yq.chain.visit.view.VisitListAdapter;
import com.yq.chain.visit.view.VisitLuXianDetailActivity;
import com.yq.chain.visit.view.VisitLuXianListActivity;
import com.yq.chain.visit.view.VisitLuXianListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C12-C15: today's plan, visit plans, routes and the visit records of staff. */
@RunWith(RobolectricTestRunner.class)
public class VisitPlanTest {

    @Test
    public void todaysPlan() throws Exception {
        VisitActivity hub = Visits.hub("wangxm");
        RecyclerView list = Visits.list(hub, VisitAdapter.class);
        // The plan for today holds three stops.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Each pair is a customer id and the name shown in its row, in route order.
        String[][] route = {{"1", "西湖烟酒店"}, {"2", "文新便利店"}, {"7", "米市巷便利"}};
        for (int i = 0; i < route.length; i++) {
            JsonObject v = Visits.visit("2", route[i][0]);
            // The expected state comes from the stored visit: no visit, or one not started today,
            // gives 未拜访; a non-empty visitEndTime gives 已拜访; otherwise 拜访中. For example, a visit
            // started today with no end time expects 拜访中.
            String state = v == null || !v.get("visitStartTime").getAsString().startsWith(today()) ? "未拜访"
                    : v.has("visitEndTime") && !v.get("visitEndTime").getAsString().isEmpty() ? "已拜访" : "拜访中";
            // Rows are labelled with the 1-based stop number, a dot and the name, for example
            // 2.文新便利店.
            View row = Host.row(list, (i + 1) + "." + route[i][1]);
            assertEquals(state, ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        }
        assertEquals("未来计划拜访线路：1条", ((TextView) hub.findViewById(R.id.tv_plan_bottom)).getText().toString());
        TempZDDetailActivity detail = Visits.detail(hub, 2, "文新便利店");
        assertEquals("终端详情", ((TextView) detail.findViewById(R.id.tv_top_title)).getText().toString());
    }

    @Test
    public void planVisits() throws Exception {
        VisitActivity hub = Visits.hub("admin");
        Host.click(hub, R.id.tv_plan_bottom);
        VisitListActivity plans = Host.follow(hub);
        Host.click(plans, R.id.iv_top_right);
        AddVisitPlanActivity add = Host.follow(plans);
        // The count taken here lets the next lines prove that the missing-name check stops the
        // save before any request.
        int before = TestBackend.get().requestCount();
        Host.click(add, R.id.tv_top_right_txt);
        assertEquals("请填写计划名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());

        type(add, R.id.ed_name, "李四今日陪访");
        Host.click(add, R.id.tv_bflx);
        Host.pick(add, routes -> Visits.tap(Host.row(loaded(routes, VisitLuXianListAdapter.class), "西湖片区线路")));
        Host.click(add, R.id.tv_syr);
        Host.pick(add, users -> Visits.tap(Host.row(loaded(users, UserListAdapter.class), "李四")));
        Host.click(add, R.id.tv_bfsj);
        // Confirms the date picker as preset; the stored planVisitDate shows that this is today.
        Host.click(Visits.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        type(add, R.id.ed_zy, "陈列检查");
        Host.click(add, R.id.tv_top_right_txt);
        TestBackend.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject plan = plan("李四今日陪访");
        assertEquals("3", plan.get("visitorId").getAsString());
        assertEquals(today(), plan.get("planVisitDate").getAsString());

        // After saving, the form starts the plan list again, and the test follows it there.
        VisitListActivity again = Host.follow(add);
        Visits.hold(Host.row(loaded(again, VisitListAdapter.class), "李四"));
        // A long press opens a menu; 修改 reopens the plan in the add screen with its fields filled
        // in.
        Visits.choose("修改");
        AddVisitPlanActivity edit = Host.follow(again);
        assertEquals("西湖片区线路", ((TextView) edit.findViewById(R.id.tv_bflx)).getText().toString());
        type(edit, R.id.ed_name, "李四今日复访");
        Host.click(edit, R.id.tv_top_right_txt);
        TestBackend.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The id is the same before and after, so the edit updated the plan instead of creating
        // another one.
        assertEquals(plan.get("id"), plan("李四今日复访").get("id"));
        // Logged in as the assigned user, the route's first stop must appear in that user's hub.
        Host.row(loaded(Visits.hub("lisi"), VisitAdapter.class), "1.西湖烟酒店");

        VisitActivity hub2 = Visits.hub("admin");
        Host.click(hub2, R.id.tv_plan_bottom);
        VisitListActivity list = Host.follow(hub2);
        Visits.hold(Host.row(loaded(list, VisitListAdapter.class), "李四"));
        Visits.choose("删除");
        // Deleting asks for confirmation, and the wait ends once the plan is gone from the table.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        TestBackend.idleUntil(() -> plan("李四今日复访") == null);
    }

    @Test
    public void routes() throws Exception {
        VisitActivity hub = Visits.hub("admin");
        Host.click(hub, R.id.tv_lxgl);
        VisitLuXianListActivity routes = Host.follow(hub);
        Host.click(routes, R.id.iv_top_right);
        AddLuXian1Activity step1 = Host.follow(routes);
        // tv_zdbfsj filling in shows that the first step has finished loading, so the empty save
        // below is judged on a ready screen.
        TestBackend.idleUntil(() -> ((TextView) step1.findViewById(R.id.tv_zdbfsj)).getText().length() > 0);
        int before = TestBackend.get().requestCount();
        Host.click(step1, R.id.tv_top_right_txt);
        assertEquals("请添加客户", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());

        // The phone's fix is supplied while the customer picker is open, before its list is
        // awaited.
        Host.click(step1, R.id.tv_tjkh);
        Host.pick(step1, customers -> {
            Host.locate(30.2741, 120.1551, "浙江省杭州市拱墅区大关路1号");
            RecyclerView list = loaded(customers, CustomerListAdapter.class);
            Visits.tap(Host.row(list, "大关小馆"));
            Visits.tap(Host.row(list, "鼓楼烟酒行"));
            Host.click(customers, R.id.tv_top_right_txt);
        });
        assertEquals(2, Visits.list(step1, AddLuXian1Adapter.class).getAdapter().getItemCount());
        Host.click(step1, R.id.tv_top_right_txt);
        AddLuXian2Activity step2 = Host.follow(step1);
        type(step2, R.id.ed_lxmc, "大关鼓楼线路");
        // The tap is repeated on each poll, since one tap may not yet open the picker; the &&
        // keeps wheel() from running before a dialog exists.
        TestBackend.idleUntil(() -> {
            Host.click(step2, R.id.tv_gsbm);
            return ShadowDialog.getLatestDialog() != null && wheel() != null;
        });
        // Wheel index 2 gives the department that is read back as 销售二部 and stored as departmentId
        // 3.
        wheel().setValue(2);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Host.click(Visits.findText(picker, "确定"));
        // Read here, before saving, and checked once the route is stored.
        String department = ((TextView) step2.findViewById(R.id.tv_gsbm)).getText().toString();
        Host.click(step2, R.id.tv_syr);
        Host.pick(step2, users -> {
            Visits.tap(Host.row(loaded(users, UserListAdapter.class), 0));
            Host.click(users, R.id.tv_top_right_txt);
        });
        Host.click(step2, R.id.tv_top_right_txt);
        TestBackend.idleUntil(() -> route("大关鼓楼线路") != null);
        JsonObject saved = route("大关鼓楼线路");
        assertEquals(2, saved.getAsJsonArray("visitRouteItems").size());
        assertEquals("销售二部", department);
        assertEquals("3", saved.get("departmentId").getAsString());

        // Saving starts the route list, and this wait makes sure that start has happened before it
        // is followed.
        TestBackend.idleUntil(() -> VisitLuXianListActivity.class.getName()
                .equals(shadowOf(step2).peekNextStartedActivity().getComponent().getClassName()));
        VisitLuXianListActivity list = Host.follow(step2);
        View row = Host.row(loaded(list, VisitLuXianListAdapter.class), "大关鼓楼线路");
        Visits.tap(row);
        VisitLuXianDetailActivity detail = Host.follow(list);
        TestBackend.idleUntil(() -> Visits.text(detail.getWindow().getDecorView()).contains("鼓楼烟酒行"));
        // The list row is long-pressed after the detail has loaded, and confirming deletes the
        // route.
        Visits.hold(row);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        TestBackend.idleUntil(() -> route("大关鼓楼线路") == null);
    }

    @Test
    public void staffRecordsNeedPermission() throws Exception {
        VisitActivity hub = Visits.hub("admin");
        Host.click(hub, R.id.tv_bfjl);
        VisitHistoryActivity history = Host.follow(hub);
        Host.settle();
        Host.click(history, R.id.tv_per);
        Host.pick(history, users -> Visits.tap(Host.row(loaded(users, UserListAdapter.class), "王小明")));
        Host.settle();
        RecyclerView days = Visits.list(history, VisitHistoryAdapter.class);
        // Yesterday in yyyy-MM-dd form, which is matched against each day row's text.
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        // A one-element array lets the lambda record the index; the loop keeps the last matching
        // row, or -1 if none matches.
        int[] day = {-1};
        TestBackend.idleUntil(() -> {
            for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
                day[0] = Visits.text(Host.row(days, i)).contains(yesterday) ? i : day[0];
            }
            return day[0] >= 0;
        });
        // The day row is tapped first, and then the store row inside that day row's own nested
        // RecyclerView.
        Visits.tap(Host.row(days, day[0]));
        Visits.tap(Host.row((RecyclerView) Host.row(days, day[0]).findViewById(R.id.recyclerview), "湖滨商超"));
        VisitHistoryDetailActivity record = Host.follow(history);
        TestBackend.idleUntil(() -> "湖滨商超".contentEquals(((TextView) record.findViewById(R.id.tv_name)).getText()));
        assertTrue(((TextView) record.findViewById(R.id.tv_kssj)).getText().toString().endsWith("T10:00:00"));
        assertEquals("王小明", ((TextView) record.findViewById(R.id.tv_bfr)).getText().toString());

        VisitActivity own = Visits.hub("lisi");
        Host.click(own, R.id.tv_bfjl);
        VisitHistoryActivity mine = Host.follow(own);
        Host.click(mine, R.id.tv_per);
        // Without the permission no employee picker is started, and the field keeps the user's own
        // name.
        assertNull(shadowOf(mine).getNextStartedActivity());
        assertEquals("李四", ((TextView) mine.findViewById(R.id.tv_per)).getText().toString());
    }

    /** The wheel of the option picker shown last. */
    private static NumberPicker wheel() {
        // The first NumberPicker that Visits.first finds in the latest dialog's window.
        return (NumberPicker) Visits.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker);
    }

    private static RecyclerView loaded(Activity a, Class<?> adapter) throws Exception {
        RecyclerView list = Visits.list(a, adapter);
        // Waits for at least one row, so callers can then look rows up by their text.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String today() {
        // Today as yyyy-MM-dd in the default time zone, compared with the start of stored date
        // strings.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    private static JsonObject plan(String name) {
        return find("visitPlans", "planName", name);
    }

    private static JsonObject route(String name) {
        return find("visitRoutes", "routeName", name);
    }

    /**
     * Unlike WorkLog.stored, this returns null when nothing matches, so a wait can also prove that
     * a record was deleted.
     */
    private static JsonObject find(String table, String field, String value) {
        for (JsonObject o : Visits.rows(table)) {
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
