/*
 * Drives a topic activity through three states: a new form is filled and saved as a draft, the
 * draft is found by its topic, edited and submitted, and the submitted record opens read-only.
 * Each stage checks the backend's stored row or the next screen, and it relies on the record that
 * the stage before it left behind.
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
 * J3: 工作日志 → 主题活动 → + (type, dealer, store, subject, leader, attendees, location, photo) saved as a draft; the
 * draft opens in the edit screen, is changed and submitted; the submitted record opens read-only.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    @Test
    public void recordActivity() throws Exception {
        TopicListActivity list = WorkLog.open("admin", R.id.rl_zthd);
        TopicAddActivity add = WorkLog.add(list);
        WorkLog.locate(add, "杭州市西湖区孤山路31号");
        // Wheel index 1 is the option read back below as 路演活动 and stored as typeId 13.
        Screens.openPicker(add, R.id.tv_status);
        WorkLog.option(1);
        // The topic is still empty at this point, so submit must be refused with the topic prompt.
        Host.refused(add, R.id.tv_submit, "请输入主题");

        WorkLog.customer(add, R.id.tv_dealer, "宁波甬江酒业");
        WorkLog.customer(add, R.id.tv_store, "楼外楼酒楼");
        WorkLog.type(add, R.id.et_topic, "活动J3路演");
        WorkLog.type(add, R.id.et_fzr, "孙经理");
        WorkLog.type(add, R.id.et_chr, "孙经理,王晓明");
        // This count agrees with the two names typed into et_chr.
        WorkLog.type(add, R.id.et_chrs, "2");
        WorkLog.type(add, R.id.et_hyjy, "门店路演一场");
        WorkLog.photo(add, add.findViewById(R.id.photo_recyclerview));
        // tv_save stores a draft, as the Saved status below shows; the helper returns once the
        // form is finishing.
        WorkLog.save(add, R.id.tv_save);

        JsonObject row = WorkLog.stored("activities", "topic", "活动J3路演");
        assertEquals("Saved", row.get("billStatusKey").getAsString());
        assertEquals("13", row.get("typeId").getAsString());
        assertEquals("9", row.get("dealerId").getAsString());
        assertEquals("4", row.get("storeId").getAsString());
        assertEquals("孙经理", row.get("leader").getAsString());

        // A Saved record opens in the edit screen. Its fields fill in asynchronously, which is why
        // the test waits for the store name.
        TopicEditActivity edit = WorkLog.openRow(list, "活动J3路演", R.id.ll_item);
        TestBackend.idleUntil(() -> !WorkLog.text(edit, R.id.tv_store).isEmpty());
        assertEquals("宁波甬江酒业", WorkLog.text(edit, R.id.tv_dealer));
        assertEquals("路演活动", WorkLog.text(edit, R.id.tv_status));
        WorkLog.locate(edit, "杭州市西湖区孤山路31号");
        WorkLog.type(edit, R.id.et_hyjy, "门店路演两场");
        WorkLog.save(edit, R.id.tv_submit);
        // Reads the row fetched before the edit, so it passes only if the backend updates that
        // object in place.
        assertEquals("Submited", row.get("billStatusKey").getAsString());
        assertEquals("门店路演两场", row.get("summary").getAsString());

        // The same search now opens the read-only detail screen, because the record is submitted.
        TopicDetialActivity detail = WorkLog.openRow(list, "活动J3路演", R.id.ll_item);
        TestBackend.idleUntil(() -> "门店路演两场".equals(WorkLog.text(detail, R.id.tv_hyjy)));
        assertEquals("楼外楼酒楼", WorkLog.text(detail, R.id.tv_store));
        assertEquals("孙经理", WorkLog.text(detail, R.id.tv_fzr));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.photo_recyclerview)).getAdapter().getItemCount());
    }
}
