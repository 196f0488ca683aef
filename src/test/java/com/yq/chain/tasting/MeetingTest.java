/*
 * Records a meeting through the work log screens: add and save as a draft, reopen in the edit
 * screen, change the summary and submit, then reopen read-only. The type, dealer, topic,
 * attendees, summary, one photo and one video are entered on the add form. The row found by
 * WorkLog.stored is the object held in the store, so the asserts after the submit read the updated
 * status and summary straight from it.
 */
package com.yq.chain.tasting;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * J2: 工作日志 → 会议记录 → + (type, dealer, subject, attendees, location, photo, video) saved as a draft; the draft
 * opens in the edit screen, is changed and submitted; the submitted record opens read-only.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    @Test
    public void recordMeeting() throws Exception {
        MeetingListActivity list = WorkLog.open("admin", R.id.rl_hyjl);
        MeetingAddActivity add = WorkLog.add(list);
        WorkLog.locate(add, "杭州市拱墅区湖墅南路201号");
        // The location is already set, but saving is refused because no type has been chosen yet.
        Host.refused(add, R.id.tv_save, "请选择类型");

        Screens.openPicker(add, R.id.tv_status);
        WorkLog.option(0);
        WorkLog.customer(add, R.id.tv_dealer, "杭州百川商贸有限公司");
        WorkLog.type(add, R.id.et_topic, "会议J2季度订货会");
        WorkLog.type(add, R.id.et_chr, "赵老板,王晓明");
        WorkLog.type(add, R.id.et_chrs, "2");
        WorkLog.type(add, R.id.et_hyjy, "确定二季度订货量");
        RecyclerView grid = add.findViewById(R.id.photo_recyclerview);
        WorkLog.photo(add, grid);
        // The photo and the video share one grid. The stored images field is a comma-separated
        // string, so two entries are expected.
        WorkLog.video(add, grid);
        WorkLog.save(add, R.id.tv_save);

        JsonObject row = WorkLog.stored("meetings", "topic", "会议J2季度订货会");
        assertEquals("Saved", row.get("billStatusKey").getAsString());
        assertEquals("10", row.get("typeId").getAsString());
        assertEquals("8", row.get("dealerId").getAsString());
        assertEquals("杭州市拱墅区湖墅南路201号", row.get("address").getAsString());
        assertEquals(2, row.get("images").getAsString().split(",").length);

        MeetingEditActivity edit = WorkLog.openRow(list, "会议J2季度订货会", R.id.ll_item);
        TestBackend.idleUntil(() -> !WorkLog.text(edit, R.id.tv_dealer).isEmpty());
        assertEquals("杭州百川商贸有限公司", WorkLog.text(edit, R.id.tv_dealer));
        assertEquals("经销商会议", WorkLog.text(edit, R.id.tv_status));
        // The edit grid counts three items for the two stored files, while the read-only grid
        // below counts two.
        assertEquals(3, ((RecyclerView) edit.findViewById(R.id.photo_recyclerview)).getAdapter().getItemCount());
        WorkLog.locate(edit, "杭州市拱墅区湖墅南路201号");
        WorkLog.type(edit, R.id.et_hyjy, "二季度订货量增至500箱");
        WorkLog.save(edit, R.id.tv_submit);
        assertEquals("Submited", row.get("billStatusKey").getAsString());
        // The summary typed on the edit screen replaced the one typed on the add form in the same
        // stored row.
        assertEquals("二季度订货量增至500箱", row.get("summary").getAsString());

        MeetingDetailActivity detail = WorkLog.openRow(list, "会议J2季度订货会", R.id.ll_item);
        TestBackend.idleUntil(() -> "二季度订货量增至500箱".equals(WorkLog.text(detail, R.id.tv_hyjy)));
        assertEquals("杭州百川商贸有限公司", WorkLog.text(detail, R.id.tv_dealer));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.photo_recyclerview)).getAdapter().getItemCount());
    }
}
