/*
 * Walks the contacts screens from the workbench: the department list, then one department's staff,
 * then a name search that first misses and then matches on part of a name. Tapping the staff row
 * asks for confirmation before the number is handed to the dialer. Each step waits on the list's
 * item count, because rows load from the backend asynchronously.
 */
package com.yq.chain.txl;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.Screens;
import com.yq.chain.txl.view.TxlListActivity;
import com.yq.chain.txl.view.YGListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** G2: 工作台 → 通讯录 → a department → its employees, searched by name → confirm → the dialer with the phone. */
    @Test
    public void departmentEmployeeCall() throws Exception {
        MainActivity main = Host.login("admin");
        // The workbench entry at index 2 is the one that opens the department list.
        Screens.workbench(main, 2);
        TxlListActivity depts = Host.follow(main);
        RecyclerView rv = depts.findViewById(R.id.recyclerview);
        // There must be exactly three departments, and their names and order are checked below.
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        List<String> names = Screens.texts(rv, R.id.tv_name);
        assertEquals(Arrays.asList("总经办", "销售一部", "销售二部"), names);
        Screens.row(rv, names.indexOf("销售一部"), R.id.rl_item);
        YGListActivity staff = Host.follow(depts);
        RecyclerView list = staff.findViewById(R.id.recyclerview);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // Clears earlier toasts so the wait below only sees the no-data toast raised by this
        // search.
        ShadowToast.reset();
        Screens.search(staff, R.id.et_seach, "李四");
        TestBackend.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
        // A partial name is enough to match.
        Screens.search(staff, R.id.et_seach, "王小");
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("王小明"), Screens.texts(list, R.id.tv_name));
        assertEquals("手机号：13800000002", Screens.texts(list, R.id.tv_code).get(0));

        Screens.row(list, 0, R.id.rl_item);
        assertEquals("确定要拨打电话13800000002吗？", Screens.text(ShadowDialog.getLatestDialog().findViewById(R.id.content_txt)));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        // OK in the confirm dialog starts an ACTION_DIAL intent with a tel: URI, which opens the
        // dialer with the number filled in.
        Intent call = shadowOf(staff).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }
}
