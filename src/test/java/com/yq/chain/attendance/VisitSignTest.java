/*
 * Drives a customer visit from the customer's detail screen. The Visits helpers open the visit
 * hub, a customer's detail and the sign screen for a given address. Starting a visit is refused
 * until a photo is taken; after that it stores a visit row with its start fields set and no end
 * time. Ending a visit fills the end address and turns the detail button to 已拜访, after which
 * tapping again is refused. Each test checks the stored row through TestBackend and what the
 * detail, record and image screens show.
 */
package com.yq.chain.attendance;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.visit.Visits;
import com.yq.chain.visit.view.ImagePagerActivity;
import com.yq.chain.visit.view.VisitActivity;
import com.yq.chain.visit.view.VisitHistoryDetailActivity;
import com.yq.chain.visit.view.VisitHistoryDetailImgAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** C6, C7: start and end a visit at a customer, with the watermarked photo and the location. */
@RunWith(RobolectricTestRunner.class)
public class VisitSignTest {

    @Test
    public void startVisitWithPhotoAndPlace() throws Exception {
        TempZDDetailActivity detail = Visits.detail(Visits.hub("wangxm"), 1, "西湖烟酒店");
        TextView qd = detail.findViewById(R.id.tv_qd);
        assertEquals("开始拜访", qd.getText().toString());
        Activity sign = Visits.signScreen(detail, "浙江省杭州市西湖区曙光路1号");
        assertEquals("浙江省杭州市西湖区曙光路1号", ((TextView) sign.findViewById(R.id.tv_address)).getText().toString());
        int before = TestBackend.get().requestCount();
        Host.click(sign, R.id.btn_qd);
        assertEquals("请拍照", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().requestCount());
        // Before the photo step, Visits.visit with 2 and 1 finds no row, so the refused press
        // stored nothing.
        assertNull(Visits.visit("2", "1"));

        // The row returned after the 开始拜访成功 toast must carry a non-empty start image id and no
        // visitEndTime, because only the start was signed.
        JsonObject v = Visits.signWithPhoto(sign, "开始拜访成功", "2", "1");
        assertEquals("浙江省杭州市西湖区曙光路1号", v.get("visitStartAddress").getAsString());
        assertEquals("1", v.get("visitPlanId").getAsString());
        assertFalse(v.get("visitStartImageId").getAsString().isEmpty());
        assertFalse(v.has("visitEndTime"));
        Visits.back(detail);
        // The button text switching to 结束拜访 marks the detail as reloaded. The extra second lets
        // tv_qt_time fill in; it must hold a time of two-digit hours, minutes and seconds.
        TestBackend.idleUntil(() -> "结束拜访".contentEquals(qd.getText()));
        Host.wait(1000);
        assertTrue(((TextView) detail.findViewById(R.id.tv_qt_time)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void endVisitShowsInRecords() throws Exception {
        VisitActivity hub = Visits.hub("admin");
        TempZDDetailActivity detail = Visits.detail(hub, 2, "文新便利店");
        // After Visits.sign(detail, false), the button must read 结束拜访, so the rest of this test
        // starts from a visit in progress.
        Visits.sign(detail, false);
        TextView qd = detail.findViewById(R.id.tv_qd);
        assertEquals("结束拜访", qd.getText().toString());
        Activity sign = Visits.signScreen(detail, "浙江省杭州市西湖区文二路9号");
        JsonObject v = Visits.signWithPhoto(sign, "结束拜访成功", "1", "2");
        assertEquals("浙江省杭州市西湖区文二路9号", v.get("visitEndAddress").getAsString());
        assertEquals("Useless", v.get("visitType").getAsString());
        Visits.back(detail);
        // Once the end is stored, the button reads 已拜访, and tapping it again only shows a toast.
        TestBackend.idleUntil(() -> "已拜访".contentEquals(qd.getText()));
        Host.click(qd);
        assertEquals("已经拜访过了，不要重复拜访", ShadowToast.getTextOfLatestToast());

        VisitHistoryDetailActivity record = Visits.record(hub, "文新便利店");
        assertEquals(v.get("visitEndTime").getAsString(), ((TextView) record.findViewById(R.id.tv_jssj)).getText().toString());
        assertEquals("0分钟", ((TextView) record.findViewById(R.id.tv_bfsc)).getText().toString());
        // Tapping the first photo of the record opens ImagePagerActivity, which must stay open.
        Visits.tap(Visits.row(Visits.list(record, VisitHistoryDetailImgAdapter.class), 0));
        ImagePagerActivity pager = Host.follow(record);
        assertFalse(pager.isFinishing());
    }
}
