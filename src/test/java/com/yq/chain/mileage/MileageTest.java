/*
 * Robolectric tests of the mileage report screen, run through the app's own activities against
 * TestBackend. The helpers work in a fixed order. open reaches the screen from the main screen's
 * grid, and locate feeds it a location fix. report fills in the reading and note, shoots photos
 * into the given grids, submits, and finds the stored row in mileageReports by its note.
 * nextMileage reads the rows already stored so that each new reading is higher than all of them.
 * records opens the screen's list of the user's reports and waits until it has loaded.
 */
package com.yq.chain.mileage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.MainActivity;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.visit.Visits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K1, K2: report mileage (工作台 → 里程上报) and look at one's reports (记录 → detail → photos). */
@RunWith(RobolectricTestRunner.class)
public class MileageTest {
    /**
     * The same address is given to Host.locate and then expected in the form's address field, in
     * the stored report and in the records list.
     */
    private static final String ADDRESS = "浙江省杭州市西湖区文三路100号";

    /** Gives the phone's fix until the report screen shows its address. */
    private static void locate(MileageReportAddActiivity add) throws Exception {
        TextView address = add.findViewById(R.id.et_dz);
        // The wait ends when the address field is non-empty, so callers can read et_dz as soon as
        // locate returns.
        Host.locate(30.2783, 120.1429, ADDRESS, () -> address.length() > 0);
    }

    /** Opens 工作台 → 里程上报. */
    private static MileageReportAddActiivity open(MainActivity main) throws Exception {
        // The grid row is picked by position, so reordering the main screen's items changes which
        // screen this opens.
        Host.click(Host.row(main.findViewById(R.id.recyclerview), 9).findViewById(R.id.ll_item));
        return Host.follow(main);
    }

    private static String text(Activity a, int id) {
        // The cast throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Takes a photo from a grid's camera tile and waits for its upload. */
    private static void photo(Activity form, int grid) throws Exception {
        RecyclerView list = form.findViewById(grid);
        // Row 0 of a photo grid is the camera tile; after Host.camera the same row holds the
        // photo, and its delete icon turning visible is taken as the upload having finished.
        Host.click(Host.row(list, 0).findViewById(R.id.ll_item));
        Host.camera(form);
        TestBackend.idleUntil(() -> Host.row(list, 0).findViewById(R.id.iv_del).getVisibility() == View.VISIBLE);
    }

    /** A reading above every stored one of the vehicle, so reports made in any order are accepted. */
    private static String nextMileage() {
        // Starting from 0 means that with no stored reports the first reading is "120".
        double max = 0;
        for (JsonObject m : TestBackend.get().rows("mileageReports")) {
            max = Math.max(max, m.get("mileage").getAsDouble());
        }
        // The maximum is truncated before 120 is added: a maximum of 1234.5 gives "1354", which is
        // still above every stored reading.
        return String.valueOf((long) max + 120);
    }

    /** Fills reading and note, takes the photos of the given grids, submits, and returns the stored report. */
    private static JsonObject report(MileageReportAddActiivity add, String mileage, String note, int... grids) throws Exception {
        ((TextView) add.findViewById(R.id.et_lc)).setText(mileage);
        ((TextView) add.findViewById(R.id.et_bz)).setText(note);
        // Photos are taken in the order the grids are passed, and each one waits for its upload
        // before the next starts.
        for (int grid : grids) {
            photo(add, grid);
        }
        Host.click(add, R.id.btn_ok);
        // Success is read from the latest toast text, so the wait lasts until the server's answer
        // has been shown.
        TestBackend.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        // Rows are matched by note alone, so every test must use a note of its own; the first
        // match is returned.
        for (JsonObject m : TestBackend.get().rows("mileageReports")) {
            if (note.equals(m.get("note").getAsString())) {
                return m;
            }
        }
        throw new AssertionError("no report " + note);
    }

    /** 记录 on the report screen: the list of the user's reports of today, loaded. */
    private static MileageReportListActiivity records(MileageReportAddActiivity add) throws Exception {
        Host.click(add, R.id.tv_top_right_txt);
        MileageReportListActiivity list = Host.follow(add);
        // The list loads asynchronously; at least one row is awaited before the caller indexes
        // into it.
        TestBackend.idleUntil(() -> ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void reportMileageAtACustomer() throws Exception {
        MainActivity main = Host.login("wangxm");
        MileageReportAddActiivity add = open(main);
        locate(add);
        assertEquals(ADDRESS, text(add, R.id.et_dz));
        assertEquals("已定位", text(add, R.id.tv_dw));

        // The request count is taken before the empty submit, so the assertions below show that
        // the missing reading is caught on the device with no request sent.
        int before = TestBackend.get().requestCount();
        Host.click(add, R.id.btn_ok);
        assertEquals("请输入里程！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());

        Host.click(add, R.id.tv_kh);
        Host.pick(add, picker -> {
            RecyclerView customers = picker.findViewById(R.id.recyclerview);
            // The customer picker needs its own location fix before it lists anything; row 0 is
            // then chosen and confirmed with the top-right button.
            Host.locate(30.2783, 120.1429, ADDRESS, () -> customers.getAdapter().getItemCount() > 0);
            TestBackend.idleUntil(() -> customers.getAdapter().getItemCount() > 0);
            Host.click(Host.row(customers, 0).findViewById(R.id.rl_item));
            Host.click(picker, R.id.tv_top_right_txt);
        });
        // The picked customer's shown name is kept so it can be compared later with the stored
        // customer's name.
        String customer = text(add, R.id.tv_kh);
        String mileage = nextMileage();
        // Both grids are photographed; the stored report then refers to one file through
        // mileageImgId and one through signInImgId.
        JsonObject m = report(add, mileage, "送货 K1", R.id.lc_recyclerview, R.id.qd_recyclerview);
        assertEquals("1", m.get("vehicleId").getAsString());
        assertEquals(mileage, m.get("mileage").getAsString());
        assertEquals(ADDRESS, m.get("address").getAsString());
        // A report made from the customer picker is stored with subject type Customer.
        assertEquals("Customer", m.get("reportSiteSubjectTypeKey").getAsString());
        assertEquals("99", TestBackend.get().file(m.get("mileageImgId").getAsString()).get("fileBusinessTypeKey").getAsString());
        assertNotNull(TestBackend.get().file(m.get("signInImgId").getAsString()));

        // The scan keeps the last customer whose id matches; if none matches, c stays null and the
        // next line throws NullPointerException.
        JsonObject c = null;
        for (JsonObject o : TestBackend.get().rows("customers")) {
            c = m.get("customerId").getAsString().equals(o.get("id").getAsString()) ? o : c;
        }
        assertEquals(customer, c.get("name").getAsString());

        // Reopening the report screen and going to its records shows the new report as row 0, with
        // the same address and reading.
        RecyclerView list = records(open(main)).findViewById(R.id.recyclerview);
        assertEquals(ADDRESS, ((TextView) Host.row(list, 0).findViewById(R.id.tv_wz)).getText().toString());
        assertEquals(mileage, ((TextView) Host.row(list, 0).findViewById(R.id.tv_lc)).getText().toString());
    }

    @Test
    public void reportMileageDuringAVisit() throws Exception {
        TempZDDetailActivity detail = Visits.detail(Visits.hub("wangxm"), 3, "米市巷便利");
        // Before the visit has started, the mileage button only shows a toast.
        Host.click(detail, R.id.tv_licheng);
        assertEquals("请开始拜访", ShadowToast.getTextOfLatestToast());
        Visits.sign(detail, true);
        // The sign button's text changing is the sign that the backend accepted the visit start.
        TestBackend.idleUntil(() -> "结束拜访".contentEquals(((TextView) detail.findViewById(R.id.tv_qd)).getText()));
        Host.click(detail, R.id.tv_licheng);
        MileageReportAddActiivity add = Host.follow(detail);
        // The add screen opened from a visit arrives with the visited store already filled in as
        // its customer.
        assertEquals("米市巷便利", text(add, R.id.tv_kh));
        locate(add);
        // Only the mileage grid is photographed here; the assertions below show that the sign-in
        // image comes from the visit's start photo.
        JsonObject m = report(add, nextMileage(), "拜访 K1", R.id.lc_recyclerview);
        assertEquals("7", m.get("customerId").getAsString());
        // A report made during a visit is stored with subject type Other rather than Customer.
        assertEquals("Other", m.get("reportSiteSubjectTypeKey").getAsString());
        assertEquals(Visits.visit("2", "7").get("visitStartImageId").getAsString(), m.get("signInImgId").getAsString());
    }

    @Test
    public void myReportOpensWithItsPhotos() throws Exception {
        MainActivity main = Host.login("wangxm");
        MileageReportAddActiivity add = open(main);
        locate(add);
        String mileage = nextMileage();
        JsonObject m = report(add, mileage, "回仓 K2", R.id.lc_recyclerview, R.id.qd_recyclerview);

        MileageReportListActiivity list = records(open(main));
        Host.click(Host.row(list.findViewById(R.id.recyclerview), 0).findViewById(R.id.ll_item));
        MileageReportDetailActivity detail = Host.follow(list);
        // The detail screen loads asynchronously; the wait uses the full label format of the
        // reading, prefix and Km suffix included.
        TestBackend.idleUntil(() -> text(detail, R.id.tv_sblc).equals("上报里程：" + mileage + "Km"));
        assertEquals("车辆：依维柯厢式车", text(detail, R.id.tv_cl));
        assertEquals("上报位置：" + ADDRESS, text(detail, R.id.tv_wz));
        assertEquals("回仓 K2", text(detail, R.id.tv_bz));
        RecyclerView photos = detail.findViewById(R.id.recyclerview);
        // Two photos appear because two grids were shot, and row 1 is then matched against the
        // mileage image's file path.
        assertEquals(2, photos.getAdapter().getItemCount());
        Host.click(Host.row(photos, 1).findViewById(R.id.ll_item));
        // The pager intent is taken without being run, so its extras can be checked before
        // Host.start launches it.
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertEquals(TestBackend.get().file(m.get("mileageImgId").getAsString()).get("filePath").getAsString(),
                pager.getStringArrayListExtra("intent_datas").get(1));
        Host.start(pager);
    }

    @Test
    public void noVehicleNoReport() throws Exception {
        MainActivity main = Host.login("lisi");
        MileageReportAddActiivity add = open(main);
        // The refusal toast already appears when the screen opens for a user without a vehicle.
        assertEquals("您没有管理车辆，无法里程上报！", ShadowToast.getTextOfLatestToast());
        locate(add);
        ((TextView) add.findViewById(R.id.et_lc)).setText("100");
        // The toast is reset so the next assertion proves that the submit shows the refusal again,
        // rather than reading the one left from opening.
        ShadowToast.reset();
        int before = TestBackend.get().requestCount();
        Host.click(add, R.id.btn_ok);
        assertEquals("您没有管理车辆，无法里程上报！", ShadowToast.getTextOfLatestToast());
        // An unchanged request count shows the refusal happens on the device, even with a location
        // and a reading filled in.
        assertEquals(before, TestBackend.get().requestCount());
    }
}
