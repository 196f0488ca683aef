package com.yq.chain.customer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.customer.view.TempJXSFragmentAdapter;
import com.yq.chain.customer.view.TempZDAddMDActivity;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.customer.view.TempZDEditJxsActivity;
import com.yq.chain.customer.view.TempZDFragmentAdapter;
import com.yq.chain.customer.view.TemporaryVisitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.test.platform.app.InstrumentationRegistry;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C3, C4: edit a store, edit a dealer, from the customer's detail, read back there. */
@RunWith(RobolectricTestRunner.class)
public class EditCustomerTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The list of the screen's tab, after a location fix; then taps the named customer. */
    static <T extends Activity> T open(TemporaryVisitActivity screen, Class<?> adapter, String name) throws Exception {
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

    /** Opens the detail's edit form, types the contact field and the phone, saves, and comes back to the detail. */
    static <T extends Activity> T edit(Activity detail, int field, String value, String phone) throws Exception {
        Host.click(detail, R.id.iv_top_right);
        T form = Host.follow(detail);
        type(form, field, value);
        type(form, R.id.et_sj, phone);
        Host.click(form, R.id.tv_top_right_txt);
        TestBackend.idleUntil(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        back(detail);
        return form;
    }

    @Test
    public void editStoreNameAndPhone() throws Exception {
        TempZDDetailActivity detail = open(Customers.cell("admin", 0), TempZDFragmentAdapter.class, "湖滨商超");
        TempZDAddMDActivity form = edit(detail, R.id.et_mdmc, "湖滨银泰商超", "13755556666");
        assertEquals("商超", Customers.text(form, R.id.tv_mdqd));
        JsonObject c = Customers.customer("湖滨银泰商超");
        assertEquals("13755556666", c.get("phone").getAsString());
        assertEquals("330102001", c.get("districtsId").getAsString());
        assertEquals("13", c.get("storeTypeId").getAsString());
        TestBackend.idleUntil(() -> Customers.text(detail, R.id.tv_store_name).equals("湖滨银泰商超"));
        assertEquals("联系电话：13755556666", Customers.text(detail, R.id.tv_phone));
    }

    @Test
    public void editDealerContactAndPhone() throws Exception {
        TempJXSDetailActivity detail = open(Customers.cell("admin", 1), TempJXSFragmentAdapter.class, "宁波甬江酒业");
        TempZDEditJxsActivity form = edit(detail, R.id.et_lxr, "钱经理", "13977778888");
        assertEquals("宁波甬江酒业", Customers.text(form, R.id.et_mdmc));
        JsonObject c = Customers.customer("宁波甬江酒业");
        assertEquals("钱经理", c.get("linkMan").getAsString());
        assertEquals("13977778888", c.get("phone").getAsString());
        TestBackend.idleUntil(() -> Customers.text(detail, R.id.tv_phone).equals("联系电话：13977778888"));
        assertTrue(Customers.text(detail, R.id.tv_name).endsWith("钱经理"));
    }
}
