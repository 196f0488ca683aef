/*
 * startCapture attaches or reuses a headless CaptureFragment, points it at a new timestamped JPEG
 * path and has it launch the camera. The fragment keeps that path across recreation and, on a
 * successful result, calls onCaptured. onCaptured asks the WaterMaskListener for text, lets
 * drawMask decode, rotate, caption and re-encode the file, and then reports the path. The helper
 * reference in the fragment is only held in memory, so a result that arrives after the activity
 * was rebuilt finds no helper and is not reported.
 */
package com.yq.chain.photo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.yq.chain.base.MyFileProvider;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MyToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照加水印：调起系统相机拍照，照片存到 Constants.BASE_PATH/img/；拍好后按 WaterMaskListener.onDraw()
 * 的文字在照片左下角画上水印（写回同一文件），再把路径交给 PhotoListener.onChoose。
 * 相机结果由挂在界面上的无界面 Fragment 接收，界面自己的 onActivityResult 不受影响。
 */
public class WaterMaskHelper {
    /**
     * Fixed tag lets repeated startCapture calls find and reuse the same fragment.
     */
    private static final String FRAGMENT_TAG = "yq_water_mask_capture";
    private static final String FILE_PROVIDER = "com.yq.chain.MyFileProvider";
    private static final int REQUEST_CAPTURE = 0x333;
    /** 加水印时照片长边最多解码到的像素，之后还会压缩，足够清晰 */
    private static final int MAX_SIDE = 2560;

    private final Activity activity;
    private final PhotoListener photoListener;
    private final WaterMask.WaterMaskListener waterMaskListener;

    public WaterMaskHelper(Activity activity, PhotoListener photoListener, WaterMask.WaterMaskListener waterMaskListener) {
        this.activity = activity;
        this.photoListener = photoListener;
        this.waterMaskListener = waterMaskListener;
    }

    /**
     * 打开相机
     */
    public void startCapture() {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalStateException("WaterMaskHelper needs a FragmentActivity");
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        CaptureFragment fragment = (CaptureFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new CaptureFragment();
            // commitNow attaches the fragment synchronously, so capture can call
            // startActivityForResult on it right away.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        // Set on every call, so the fragment always reports to the latest helper.
        fragment.helper = this;
        String dir = Constants.BASE_PATH + "img/";
        FileUtils.CreateDirectory(dir);
        // The file name is the current time in milliseconds, so each capture normally gets a new
        // file.
        fragment.capture(dir + System.currentTimeMillis() + ".jpg");
    }

    private void onCaptured(String path) {
        File file = new File(path);
        // The watermark is skipped when the camera left no file or an empty one, when no listener
        // was given, or when onDraw returns null or no text.
        if (file.exists() && file.length() > 0 && waterMaskListener != null) {
            WaterMask.WaterMaskParam param = waterMaskListener.onDraw();
            if (param != null && param.txt != null && !param.txt.isEmpty()) {
                drawMask(path, param);
            }
        }
        // A missing file is still handed on, so the listener can tell the user the photo failed.
        ArrayList<String> photos = new ArrayList<>();
        photos.add(path);
        if (photoListener != null) {
            photoListener.onChoose(photos);
        }
    }

    /**
     * 画水印并写回原文件；照片读不出时保持原样
     */
    private static void drawMask(String path, WaterMask.WaterMaskParam param) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // The bounds-only decode reads the size without pixels; a file that is not a readable
        // image leaves width or height at or below 0 and stays unchanged.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        int sample = 1;
        // Power-of-two sample size: e.g. for a 4000 x 3000 photo, 4000/1 > 2560 doubles it, then
        // 4000/2 = 2000 stops, so sample is 2 and it decodes at about 2000 x 1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // Asks for a mutable bitmap so it can be drawn on directly; the check further down covers
        // the case where it is not.
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        // The EXIF rotation is applied to the pixels because the re-encoded JPEG carries no
        // orientation tag, so the written photo must already be upright.
        int degrees = readDegrees(path);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same object, which must not be recycled in that case.
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        if (!bitmap.isMutable()) {
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            bitmap.recycle();
            bitmap = copy;
        }

        int itemCount = param.itemCount > 0 ? param.itemCount : 50;
        // Text size is the long side divided by itemCount, at least 12 px: e.g. 2000 / 50 = 40 px;
        // a non-positive itemCount falls back to 50.
        float textSize = Math.max(12f, Math.max(bitmap.getWidth(), bitmap.getHeight()) / (float) itemCount);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setShadowLayer(textSize / 8f, 1f, 1f, 0xAA000000);
        float margin = textSize / 2f;
        // Margin is half the text size and lines are 1.3 text sizes apart, so at 40 px the margin
        // is 20 px and the line height 52 px.
        float lineHeight = textSize * 1.3f;
        List<String> lines = wrap(param.txt, paint, bitmap.getWidth() - 2 * margin);

        // left_bottom: the last line sits on the bottom margin, the others stack above it.
        Canvas canvas = new Canvas(bitmap);
        // Baseline of the first line: e.g. height 1500, margin 20 and three lines of 52 px give
        // 1500 - 20 - descent - 104.
        float y = bitmap.getHeight() - margin - paint.getFontMetrics().descent - (lines.size() - 1) * lineHeight;
        for (String line : lines) {
            canvas.drawText(line, margin, y, paint);
            y += lineHeight;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            // Overwrites the original file at quality 95; a failed write is only logged, and the
            // bitmap is recycled in either case.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
        } catch (Exception e) {
            LogUtils.e("WaterMaskHelper: " + e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            bitmap.recycle();
        }
    }

    /**
     * Breaks each text into lines by measured width, not at spaces; null entries are skipped and
     * an empty string adds no line.
     */
    private static List<String> wrap(List<String> texts, Paint paint, float maxWidth) {
        List<String> lines = new ArrayList<>();
        for (String text : texts) {
            if (text == null) {
                continue;
            }
            String rest = text;
            while (rest.length() > 0) {
                // breakText counts how many leading characters fit; maxWidth is held at 1 or more
                // so a tiny bitmap still gives a positive width.
                int n = paint.breakText(rest, true, Math.max(1f, maxWidth), null);
                if (n <= 0) {
                    // Forces at least one character per line so the loop always shortens rest and
                    // ends.
                    n = 1;
                }
                lines.add(rest.substring(0, n));
                rest = rest.substring(n);
            }
        }
        return lines;
    }

    /**
     * Maps the EXIF orientation to a rotation in degrees; mirrored or unknown values and any read
     * error give 0.
     */
    private static int readDegrees(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 无界面 Fragment，代为启动相机并接收结果（须为 public static，系统重建界面时要能实例化）
     */
    public static class CaptureFragment extends Fragment {
        private static final String KEY_PATH = "photo_path";
        private WaterMaskHelper helper;
        /**
         * Pending photo path; it is saved in onSaveInstanceState and restored in onCreate, so a
         * result arriving after the activity was rebuilt still knows the file.
         */
        private String photoPath;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                photoPath = savedInstanceState.getString(KEY_PATH);
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString(KEY_PATH, photoPath);
        }

        private void capture(String path) {
            photoPath = path;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The camera app writes the photo through the app's FileProvider (file_paths covers yq_cache/).
                uri = MyFileProvider.getUriForFile(getActivity(), FILE_PROVIDER, new File(path));
                // Lets the camera app write to, and read, the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(path));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            try {
                startActivityForResult(intent, REQUEST_CAPTURE);
            } catch (ActivityNotFoundException e) {
                // photoPath stays set here, and is replaced by the next capture call.
                MyToastUtils.show(getActivity(), "没有可用的相机");
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CAPTURE || photoPath == null) {
                return;
            }
            String path = photoPath;
            photoPath = null;
            if (resultCode == Activity.RESULT_OK && helper != null) {
                helper.onCaptured(path);
            } else {
                // Cancelled: drop the empty file the camera may have left behind.
                File file = new File(path);
                // Only an empty file is removed; after a success whose helper is gone, a non-empty
                // photo is kept but not reported.
                if (file.exists() && file.length() == 0) {
                    file.delete();
                }
            }
        }
    }
}
