/*
 * Checks that the work-report list filters depend on the user's permission. A user without it sees
 * both filters fixed to their own name and department, is refused on tapping the department, and
 * files one report. An admin must then pick a department before an employee. The filtered list
 * shows only that employee's reports, including the one just filed, until 全部 widens it to the
 * whole department again.
 */
package com.yq.chain.tasting;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The work-log lists' filters rest on M.P.OA.Tasting: without it they are fixed to the user; with it the department
 * comes from DepartmentSelectDialogManager and the employee (after a department) from UsersListActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkLogFilterTest {
    @Test
    public void filtersFollowThePermission() throws Exception {
        WorkReportsListActivity own = WorkLog.open("wangxm", R.id.rl_gzhb);
        RecyclerView ownRows = own.findViewById(R.id.recyclerview);
        // the first page: rows, or the app's 暂无数据 (this test's first toast)
        TestBackend.idleUntil(() -> ownRows.getAdapter().getItemCount() > 0 || "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("员工（王小明)", WorkLog.text(own, R.id.tv_yg));
        assertEquals("部门（销售一部)", WorkLog.text(own, R.id.tv_bm));
        Host.click(own, R.id.tv_bm);
        // For the user without the permission, tapping tv_bm raises the refusal toast instead of a
        // department picker.
        assertEquals("对不起，您没有该权限，请联系公司管理员。", ShadowToast.getTextOfLatestToast());
        WorkReportsAddActivity add = WorkLog.add(own);
        Host.settle();
        Screens.openPicker(add, R.id.tv_status);
        // Any type will do here; the report only has to exist so the admin's filter below can find
        // it.
        WorkLog.option(0);
        WorkLog.type(add, R.id.et_ywc, "王小明筛选用汇报");
        WorkLog.save(add, R.id.tv_top_right_txt);

        WorkReportsListActivity list = WorkLog.open("admin", R.id.rl_gzhb);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        TestBackend.idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        Host.settle();
        // The employee filter is refused while no department is chosen.
        Host.refused(list, R.id.tv_yg, "请选择部门");
        Host.click(list, R.id.tv_bm);
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's first row is tapped twice, looked up afresh each time, before OK; the label
        // check below shows which department this leaves chosen.
        Host.click(WorkLog.item(d.findViewById(R.id.v_recyclerview), 0).findViewById(R.id.ll_item));
        Host.click(WorkLog.item(d.findViewById(R.id.v_recyclerview), 0).findViewById(R.id.ll_item));
        Host.click(d.findViewById(R.id.tv_ok));
        assertEquals("部门（销售一部)", WorkLog.text(list, R.id.tv_bm));
        // Row 1 of the user list is the first real employee, because row 0 is 全部.
        employee(list, 1);
        assertEquals("员工（王小明)", WorkLog.text(list, R.id.tv_yg));
        // Every visible row must belong to the chosen employee.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            assertEquals("王小明", ((TextView) WorkLog.item(rows, i).findViewById(R.id.tv_name)).getText().toString());
        }
        // The report filed by the first user must be the first row of the filtered list.
        assertEquals("王小明筛选用汇报", ((TextView) WorkLog.item(rows, 0).findViewById(R.id.tv_ywc)).getText().toString());
        // 全部 in the employee picker (id 0) lists the whole department again
        employee(list, 0);
        assertEquals("员工（全部)", WorkLog.text(list, R.id.tv_yg));
        assertEquals("王小明筛选用汇报", ((TextView) WorkLog.item(rows, 0).findViewById(R.id.tv_ywc)).getText().toString());
    }

    /** Taps 员工, picks the row in UsersListActivity, and waits for the list's reload. */
    private static void employee(WorkReportsListActivity list, int row) throws Exception {
        Host.click(list, R.id.tv_yg);
        Host.pick(list, users -> {
            RecyclerView rv = users.findViewById(R.id.recyclerview);
            // More than one row means 全部 and at least one user have loaded, so the requested index
            // exists.
            TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() > 1);
            Host.click(WorkLog.item(rv, row).findViewById(R.id.rl_item));
        });
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Waits for the report list to hold rows again after the picker returns.
        TestBackend.idleUntil(() -> rows.getAdapter().getItemCount() > 0);
    }
}
