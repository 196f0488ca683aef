package com.yq.chain.tasting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.YqApp;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's and the phone's part on the work-log screens: menu, pickers, camera tile, recorder. */
final class WorkLog {
    private WorkLog() {
    }

    /** Logs in, opens 工作台 → 工作日志 and the given row, and returns the list screen. */
    static <T extends Activity> T open(String user, int row) throws Exception {
        MainActivity main = Host.login(user);
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        Host.click(item(grid, 10).findViewById(R.id.ll_item));
        TastingActivity menu = Host.follow(main);
        Host.click(menu, row);
        return Host.follow(menu);
    }

    /** Taps a list's + and returns the form it opens. */
    static <T extends Activity> T add(Activity list) throws Exception {
        Host.click(list, R.id.iv_top_right);
        return Host.follow(list);
    }

    /** Taps a form's save or submit button and waits for the stand-in's answer to close the form. */
    static void save(Activity form, int button) throws Exception {
        Host.click(form, button);
        TestBackend.idleUntil(form::isFinishing);
    }

    /**
     * The phone's fix and its address for a form's 定位 field. The AMap client may answer first with a fix whose
     * address its unreachable server never filled, and the form keeps that one: the user then taps 定位 again.
     */
    static void locate(Activity form, String address) throws Exception {
        for (int i = 0; i < 3 && text(form, R.id.tv_dw).isEmpty(); i++) {
            if (i > 0) {
                Host.click(form, R.id.iv_dw);
            }
            Host.locate(30.27, 120.15, address);
        }
        assertEquals(address, text(form, R.id.tv_dw));
    }

    static View item(RecyclerView list, int position) {
        return Host.row(list, position);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types a keyword into a list's search box, presses search as the keyboard would, and waits for the rows. */
    static RecyclerView search(Activity list, String keyword) throws Exception {
        EditText et = list.findViewById(R.id.et_seach);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(getMainLooper()).idle();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** Searches a list for keyword and opens its first row. */
    static <T extends Activity> T openRow(Activity list, String keyword, int rowId) throws Exception {
        Host.click(item(search(list, keyword), 0).findViewById(rowId));
        return Host.follow(list);
    }

    /** Taps a form's customer field and picks the named customer in CustomerSelfListActivity (searched, ticked, 确定). */
    static void customer(Activity form, int field, String name) throws Exception {
        Host.click(form, field);
        Host.pick(form, picker -> {
            Host.click(item(search(picker, name), 0).findViewById(R.id.rl_item));
            Host.click(picker, R.id.tv_top_right_txt);
        });
        assertEquals(name, text(form, field));
    }

    /** The option picker (PickerView) shown last: turns its first wheel to index and confirms. */
    static void option(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) d.getWindow().getDecorView();
        find(root, NumberPicker.class).setValue(index);
        Host.click(find(root, "确定"));
    }

    /** The list dialog (SelectDialogManager) shown last: taps the row with this text. */
    static void select(String text) {
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        for (int i = 0; i < lv.getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (find((ViewGroup) row, text) != null) {
                lv.performItemClick(row, i, i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the camera tile of a form's media grid, takes a photo and waits for its upload. */
    static void photo(Activity form, RecyclerView grid) throws Exception {
        int before = grid.getAdapter().getItemCount();
        Host.click(item(grid, before - 1).findViewById(R.id.ll_item));
        select("拍照");
        Host.camera(form);
        TestBackend.idleUntil(() -> grid.getAdapter().getItemCount() > before);
    }

    /**
     * Taps the camera tile, chooses 视频录制, and plays the recorder's camera: writes a small video where the app asked
     * (with a frame for the preview) and answers the recorder screen's result with its path; waits for the upload.
     */
    static void video(Activity form, RecyclerView grid) throws Exception {
        int before = grid.getAdapter().getItemCount();
        Host.click(item(grid, before - 1).findViewById(R.id.ll_item));
        select("视频录制");
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("com.zalvatra.recordlibrary.RecordVideoActivity", started.intent.getComponent().getClassName());
        String path = started.intent.getStringExtra("outFilePath");
        try (FileOutputStream os = new FileOutputStream(path)) {
            os.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        ShadowMediaMetadataRetriever.addFrame(path, 2000000L, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("path", path));
        TestBackend.idleUntil(() -> grid.getAdapter().getItemCount() > before);
        File[] previews = new File(String.valueOf(YqApp.getMyApplication().getVideoCacheDir()))
                .listFiles((dir, name) -> name.startsWith("p_") && name.endsWith(".png"));
        assertTrue("no preview frame saved", previews != null && previews.length > 0);
    }

    /** Taps a form's product field and taps + qty times on the named product's unit (by index) in GoodsSearch2Activity. */
    static void product(Activity form, int field, String name, int unit, int qty) throws Exception {
        Host.click(form, field);
        Host.pick(form, picker -> {
            RecyclerView rv = picker.findViewById(R.id.recyclerview);
            TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() > 1);
            EditText et = picker.findViewById(R.id.et_top_title);
            et.setText(name);
            et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
            for (int i = 0; i < qty; i++) {
                Host.click(item(item(rv, 0).findViewById(R.id.recyclerview), unit).findViewById(R.id.iv_add));
            }
            Host.click(picker, R.id.tv_top_right_txt);
        });
    }

    /** The stand-in's stored row in table whose field holds value. */
    static JsonObject stored(String table, String field, String value) {
        for (JsonObject o : TestBackend.get().rows(table)) {
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        throw new AssertionError("nothing stored in " + table + " with " + field + "=" + value);
    }

    static <V extends View> V find(ViewGroup root, Class<V> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (type.isInstance(v)) {
                return type.cast(v);
            }
            if (v instanceof ViewGroup) {
                V found = find((ViewGroup) v, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
            if (v instanceof ViewGroup) {
                View found = find((ViewGroup) v, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
