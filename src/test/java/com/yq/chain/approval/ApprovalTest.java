/*
 * Drives the approval tab in Robolectric on a fixed 360x640dp xhdpi screen. Each test logs in,
 * switches to the tab with main_tab_sp, clicks an entry and uses Host.follow to get the activity
 * that click started. The helpers read a TextView's text either from an activity or from one
 * RecyclerView row. The row lookups pause before reading, so that the list has laid out its
 * children. The first test checks all four forms in one loop over parallel arrays, and the second
 * finds the to-do grid inside a child fragment and walks its cells.
 */
package com.yq.chain.approval;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.approval.view.ApprovalChild1Fragment;
import com.yq.chain.approval.view.ApprovalDbgzActivity;
import com.yq.chain.approval.view.ChuChaiActivity;
import com.yq.chain.approval.view.QingJiaActivity;
import com.yq.chain.approval.view.QingJiaDetailActivity;
import com.yq.chain.approval.view.TongYongActivity;
import com.yq.chain.approval.view.WaiChuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The approval tab (a prototype with no server calls): its four forms and its to-do grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ApprovalTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Pauses 50 ms before asking the layout manager, because findViewByPosition returns null for a
     * row that is not laid out yet. A null row would make the caller's findViewById throw a
     * NullPointerException.
     */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        Host.wait(50);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String row(RecyclerView list, int position, int id) throws InterruptedException {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** I1: each form opens with its title, its approver and copy rows, and 提交, which sends nothing. */
    @Test
    public void formsOpenWithApproverRows() throws Exception {
        MainActivity main = Host.login("admin");
        Host.click(main, R.id.main_tab_sp);
        // The three arrays are read in step by index i, so entry i must open screens[i] with the
        // title titles[i]. Adding a form means adding one element to each array.
        int[] entries = {R.id.tv_qjsp, R.id.tv_ccsp, R.id.tv_wcsp, R.id.tv_tysp};
        Class<?>[] screens = {QingJiaActivity.class, ChuChaiActivity.class, WaiChuActivity.class, TongYongActivity.class};
        String[] titles = {"请假", "出差", "外出", "通用"};
        for (int i = 0; i < entries.length; i++) {
            Host.click(main, entries[i]);
            Activity form = Host.follow(main);
            assertEquals(screens[i], form.getClass());
            assertEquals(titles[i], text(form, R.id.tv_top_title));
            assertEquals("提交", text(form, R.id.tv_top_right_txt));
            // The approver list and the copy list are checked the same way: three rows, with 张XX0
            // first and the 添加 row third.
            for (int list : new int[]{R.id.recyclerview, R.id.recyclerview1}) {
                RecyclerView rows = form.findViewById(list);
                assertEquals(3, rows.getAdapter().getItemCount());
                assertEquals("张XX0", row(rows, 0, R.id.tv_name));
                assertEquals("添加", row(rows, 2, R.id.tv_name));
            }
            // The request count is compared before and after the 提交 click. Equal counts, together
            // with no started activity, show that the button neither navigates nor sends anything.
            int before = TestBackend.get().requestCount();
            Host.click(form, R.id.tv_top_right_txt);
            assertNull(shadowOf(form).getNextStartedActivity());
            assertEquals(before, TestBackend.get().requestCount());
        }
    }

    /** I2: 代办工作 lists the to-dos and a row opens the leave detail; the other grid cells open nothing. */
    @Test
    public void toDoRowOpensLeaveDetail() throws Exception {
        MainActivity main = Host.login("admin");
        Host.click(main, R.id.main_tab_sp);
        // The grid sits in a child fragment of one of the main fragments, so both levels of
        // fragment managers are scanned. If no ApprovalChild1Fragment is found, grid stays null
        // and the first row lookup fails.
        RecyclerView grid = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof ApprovalChild1Fragment) {
                    grid = c.getView().findViewById(R.id.recyclerview);
                }
            }
        }
        assertEquals("代办工作", row(grid, 0, R.id.tv_item));
        // Starts at 1 to skip the 代办工作 cell. Each other cell is clicked and must start nothing.
        // getNextStartedActivity takes the intent off Robolectric's queue, so each check sees only
        // its own click.
        for (int i = 1; i < grid.getAdapter().getItemCount(); i++) {
            Host.click(row(grid, i).findViewById(R.id.ll_item));
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // Only row 0 leads further: to the to-do list, whose first row opens the leave detail.
        Host.click(row(grid, 0).findViewById(R.id.ll_item));
        ApprovalDbgzActivity todo = Host.follow(main);
        RecyclerView rows = todo.findViewById(R.id.recyclerview);
        Host.click(row(rows, 0).findViewById(R.id.ll_item));
        QingJiaDetailActivity detail = Host.follow(todo);
        assertEquals("请假详情", text(detail, R.id.tv_top_title));
    }
}
