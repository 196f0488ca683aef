/* Stand-in for SiliCompressor (com.iceteck.silicompressorr): video compression is not rebuilt. The video is copied
   unchanged to the destination on a background thread; the listener hears onStart, onProgress and onSuccess (onFail
   when the copy fails) on the main thread. */
package com.iceteck.silicompressorr;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoMedium(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean ok;
                        try {
                            copy(new File(srcPath), new File(destPath));
                            ok = true;
                        } catch (Throwable t) {
                            // Nothing may escape from this thread: an uncaught exception there ends the app.
                            Log.w("VideoCompress", "copy failed", t);
                            ok = false;
                        }
                        final boolean success = ok;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (success) {
                                    // Progress is reported once, as 100, after the whole copy is
                                    // done. It is not reported step by step while the work runs.
                                    listener.onProgress(100f);
                                    listener.onSuccess();
                                } else {
                                    listener.onFail();
                                }
                            }
                        });
                    }
                }, "VideoCompress").start();
            }
        });
    }

    private static void copy(File src, File dest) throws IOException {
        File dir = dest.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create directory " + dir);
        }
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
