/*
 * Grabs one video frame with MediaMetadataRetriever and saves it as an image file. A lazily
 * created singleton holds no state, so getInstance only shares one object. videoShotScreen checks
 * the paths, reads the frame, releases the retriever, creates the parent folder, compresses and
 * recycles the bitmap, and returns false wherever a step fails.
 */
package com.yq.chain.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * 视频截图：取视频某一秒的画面存为图片（视频封面）
 */
public class ShotScreenManager {
    private static ShotScreenManager instance;

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized ShotScreenManager getInstance() {
        if (instance == null) {
            instance = new ShotScreenManager();
        }
        return instance;
    }

    /**
     * @param videoPath 视频文件
     * @param imagePath 图片保存路径，.png 存为 PNG，其余存为 JPEG
     * @param second    取第几秒的画面（超出时长时取最接近的关键帧）
     * @param quality   图片质量 0-100
     * @return 截图是否保存成功
     */
    public boolean videoShotScreen(String videoPath, String imagePath, int second, int quality) {
        if (StringUtils.isEmpty(videoPath) || StringUtils.isEmpty(imagePath) || !new File(videoPath).exists()) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoPath);
            // The time is in microseconds, computed as a long so large values do not overflow: 3
            // seconds is 3000000.
            bitmap = retriever.getFrameAtTime(second * 1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (bitmap == null) {
                // The no-argument call returns a frame the retriever picks, used when the
                // requested time gives nothing.
                bitmap = retriever.getFrameAtTime();
            }
        } catch (RuntimeException e) {
            LogUtils.e("videoShotScreen: " + e);
        } finally {
            try {
                // Released in finally so the retriever is freed even when setDataSource throws.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (bitmap == null) {
            return false;
        }
        File out = new File(imagePath);
        // A bare file name has no parent and is written relative to the working directory.
        if (out.getParentFile() != null) {
            FileUtils.CreateDirectory(out.getParent());
        }
        Bitmap.CompressFormat format = imagePath.toLowerCase(Locale.US).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            // quality is ignored for PNG, which is lossless.
            return bitmap.compress(format, quality, fos);
        } catch (IOException e) {
            LogUtils.e("videoShotScreen: " + e);
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            // Frees the bitmap's pixels whether writing succeeded or failed.
            bitmap.recycle();
        }
    }
}
