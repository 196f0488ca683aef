package com.yq.chain.customer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.home.view.GztFragmentAdapter;

import org.robolectric.shadows.ShadowDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the customer job tests share: a workbench cell, a list's rows, tapping what a screen or dialog shows. */
final class Customers {
    private Customers() {
    }

    /** Logs in, taps the workbench cell at a position and returns the screen it opens. */
    static <T extends Activity> T cell(String user, int position) throws Exception {
        MainActivity main = Host.login(user);
        Host.click(main, R.id.ll_gzt);
        Host.click(row(list(main, GztFragmentAdapter.class), position).findViewById(R.id.ll_item));
        return Host.follow(main);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The list of the screen's tab, after a location fix; then taps the named customer. */
    static <T extends Activity> T open(Activity screen, Class<?> adapter, String name) throws Exception {
        RecyclerView list = Customers.list(screen, adapter);
        Host.locate(30.2898, 120.1669, "浙江省杭州市拱墅区米市巷3号");
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        Customers.tap(list, name);
        T detail = Host.follow(screen);
        TestBackend.idleUntil(() -> Customers.text(detail, R.id.tv_store_name).equals(name));
        return detail;
    }

    /** Back on a screen after the one over it finished: Android resumes it. */
    static void back(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        shadowOf(getMainLooper()).idle();
    }

    /** The last screen of that class the activity started (what it started before is passed over). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        android.content.Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
            assertNotNull("no " + cls.getSimpleName() + " was started", next);
        } while (!cls.getName().equals(next.getComponent().getClassName()));
        return (T) Host.start(next);
    }

    /** The RecyclerView of a screen whose adapter is of the given class. */
    static RecyclerView list(Activity a, Class<?> adapter) {
        RecyclerView r = find(a.getWindow().getDecorView(), adapter);
        assertNotNull("no list of " + adapter.getSimpleName(), r);
        return r;
    }

    private static RecyclerView find(View root, Class<?> adapter) {
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView r = find(((ViewGroup) root).getChildAt(i), adapter);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** The row view at a position, laid out. */
    static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    /** The text of one view in each row. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            l.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return l;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps what shows the text (or its nearest ancestor that takes clicks) in the latest dialog. */
    static void tap(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View v = shows(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        Host.click(v);
    }

    static View shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof RecyclerView) {
            layout((RecyclerView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = shows(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Turns the latest picker dialog's wheel to the text and confirms. */
    static void choose(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.NumberPicker wheel = wheel(root);
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(text));
        tap(root, "确定");
    }

    private static android.widget.NumberPicker wheel(View v) {
        if (v instanceof android.widget.NumberPicker) {
            return (android.widget.NumberPicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** The stand-in's customer record of that name. */
    static JsonObject customer(String name) {
        for (JsonObject c : TestBackend.get().rows("customers")) {
            if (name.equals(c.get("name").getAsString())) {
                return c;
            }
        }
        return null;
    }
}
