/*
 * Files a work report with a type, text, one photo and one video. It then checks the stored
 * record, the uploaded file records, the list search and the detail screen, and that tapping the
 * video opens the pager at that item. The media order matters: the photo is added first, so it is
 * the first id in the stored list and the first tile in the detail.
 */
package com.yq.chain.tasting;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.cxps.Screens;
import com.yq.chain.visit.view.ImagePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J1: 工作日志 → 工作汇报 → + (type, content, photo and video) → WorkReports/Save; the list and the detail read it back. */
@RunWith(RobolectricTestRunner.class)
public class WorkReportTest {
    @Test
    public void writeReport() throws Exception {
        WorkReportsListActivity list = WorkLog.open("admin", R.id.rl_gzhb);
        WorkReportsAddActivity add = WorkLog.add(list);
        Host.settle();
        WorkLog.type(add, R.id.et_ywc, "走访三家门店");
        WorkLog.type(add, R.id.et_bz, "汇报J1备注");
        // No type is chosen yet, so saving must be refused with the type prompt.
        Host.refused(add, R.id.tv_top_right_txt, "请选择类型");

        Screens.openPicker(add, R.id.tv_status);
        // Index 1 is the option shown as 周报 and stored as typeId 15.
        WorkLog.option(1);
        assertEquals("周报", WorkLog.text(add, R.id.tv_status));
        RecyclerView grid = add.findViewById(R.id.photo_recyclerview);
        WorkLog.photo(add, grid);
        WorkLog.video(add, grid);
        WorkLog.save(add, R.id.tv_top_right_txt);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject row = WorkLog.stored("workReports", "note", "汇报J1备注");
        assertEquals("15", row.get("typeId").getAsString());
        assertEquals("走访三家门店", row.get("completed").getAsString());
        // images holds the uploaded file ids joined by commas, with the photo first and the video
        // second.
        String[] media = row.get("images").getAsString().split(",");
        assertEquals(2, media.length);
        // fileTypeKey is 1 for the photo and 2 for the video, matching the order in which they
        // were added.
        assertEquals("1", TestBackend.get().file(media[0]).get("fileTypeKey").getAsString());
        assertEquals("2", TestBackend.get().file(media[1]).get("fileTypeKey").getAsString());
        assertEquals("99", TestBackend.get().file(media[1]).get("fileBusinessTypeKey").getAsString());

        WorkLog.search(list, "汇报J1备注");
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        Host.click(WorkLog.item(rv, 0).findViewById(R.id.ll_item));
        WorkReportsDetailActivity detail = Host.follow(list);
        TestBackend.idleUntil(() -> "走访三家门店".equals(WorkLog.text(detail, R.id.tv_ywc)));
        assertEquals("周报", WorkLog.text(detail, R.id.tv_type));
        RecyclerView photos = detail.findViewById(R.id.photo_recyclerview);
        assertEquals(2, photos.getAdapter().getItemCount());
        assertTrue(WorkLog.text(detail, R.id.tv_bz).contains("汇报J1备注"));
        // Tile 1 is the video, so the pager must open at position 1 with the full media list.
        Host.click(WorkLog.item(photos, 1).findViewById(R.id.ll_item));
        ImagePagerActivity pager = Host.follow(detail);
        assertEquals(1, pager.getIntent().getIntExtra("intent_id", 0));
        assertTrue(pager.getIntent().getStringArrayListExtra("intent_datas").get(1).endsWith(".mp4"));
    }
}
