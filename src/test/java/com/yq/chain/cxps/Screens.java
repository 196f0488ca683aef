package com.yq.chain.cxps;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.customer.view.CustomerListActivity;
import com.yq.chain.cxps.view.CxpsActivity;
import com.yq.chain.home.view.GztFragment;
import com.yq.chain.product.view.GoodsSearch2Activity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens of the stock, fee and product jobs as a user touches them: workbench cells, 车销 cells, lists, pickers. */
public final class Screens {
    private Screens() {
    }

    /** Logs in (again, within a test): drops the Intents earlier screens left, so the login's own is followed. */
    public static MainActivity login(String user) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(getMainLooper()).idle();
        }
        return Host.login(user);
    }

    /** Taps a cell of the workbench (首页 → 工作台). */
    public static void workbench(MainActivity main, int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof GztFragment) {
                    row(c.getView().findViewById(R.id.recyclerview), position, R.id.ll_item);
                    return;
                }
            }
        }
        throw new AssertionError("no workbench");
    }

    /** Opens 车销 from the workbench and taps one of its cells; returns the 车销 screen. */
    public static CxpsActivity cxps(MainActivity main, int position) throws Exception {
        workbench(main, 5);
        CxpsActivity cxps = Host.follow(main);
        row(cxps.findViewById(R.id.recyclerview), position, R.id.ll_item);
        return cxps;
    }

    /** Taps the view with the given id (0: the row itself) inside a list row. */
    public static void row(View list, int position, int id) {
        View row = Host.row((RecyclerView) list, position);
        Host.click(id == 0 ? row : row.findViewById(id));
    }

    /** The texts of one TextView (by id) in every row of a list. */
    public static List<String> texts(View list, int id) {
        RecyclerView rv = (RecyclerView) list;
        shadowOf(getMainLooper()).idle();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            l.add(text(Host.row(rv, i).findViewById(id)));
        }
        return l;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Types a keyword into the title bar's search field and presses the keyboard's search key. */
    public static void search(Activity activity, int id, String keyword) {
        EditText et = activity.findViewById(id);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(getMainLooper()).idle();
    }

    /** On a product list with 分类, 品牌 and a search field, once its own loads have finished: 黄酒, then 江南春, then "五年" leave one product. */
    public static void narrowToOneProduct(Activity screen) throws Exception {
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        Host.settle();
        openPicker(screen, R.id.ll_fl);
        option("黄酒");
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(new HashSet<>(Arrays.asList("江南春黄酒 三年陈", "江南春黄酒 五年陈", "古越龙山 花雕")),
                new HashSet<>(texts(rv, R.id.tv_name)));
        openPicker(screen, R.id.ll_pp);
        option("江南春");
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        search(screen, R.id.et_top_title, "五年");
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("江南春黄酒 五年陈"), texts(rv, R.id.tv_name));
    }

    /** 客户: opens the customer picker from the form, searches the name, ticks the row and confirms. */
    public static void customer(Activity form, String name) throws Exception {
        Host.click(form, R.id.rl_khmc);
        Host.pick(form, (CustomerListActivity picker) -> {
            search(picker, R.id.et_seach, name);
            RecyclerView rv = picker.findViewById(R.id.recyclerview);
            TestBackend.idleUntil(() -> texts(rv, R.id.tv_name).contains(name));
            row(rv, texts(rv, R.id.tv_name).indexOf(name), R.id.rl_item);
            Host.click(picker, R.id.tv_top_right_txt);
        });
    }

    /** 添加商品 / 添加赠品: in GoodsSearch2Activity taps + on a unit row of the named product, then 确定. */
    public static void goods(Activity form, int button, String name, int unit, int taps) throws Exception {
        Host.click(form, button);
        Host.pick(form, (GoodsSearch2Activity picker) -> {
            RecyclerView rv = picker.findViewById(R.id.recyclerview);
            TestBackend.idleUntil(() -> texts(rv, R.id.tv_name).contains(name));
            RecyclerView units = Host.row(rv, texts(rv, R.id.tv_name).indexOf(name)).findViewById(R.id.recyclerview);
            for (int i = 0; i < taps; i++) {
                row(units, unit, R.id.iv_add);
            }
            Host.row(rv, 0);
            Host.click(picker, R.id.tv_top_right_txt);
        });
    }

    /** Taps the camera tile of a form's photo grid, takes a photo and waits for its upload. */
    public static void photo(Activity form, int grid) throws Exception {
        RecyclerView rv = form.findViewById(grid);
        int before = rv.getAdapter().getItemCount();
        row(rv, before - 1, R.id.ll_item);
        Host.camera(form);
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() > before);
    }

    /** Pulls a list screen down to refresh it (as it refreshes itself on coming back to it). */
    public static void refresh(Activity list) {
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
    }

    /**
     * Refreshes a list screen, taps the view (id; 0: the row) in the row whose codeId shows code, and returns the
     * screen that opens.
     */
    public static <T extends Activity> T openRow(Activity list, int codeId, String code, int id) throws Exception {
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        refresh(list);
        TestBackend.idleUntil(() -> texts(rv, codeId).contains(code));
        row(rv, texts(rv, codeId).indexOf(code), id);
        return Host.follow(list);
    }

    /** Taps + on a list screen and returns the form it opens. */
    public static <T extends Activity> T add(Activity list) throws Exception {
        Host.click(list, R.id.iv_top_right);
        return Host.follow(list);
    }


    /** Presses 确定 in the app's confirm dialog (TiShiDialogManager). */
    public static void confirm() {
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
    }

    /** The stand-in's newest row of a table. */
    public static JsonObject last(String table) {
        List<JsonObject> rows = TestBackend.get().rows(table);
        return rows.get(rows.size() - 1);
    }

    /** Taps a field that opens an option picker until the picker has its options (they come from the stand-in). */
    public static void openPicker(Activity form, int id) throws Exception {
        TestBackend.idleUntil(() -> {
            Host.click(form, id);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), NumberPicker.class, null) != null;
        });
    }

    /** Turns the open picker's first wheel to the option and presses 确定. */
    public static void option(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no picker is open", d != null && d.isShowing());
        View root = d.getWindow().getDecorView();
        NumberPicker wheel = find(root, NumberPicker.class, null);
        int i = Arrays.asList(wheel.getDisplayedValues()).indexOf(text);
        assertTrue(text + " is not in " + Arrays.toString(wheel.getDisplayedValues()), i >= 0);
        wheel.setValue(i);
        Host.click(find(root, TextView.class, "确定"));
    }

    /** The first view of a type (with the text, if given) under root. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
