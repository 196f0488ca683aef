package com.yq.chain.sale;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.customer.view.CustomerListActivity;
import com.yq.chain.product.view.GoodsSearch2Activity;

import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The user's steps the sales jobs share: pickers, wheels, dialogs, reading a list and the store. */
final class Steps {
    private Steps() {
    }

    /** 销售 → an entry (订单列表, 配送列表, 收款列表 ...): the screen it opens. */
    static <T extends Activity> T saleTab(MainActivity main, int entry) throws Exception {
        Host.click(main, R.id.main_tab_xs);
        Host.click(main, entry);
        return Host.follow(main);
    }

    /** Logs in, opens a list of the 销售 tab and its + (top right): the new bill's form. */
    static <T extends Activity> T addForm(String user, int entry) throws Exception {
        Activity list = saleTab(Host.login(user), entry);
        Host.click(list, R.id.iv_top_right);
        return Host.follow(list);
    }

    /** Logs in, opens a list of the 销售 tab and the row of a bill by its code: the bill's screen. */
    static <T extends Activity> T openBill(String user, int entry, String code) throws Exception {
        Activity list = saleTab(Host.login(user), entry);
        Host.click(listed(list, R.id.recyclerview, code).findViewById(R.id.ll_item));
        return Host.follow(list);
    }

    /** 首页 → 工作台 → a cell by its title. */
    static void cell(MainActivity main, String title) {
        Host.click(main, R.id.ll_gzt);
        Host.click(Host.row(main.findViewById(R.id.recyclerview), title).findViewById(R.id.ll_item));
    }

    /** Clicks the view showing text (or its first clickable parent) in a view tree. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Host.click(v);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view that opens a wheel picker (again, until the screen has the choices from the stand-in and the picker
     * opens), turns a wheel to text and presses 确定.
     */
    static void choose(View opener, String text) throws Exception {
        NumberPicker[] wheel = new NumberPicker[1];
        TestBackend.idleUntil(() -> {
            Dialog before = ShadowDialog.getLatestDialog();
            Host.click(opener);
            Dialog d = ShadowDialog.getLatestDialog();
            wheel[0] = d == before || d == null ? null : wheelWith(d.getWindow().getDecorView(), text);
            return wheel[0] != null;
        });
        wheel[0].setValue(Arrays.asList(wheel[0].getDisplayedValues()).indexOf(text));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    private static NumberPicker wheelWith(View v, String text) {
        if (v instanceof NumberPicker && ((NumberPicker) v).getDisplayedValues() != null
                && Arrays.asList(((NumberPicker) v).getDisplayedValues()).contains(text)) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker f = wheelWith(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Presses a button of the latest dialog by its id (TiShiDialogManager's ok_btn, EditDialogManager's ok ...). */
    static Dialog dialogClick(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        Host.click(d.findViewById(id));
        return d;
    }

    /** Types into a form's fields ({id, text} pairs), presses its button, confirms and returns the bill the stand-in stored. */
    static JsonObject submit(Activity form, int button, String table, Object... idText) throws Exception {
        for (int i = 0; i < idText.length; i += 2) {
            ((EditText) form.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
        }
        Host.click(form, button);
        dialogClick(R.id.ok_btn);
        TestBackend.idleUntil(() -> "提交成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        return lastRow(table);
    }

    /** Picks a customer in CustomerListActivity by searching its name and tapping the row. */
    static void pickCustomer(Activity form, int button, String name) throws Exception {
        Host.click(form, button);
        Host.pick(form, (CustomerListActivity picker) -> {
            EditText search = picker.findViewById(R.id.et_seach);
            search.setText(name);
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView rv = picker.findViewById(R.id.recyclerview);
            Host.click(listed(picker, R.id.recyclerview, name).findViewById(R.id.rl_item));
            Host.click(picker, R.id.tv_top_right_txt);
        });
    }

    /** Picks one product in GoodsSearch2Activity: its row by name, quantity typed on a unit row. */
    static void pickProduct(Activity form, int button, String name, int unitRow, int qty) throws Exception {
        Host.click(form, button);
        Host.pick(form, (GoodsSearch2Activity picker) -> {
            RecyclerView units = listed(picker, R.id.recyclerview, name).findViewById(R.id.recyclerview);
            Host.click(units.getChildAt(unitRow).findViewById(R.id.et_num));
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt)).setText(String.valueOf(qty));
            dialogClick(R.id.ok);
            listed(picker, R.id.recyclerview, name); // the next frame binds the row again, which marks the product chosen
            Host.click(picker, R.id.tv_top_right_txt);
        });
    }

    /** Waits until a list screen's RecyclerView shows a row with text. */
    static View listed(Activity list, int recycler, String text) throws Exception {
        RecyclerView rv = list.findViewById(recycler);
        View[] row = new View[1];
        TestBackend.idleUntil(() -> {
            try {
                row[0] = Host.row(rv, text);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        return row[0];
    }

    /** A bill of the user's own in the stand-in's store, made like the seeded first one: code, status, delivery. */
    static JsonObject bill(String table, String code, int user, String status, boolean deliver) {
        List<JsonObject> rows = TestBackend.get().rows(table);
        JsonObject o = TestBackend.get().rows("saleOrders").get(0).deepCopy();
        long id = 0;
        for (JsonObject r : rows) {
            id = Math.max(id, r.get("id").getAsLong());
        }
        o.addProperty("id", id + 1);
        o.addProperty("orderCode", code);
        o.addProperty("billStatusKey", status);
        o.addProperty("isNeedDeliver", deliver);
        o.addProperty("deliverStatusKey", deliver ? "Deliverable" : "");
        o.addProperty("businessUserId", user);
        o.addProperty("creatorUserId", user);
        o.addProperty("creationTime", java.time.LocalDateTime.now().withNano(0).toString());
        rows.add(o);
        return o;
    }

    /** A receipt of the user's own in the stand-in's store: 100 in cash from 西湖烟酒店. */
    static JsonObject receipt(String code, int user, String status) {
        List<JsonObject> rows = TestBackend.get().rows("receipts");
        long id = 0;
        for (JsonObject r : rows) {
            id = Math.max(id, r.get("id").getAsLong());
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id + 1);
        o.addProperty("receiptCode", code);
        o.addProperty("customerId", 1);
        o.addProperty("customerTypeKey", "Store");
        o.addProperty("receiptTypeKey", "Normal");
        o.addProperty("settlementAccountId", 1);
        o.addProperty("amount", "100.00");
        o.addProperty("discountAmount", "0.00");
        o.addProperty("billStatusKey", status);
        o.addProperty("businessUserId", user);
        o.addProperty("creatorUserId", user);
        o.addProperty("creationTime", java.time.LocalDateTime.now().withNano(0).toString());
        o.addProperty("rowVer", "1");
        rows.add(o);
        return o;
    }

    /** Clicks the bill screen's buttons in turn ({button, stored status, shown status, buttons}), checking each. */
    static void walk(Activity d, JsonObject bill, String[][] steps) throws Exception {
        for (String[] step : steps) {
            Host.click(d, step[0].equals("tv_cz1") ? R.id.tv_cz1 : R.id.tv_cz2);
            shows(d, step[2], step[3], step[4]);
            org.junit.Assert.assertEquals(step[1], s(bill, "billStatusKey"));
        }
    }

    /** Waits until a bill screen shows the status and its two buttons (null: no buttons). */
    static void shows(Activity detail, String status, String first, String second) throws Exception {
        TestBackend.idleUntil(() -> status.equals(text(detail, R.id.tv_status)));
        if (first == null) {
            org.junit.Assert.assertEquals(View.GONE, detail.findViewById(R.id.bottom_layout).getVisibility());
        } else {
            org.junit.Assert.assertEquals(first + "|" + second, text(detail, R.id.tv_cz1) + "|" + text(detail, R.id.tv_cz2));
        }
    }

    static JsonObject lastRow(String table) {
        List<JsonObject> rows = TestBackend.get().rows(table);
        return rows.get(rows.size() - 1);
    }

    static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
