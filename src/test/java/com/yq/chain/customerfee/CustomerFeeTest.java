/*
 * Drives the customer-fee screens under 车销 through Robolectric. One test has the salesman fill in
 * and submit a fee, then checks the row TestBackend stored. It then reopens the fee from the list,
 * checks the detail and its links, and as admin filters the list by salesman. The other test
 * checks that only admin may open the salesman picker. Both reach the list through Screens.cxps
 * cell 5, and the private salesman helper expects a list already open for a user who may pick.
 */
package com.yq.chain.customerfee;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.customerfee.view.CustomerFeeAddActivity;
import com.yq.chain.customerfee.view.CustomerFeeDetailActivity;
import com.yq.chain.customerfee.view.CustomerFeeListActivity;
import com.yq.chain.cxps.Screens;
import com.yq.chain.visit.view.ImagePagerActivity;
import com.yq.chain.visit.view.UsersListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerFeeTest {

    /** E1 and E2: 车销 → 客户费用 → + a fee with customer, type, photo and products; listed, then its detail read back. */
    @Test
    public void feeSavedListedAndShown() throws Exception {
        MainActivity main = Host.login("wangxm");
        CustomerFeeListActivity list = Host.follow(Screens.cxps(main, 5));
        // Logged in as the salesman, the list header shows his own name as the salesman filter.
        assertEquals("王小明", Screens.text(list.findViewById(R.id.tv_ywy)));
        CustomerFeeAddActivity form = Screens.add(list);
        // With no customer chosen, submitting is refused with the app's message, so the later save
        // depends on the customer picked next.
        Host.refused(form, R.id.tv_xd, "请选择客户");

        Screens.customer(form, "文新便利店");
        Screens.openPicker(form, R.id.tv_fylx);
        Screens.option("陈列费");
        Screens.photo(form, R.id.img_recyclerview);
        Screens.goods(form, R.id.ll_tjsp, "云启特曲 500ml", 0, 2);
        ((EditText) form.findViewById(R.id.et_bz)).setText("E1 端架陈列");
        // Submitting first asks for confirmation; confirm presses 确定 in that dialog, and the form
        // closes only after the success toast appears.
        Host.click(form, R.id.tv_xd);
        Screens.confirm();
        TestBackend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        // The newest customerFees row is the fee just saved; its ids are the picked customer, the
        // fee type 陈列费 and the van warehouse.
        JsonObject fee = Screens.last("customerFees");
        assertEquals("E1 端架陈列", fee.get("note").getAsString());
        assertEquals("2", fee.get("customerId").getAsString());
        assertEquals("1", fee.get("feeTypeId").getAsString());
        assertEquals("3", fee.get("warehouseId").getAsString());
        // The app computes the amount from the two taps on the product's first unit; the same
        // figure is checked later as the detail's ￥136.00 label.
        assertEquals(136.0, fee.get("amount").getAsDouble(), 0.001);
        JsonObject line = fee.getAsJsonArray("items").get(0).getAsJsonObject();
        // Unit row 0 in the goods picker is stored as productUnitId 11, and qty counts the two
        // taps on it.
        assertEquals("11", line.get("productUnitId").getAsString());
        assertEquals("2", line.get("qty").getAsString());
        // The photo uploaded before submitting is attached to the fee as its single file.
        assertEquals(1, fee.getAsJsonArray("files").size());

        // The backend assigns the code on save; waiting for the detail's tv_ddbh to show it makes
        // sure the detail has loaded before its fields are read.
        String code = fee.get("billCode").getAsString();
        CustomerFeeDetailActivity detail = Screens.openRow(list, R.id.tv_ddbh, code, R.id.ll_item);
        TestBackend.idleUntil(() -> code.equals(Screens.text(detail.findViewById(R.id.tv_ddbh))));
        assertEquals("文新便利店", Screens.text(detail.findViewById(R.id.tv_name)));
        assertEquals("陈列费", Screens.text(detail.findViewById(R.id.tv_fylx)));
        assertEquals("￥136.00", Screens.text(detail.findViewById(R.id.tv_ddje)));
        assertEquals("车销仓（浙A12345）", Screens.text(detail.findViewById(R.id.tv_ck)));
        assertEquals("云启特曲 500ml", Screens.texts(detail.findViewById(R.id.recyclerview), R.id.tv_name).get(0));
        // The bottom action bar is hidden on this fee's detail.
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_layout).getVisibility());

        Screens.row(detail.findViewById(R.id.img_recyclerview), 0, R.id.iv_img);
        // Tapping the photo starts the image pager, whose first URL lies under the backend's
        // /files/ path.
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertTrue(pager.getStringArrayListExtra("intent_datas").get(0).contains("/files/"));
        Host.click(detail, R.id.tv_name);
        // Tapping the customer name opens the store detail with id 2, the same customerId that was
        // stored on the fee.
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(TempZDDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("2", store.getStringExtra("intent_id"));

        // Screens.login drops the Intents the salesman's screens left, so follow picks up admin's
        // list; that list shows every salesman's fees and so includes the new one.
        CustomerFeeListActivity all = Host.follow(Screens.cxps(Screens.login("admin"), 5));
        RecyclerView rows = all.findViewById(R.id.recyclerview);
        TestBackend.idleUntil(() -> Screens.texts(rows, R.id.tv_ddbh).contains(code));
        // 李四 has no fees, so the reload ends with the empty-list toast and the code disappears; 全部
        // brings it back.
        salesman(all, "李四");
        TestBackend.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!Screens.texts(rows, R.id.tv_ddbh).contains(code));
        salesman(all, "全部");
        TestBackend.idleUntil(() -> Screens.texts(rows, R.id.tv_ddbh).contains(code));
    }

    /** 业务员: picks a user (or 全部) in UsersListActivity; the list reloads for that user. */
    private static void salesman(CustomerFeeListActivity list, String name) throws Exception {
        // Clearing the last toast stops an earlier 暂无数据 from satisfying the caller's wait before
        // this reload has run.
        ShadowToast.reset();
        Host.click(list, R.id.tv_ywy);
        // The picker loads its users asynchronously, so a row is tapped only once the name is
        // listed.
        Host.pick(list, (UsersListActivity picker) -> {
            RecyclerView rv = picker.findViewById(R.id.recyclerview);
            TestBackend.idleUntil(() -> Screens.texts(rv, R.id.tv_name).contains(name));
            Screens.row(rv, Screens.texts(rv, R.id.tv_name).indexOf(name), R.id.rl_item);
        });
        // The header then shows the chosen name, which the list is filtered by.
        assertEquals(name, Screens.text(list.findViewById(R.id.tv_ywy)));
    }

    /** The salesman filter needs M.O.Finance.Receivable.CustomerFee.Approve: admin picks from all, others see only themselves. */
    @Test
    public void salesmanFilterNeedsApproveCode() throws Exception {
        CustomerFeeListActivity own = Host.follow(Screens.cxps(Screens.login("wangxm"), 5));
        Host.click(own, R.id.tv_ywy);
        // The salesman lacks the approve code, so tapping the header only shows the denial toast
        // and starts no screen.
        assertEquals("对不起，您没有该权限，请联系公司管理员。", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(own).getNextStartedActivity());

        CustomerFeeListActivity all = Host.follow(Screens.cxps(Screens.login("admin"), 5));
        // For admin the filter starts at 全部, and tapping it opens UsersListActivity for a result,
        // which the salesman helper answers.
        assertEquals("全部", Screens.text(all.findViewById(R.id.tv_ywy)));
        Host.click(all, R.id.tv_ywy);
        assertEquals(UsersListActivity.class.getName(), shadowOf(all).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
