/*
 * Picks a video recording size from a camera's supported sizes, using the first preview size as a
 * width limit.
 */
package com.zalvatra.recordlibrary;

import android.content.Context;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ToolUtils {
    /**
     * Sorts sizes widest first, then keeps the last index under the first preview width and at
     * least 640 wide, i.e. the narrowest such size. E.g. preview 1920 with widths 1920, 1280, 720,
     * 640, 480 gives 640. If none fits, index 0, the widest, is returned.
     */
    public static int[] getVideoSize(final Context context, Camera mCurrentCamera) {
        Camera.Parameters parameters = null;
        parameters = mCurrentCamera.getParameters();
        List<Camera.Size> previewsizeList = parameters.getSupportedPreviewSizes();
        List<Camera.Size> sizeList = parameters.getSupportedVideoSizes();
        if (sizeList == null) {
            // 无单独视频尺寸时，视频尺寸与预览尺寸相同
            sizeList = new ArrayList<Camera.Size>(previewsizeList);
        }
        parameters.setPreviewSize(previewsizeList.get(0).width, previewsizeList.get(0).height);
        // 从大到小排序
        Collections.sort(sizeList, new Comparator<Camera.Size>() {
            // Only width is compared; equal widths tie, and Collections.sort is stable, so they
            // keep their list order.
            public int compare(Camera.Size a, Camera.Size b) {
                if (a.width > b.width) {
                    return -1;
                } else if (a.width == b.width) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        // 取宽度小于预览宽度且不小于640的最小视频尺寸
        int fitNumber = 0;
        for (int i = 0; i < sizeList.size(); i++) {
            if (sizeList.get(i).width < previewsizeList.get(0).width) {
                //限制最小 640
                if (sizeList.get(i).width >= 640){
                    fitNumber = i;
                }
            }
        }
        return new int[]{sizeList.get(fitNumber).width,sizeList.get(fitNumber).height};
    }
}
