/*
 * Opens the schedule screen directly, moves to the banquet record screen, and takes a photo
 * through Host.camera. It then waits for the backend to hold one more file and checks the new
 * file's type key and business type key. The file count is taken just before the photo, so the new
 * file is expected under the next id.
 */
package com.yq.chain.richeng;

import com.google.gson.JsonObject;
import com.yq.chain.Host;
import com.yq.chain.R;
import com.yq.chain.TestBackend;
import com.yq.chain.richeng.view.RiChengActivity;
import com.yq.chain.richeng.view.YanhuiJLActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** O4: 日程 → 宴会记录 takes a photo and uploads it as a schedule photo (FileBusinessType 1). */
@RunWith(RobolectricTestRunner.class)
public class YanhuiTest {

    /**
     * Counts files stored under ids "1", "2" and so on until the first missing id, so files 1 to 3
     * give 3. A gap in the ids stops the count early.
     */
    private static int fileCount() {
        int n = 0;
        while (TestBackend.get().file(Integer.toString(n + 1)) != null) {
            n++;
        }
        return n;
    }

    @Test
    public void photoIsUploaded() throws Exception {
        Host.login("admin");
        RiChengActivity schedule = Robolectric.buildActivity(RiChengActivity.class).setup().get();
        Host.click(schedule, R.id.el_yh);
        YanhuiJLActivity banquet = Host.follow(schedule);
        // Taken after the banquet screen has opened, so only the photo upload can raise the count
        // and the new file gets id before + 1.
        int before = fileCount();
        Host.click(banquet, R.id.iv_qjzxj);
        Host.camera(banquet);
        TestBackend.idleUntil(() -> fileCount() > before);
        JsonObject file = TestBackend.get().file(Integer.toString(before + 1));
        // Both the file type key and the business type key must be "1".
        assertEquals("1", file.get("fileTypeKey").getAsString());
        assertEquals("1", file.get("fileBusinessTypeKey").getAsString());
    }
}
