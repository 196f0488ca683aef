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

    /** In the latest wheel picker dialog, turns a wheel to text and presses 确定. */
    static void choose(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = wheelWith(root, text);
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(text));
        clickText(root, "确定");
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
        if (v == ShadowDialog.getLatestDialog().getWindow().getDecorView()) {
            throw new AssertionError("no wheel offers " + text);
        }
        return null;
    }

    /** Presses a button of the latest dialog by its id (TiShiDialogManager's ok_btn, EditDialogManager's ok ...). */
    static Dialog dialogClick(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        Host.click(d.findViewById(id));
        return d;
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
