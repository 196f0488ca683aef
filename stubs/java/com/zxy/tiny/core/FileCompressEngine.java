/* Stand-in for Tiny (com.zxy.tiny): compresses an image file into a new file. On a background thread the image is
   decoded with BitmapFactory (scaled down by powers of two to at most 2560 px on its long side, turned upright by
   its EXIF orientation), then written with Bitmap.compress as JPEG, lowering the quality in steps of 10 (not below
   10) while the result is larger than options.size KB. The file goes to <app cache dir>/tiny/ (the source's own
   folder when the application can't be found). The callback runs on the main thread with (true, outfile, null)
   or (false, null, throwable). */
package com.zxy.tiny.core;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class FileCompressEngine {
    private static final int MAX_SIDE = 2560;
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "tiny-compress");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final String source;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    public FileCompressEngine(String source) {
        this.source = source;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        if (options != null) {
            this.options = options;
        }
        return this;
    }

    public void compress(final FileCallback callback) {
        final Tiny.FileCompressOptions opts = options;
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String out = null;
                Throwable error = null;
                try {
                    out = compressFile(source, opts);
                } catch (Throwable t) {
                    error = t;
                }
                final String outfile = out;
                final Throwable failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callback(failure == null, failure == null ? outfile : null, failure);
                        }
                    }
                });
            }
        });
    }

    private static String compressFile(String path, Tiny.FileCompressOptions opts) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException("no image file: " + path);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        try {
            int degrees = exifDegrees(path);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
            int quality = Math.max(1, Math.min(100, opts.quality));
            long limit = opts.size > 0 ? (long) (opts.size * 1024) : Long.MAX_VALUE;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (bytes.size() > limit && quality > 10) {
                quality = Math.max(10, quality - 10);
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            File out = outputFile(new File(path));
            FileOutputStream fos = new FileOutputStream(out);
            try {
                bytes.writeTo(fos);
            } finally {
                fos.close();
            }
            return out.getAbsolutePath();
        } finally {
            bitmap.recycle();
        }
    }

    private static int exifDegrees(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    private static File outputFile(File source) throws IOException {
        File dir = null;
        // The library takes its Application from Tiny.getInstance().init(...), which callers must
        // make first; this stub looks the application up itself, so it works without that call.
        Application app = currentApplication();
        if (app != null && app.getCacheDir() != null) {
            dir = new File(app.getCacheDir(), "tiny");
        }
        if (dir == null) {
            dir = source.getAbsoluteFile().getParentFile();
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, "tiny_" + System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
    }

    /** The callers never hand Tiny a Context, so the application is looked up the way Android itself keeps it. */
    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }
}
