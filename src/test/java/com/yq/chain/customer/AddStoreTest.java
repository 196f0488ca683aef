/*
 * Adds a store from the 终端门店 screen, then finds it on its detail screen and through the list
 * search. The form is first submitted empty, to show that it is refused without a photo. Then, in
 * order, the test supplies a location fix, a camera photo, typed fields, a channel from a picker
 * screen, a grade, an area and a map point, and submits for real. gpsFix feeds the map picker raw
 * GPS data through Robolectric's ShadowLocationManager: one satellite status, then three fixes a
 * little over a second apart. The stored customer row is then compared, field by field, with what
 * was chosen.
 */
package com.yq.chain.customer;

import android.app.Activity;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.customer.view.TempZDAddMDActivity;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.customer.view.TempZDFragmentAdapter;
import com.yq.chain.customer.view.TempZDSelect1Adapter;
import com.yq.chain.customer.view.TemporaryVisitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** C2: 终端门店 → 添加终端 with channel, grade, area (of the fix's district), the map's point and a photo → Store/Add, shown on the detail and in the list. */
@RunWith(RobolectricTestRunner.class)
public class AddStoreTest {
    private static final double LAT = 29.8751;
    private static final double LON = 121.5502;
    private static final String ADDRESS = "浙江省宁波市海曙区中山西路88号";

    /** The fix as the phone's GPS gives it, with the satellites in view and used (the map picker's own client waits for them). */
    private static void gpsFix(Activity screen) throws Exception {
        ShadowLocationManager gps = shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE));
        GnssStatus.Builder sky = new GnssStatus.Builder();
        // Adds nine GPS satellites, numbered 1 to 9, with azimuths from 30° to 270° in 30° steps.
        // Each one is flagged as having ephemeris and almanac and as used in the fix.
        for (int sv = 1; sv <= 9; sv++) {
            sky.addSatellite(GnssStatus.CONSTELLATION_GPS, sv, 40f, 45f, sv * 30f, true, true, true, false, 0f, false, 0f);
        }
        gps.simulateGnssStatus(sky.build());
        // Host.locate is also given the coordinates, ADDRESS and the district 海曙区 before the raw
        // fixes arrive.
        Host.locate(LAT, LON, ADDRESS, "海曙区", null);
        // Three fixes are sent 1.1 s apart, each stamped with the current wall clock and
        // elapsed-realtime clock, so each one is newer than the last. The extras report nine
        // satellites, matching the status above.
        for (int i = 0; i < 3; i++) {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(LAT);
            l.setLongitude(LON);
            l.setAccuracy(5f);
            l.setAltitude(10);
            l.setSpeed(0f);
            l.setBearing(0f);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Bundle extras = new Bundle();
            extras.putInt("satellites", 9);
            l.setExtras(extras);
            gps.simulateLocation(l);
            Host.wait(1100);
        }
    }

    @Test
    public void addStoreWithChannelGradeAreaPointAndPhoto() throws Exception {
        TemporaryVisitActivity screen = Customers.cell("wangxm", 0);
        RecyclerView list = Customers.list(screen, TempZDFragmentAdapter.class);
        Host.locate(LAT, LON, ADDRESS, "海曙区", null);
        // A fix is supplied first, and the list must show at least one row before 添加终端 is tapped.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        Customers.tap(screen.getWindow().getDecorView(), "添加终端");
        TempZDAddMDActivity form = Host.follow(screen);
        Host.settle();
        // Submitting the untouched form must stop at the photo check with 请添加门头照片 and send no
        // request.
        int before = TestBackend.get().requestCount();
        Host.click(form, R.id.tv_top_right_txt);
        assertEquals("请添加门头照片", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());

        Host.locate(LAT, LON, ADDRESS, "海曙区", null);
        // After the fix, tv_zb reads 已定位 and et_dz is prefilled with ADDRESS.
        assertEquals("已定位", Customers.text(form, R.id.tv_zb));
        assertEquals(ADDRESS, Customers.text(form, R.id.et_dz));
        int uploads = TestBackend.get().requestCount();
        Host.click(form, R.id.iv_zxj);
        Host.camera(form);
        // The upload counts as done on any new request after the camera; the 500 ms pause follows.
        TestBackend.idleUntil(() -> TestBackend.get().requestCount() > uploads);
        Host.wait(500);
        Customers.type(form, R.id.et_mdmc, "海曙新开烟酒");
        Customers.type(form, R.id.et_lxr, "马老板");
        Customers.type(form, R.id.et_sj, "13811112222");
        Host.click(form, R.id.tv_mdqd);
        // The block runs on the picker screen. The channel list must load before 餐饮渠道 and then 酒楼
        // are tapped, and tv_top_right_txt confirms the choice.
        Host.pick(form, picker -> {
            RecyclerView channels = Customers.list(picker, TempZDSelect1Adapter.class);
            TestBackend.idleUntil(() -> channels.getAdapter().getItemCount() > 0);
            Customers.tap(picker.getWindow().getDecorView(), "餐饮渠道");
            Customers.tap(picker.getWindow().getDecorView(), "酒楼");
            Host.click(picker, R.id.tv_top_right_txt);
        });
        Host.click(form, R.id.tv_djfl);
        Customers.choose("B类");
        Host.click(form, R.id.tv_ssqy);
        // The area chooser gets 鼓楼街道 and then 确定. The districtsId checked below must therefore be
        // 330203001.
        Customers.tap("鼓楼街道");
        Customers.tap("确定");
        Host.click(form, R.id.rl_zb);
        Host.pick(form, picker -> {
            gpsFix(picker);
            Host.click(picker, R.id.tv_top_right_txt);
        });
        assertEquals("已定位", Customers.text(form, R.id.tv_zb));
        // The address is overwritten after the map pick, so the stored address must be the typed
        // text, not ADDRESS.
        Customers.type(form, R.id.et_dz, "宁波市海曙区中山西路88号");
        Host.click(form, R.id.tv_top_right_txt);
        TestBackend.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject c = Customers.customer("海曙新开烟酒");
        // The channel 酒楼 must be stored as storeTypeId 21 and the grade B类 as key B. The latitude
        // only has to be within 0.01 of LAT.
        assertEquals("21", c.get("storeTypeId").getAsString());
        assertEquals("B", c.get("storeGradeKey").getAsString());
        assertEquals("330203001", c.get("districtsId").getAsString());
        assertEquals("13811112222", c.get("phone").getAsString());
        assertEquals("宁波市海曙区中山西路88号", c.get("address").getAsString());
        assertEquals(LAT, Double.parseDouble(c.get("latitude").getAsString()), 0.01);
        assertFalse(c.get("imageId").getAsString().isEmpty());
        TempZDDetailActivity detail = Customers.follow(form, TempZDDetailActivity.class);
        TestBackend.idleUntil(() -> Customers.text(detail, R.id.tv_store_name).equals("海曙新开烟酒"));
        assertEquals("店主姓名：马老板", Customers.text(detail, R.id.tv_name));

        // Searching by the name prefix reloads the list. A fix is supplied again before waiting
        // for the new store's name among the rows.
        EditText search = screen.findViewById(R.id.et_seach);
        search.setText("海曙新开");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.locate(LAT, LON, ADDRESS, "海曙区", null);
        TestBackend.idleUntil(() -> Customers.texts(list, R.id.tv_name).contains("海曙新开烟酒"));
    }
}
