/*
 * Edits a store and a dealer through their detail's top-right button. edit fills the form, saves
 * it, waits for the success toast and for the form to finish, then resumes the detail. Each test
 * snapshots the seeded customer record first and restores it in a finally block through putBack,
 * because the edit changes a record other tests look up by name. The checks read the saved record
 * in the backend and confirm that latitude and longitude stay those of the seed even though the
 * form was given a different location fix; they then read the refreshed detail.
 */
package com.yq.chain.customer;

import android.app.Activity;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C3, C4: edit a store, edit a dealer, from the customer's detail, read back there. */
@RunWith(RobolectricTestRunner.class)
public class EditCustomerTest {

    /** Opens the detail's edit form, where the phone then has a fix elsewhere, types the field, the phone and the address, saves, and comes back to the detail. */
    static <T extends Activity> T edit(Activity detail, int field, String value, String phone, String address) throws Exception {
        Host.click(detail, R.id.iv_top_right);
        T form = Host.follow(detail);
        // The fix is given after the form opens; the assertions on saved coordinates show the save
        // does not take them from this fix.
        Host.locate(30.3, 120.1, "浙江省杭州市拱墅区");
        Customers.type(form, field, value);
        Customers.type(form, R.id.et_sj, phone);
        Customers.type(form, R.id.et_dz, address);
        // Cleared so the wait below ends only on the toast raised by this save.
        ShadowToast.reset();
        Host.click(form, R.id.tv_top_right_txt);
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        TestBackend.idleUntil(form::isFinishing);
        // The detail is paused and resumed as Android would after the form closes, so callers can
        // wait for it to show the edit.
        Customers.back(detail);
        return form;
    }

    /** Puts a seeded customer back as it was after a test edited it: other tests find it by its name. */
    private static void putBack(JsonObject seed) {
        // Matched by id rather than name because the edit may have renamed the record; get() fails
        // the test if no row has that id.
        JsonObject c = TestBackend.get().rows("customers").stream()
                .filter(r -> r.get("id").equals(seed.get("id"))).findFirst().get();
        // Only the seed's own keys are written back; a field the save added and the seed lacks
        // stays on the row.
        for (String k : seed.keySet()) {
            c.add(k, seed.get(k));
        }
    }

    @Test
    public void editStoreNameAndPhone() throws Exception {
        // deepCopy keeps the snapshot apart from the backend's row object, so changes made during
        // the edit cannot reach it.
        JsonObject seed = Customers.customer("湖滨商超").deepCopy();
        try {
            editStore(seed);
        } finally {
            putBack(seed);
        }
    }

    private static void editStore(JsonObject seed) throws Exception {
        TempZDDetailActivity detail = Customers.open(Customers.cell("admin", 0), TempZDFragmentAdapter.class, "湖滨商超");
        TempZDAddMDActivity form = edit(detail, R.id.et_mdmc, "湖滨银泰商超", "13755556666", "杭州市上城区湖滨路8号");
        // The form, kept after finishing, still shows the store's channel as it was loaded.
        assertEquals("商超", Customers.text(form, R.id.tv_mdqd));
        JsonObject c = Customers.customer("湖滨银泰商超");
        assertEquals("13755556666", c.get("phone").getAsString());
        assertEquals("330102001", c.get("districtsId").getAsString());
        assertEquals("13", c.get("storeTypeId").getAsString());
        assertEquals(seed.get("latitude").getAsDouble(), c.get("latitude").getAsDouble(), 1e-6);
        assertEquals(seed.get("longitude").getAsDouble(), c.get("longitude").getAsDouble(), 1e-6);
        TestBackend.idleUntil(() -> Customers.text(detail, R.id.tv_store_name).equals("湖滨银泰商超"));
        assertEquals("联系电话：13755556666", Customers.text(detail, R.id.tv_phone));
    }

    @Test
    public void editDealerContactAndPhone() throws Exception {
        JsonObject seed = Customers.customer("宁波甬江酒业").deepCopy();
        try {
            editDealer(seed);
        } finally {
            putBack(seed);
        }
    }

    private static void editDealer(JsonObject seed) throws Exception {
        TempJXSDetailActivity detail = Customers.open(Customers.cell("admin", 1), TempJXSFragmentAdapter.class, "宁波甬江酒业");
        TempZDEditJxsActivity form = edit(detail, R.id.et_lxr, "钱经理", "13977778888", "宁波市鄞州区中河路66号");
        // The dealer name field is not typed into, so the record is still found by its original
        // name below.
        assertEquals("宁波甬江酒业", Customers.text(form, R.id.et_mdmc));
        JsonObject c = Customers.customer("宁波甬江酒业");
        assertEquals("钱经理", c.get("linkMan").getAsString());
        assertEquals("13977778888", c.get("phone").getAsString());
        assertEquals(seed.get("latitude").getAsDouble(), c.get("latitude").getAsDouble(), 1e-6);
        assertEquals(seed.get("longitude").getAsDouble(), c.get("longitude").getAsDouble(), 1e-6);
        TestBackend.idleUntil(() -> Customers.text(detail, R.id.tv_phone).equals("联系电话：13977778888"));
        assertTrue(Customers.text(detail, R.id.tv_name).endsWith("钱经理"));
    }
}
