/*
 * Builds, in code, a full-screen preview with one toggle button and records back-camera video with
 * MediaRecorder. The surface callbacks open and release the camera; startRecord unlocks the camera
 * for a new MediaRecorder, and releaseRecorder relocks it. camera, mediaRecorder and recording are
 * the state the paths check, and both release helpers do nothing once their field is null, so
 * pause, surface loss and destroy may each call them. Subclasses override onRecorded to change how
 * the result is returned.
 */
package com.zalvatra.recordlibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;

/**
 * Records one video with the back camera into a SurfaceView preview. The file goes to the extra
 * "outFilePath" (a cache file when none is given); after a recording the activity finishes with
 * RESULT_OK and the file's path in the extra "path". Back or a failure finishes with
 * RESULT_CANCELED.
 */
public class RecordVideoActivity extends Activity implements SurfaceHolder.Callback {

    private SurfaceView surfaceView;
    private Button btnRecord;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private boolean recording = false;
    private String outFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        outFilePath = getIntent().getStringExtra("outFilePath");
        if (TextUtils.isEmpty(outFilePath)) {
            // Falls back to internal cache when external storage is unavailable, naming the file
            // v_ plus the current millis plus .mp4.
            File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
            outFilePath = new File(dir, "v_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        btnRecord = new Button(this);
        btnRecord.setText("开始录制");
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(btnRecord, lp);
        setContentView(root);

        // The camera opens only once the surface exists, because setPreviewDisplay needs a live
        // holder.
        surfaceView.getHolder().addCallback(this);
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    stopRecord();
                } else {
                    startRecord();
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The recorder is released first because it holds the unlocked camera; releasing it
        // relocks the camera before releaseCamera frees it.
        releaseRecorder();
        releaseCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no camera");
            }
            // The preview is turned 90 degrees for a portrait screen, and the recording gets the
            // same turn through setOrientationHint.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            Toast.makeText(this, "无法打开相机，请检查相机权限", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void startRecord() {
        // If the first open failed, opening again here either succeeds or finishes the activity,
        // and in that case the click returns without recording.
        if (camera == null) {
            openCamera(surfaceView.getHolder());
            if (camera == null) {
                return;
            }
        }
        try {
            File out = new File(outFilePath);
            if (out.getParentFile() != null && !out.getParentFile().exists()) {
                out.getParentFile().mkdirs();
            }
            int[] size = videoSize();
            // MediaRecorder can use the camera only after unlock, and its setters keep the
            // required order: sources, then output format, then encoders, size and output.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoSize(size[0], size[1]);
            mediaRecorder.setVideoEncodingBitRate(2 * 1024 * 1024);
            mediaRecorder.setOrientationHint(90);
            mediaRecorder.setOutputFile(outFilePath);
            mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
            btnRecord.setText("停止录制");
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            Toast.makeText(this, "录制失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The size ToolUtils picks (from the preview sizes when the camera lists no video sizes), or
     * 640x480 if picking fails.
     */
    private int[] videoSize() {
        try {
            return ToolUtils.getVideoSize(this, camera);
        } catch (Exception e) {
            return new int[]{640, 480};
        }
    }

    private void stopRecord() {
        boolean ok = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing usable was recorded (e.g. stopped at once).
            ok = false;
        }
        // recording is cleared here so the onPause that follows finish in onRecorded does not
        // enter stopRecord a second time.
        recording = false;
        releaseRecorder();
        File out = new File(outFilePath);
        // A normal stop with an existing file returns it; otherwise the partial file is deleted
        // and the button resets for another try.
        if (ok && out.exists()) {
            onRecorded(outFilePath);
        } else {
            out.delete();
            btnRecord.setText("开始录制");
            Toast.makeText(this, "录制时间太短", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the recorded file back to the caller.
     */
    protected void onRecorded(String path) {
        // Subclasses replace this to answer with a different result code or extra name.
        Intent data = new Intent();
        data.putExtra("path", path);
        setResult(RESULT_OK, data);
        finish();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            try {
                // Errors are only printed, so mediaRecorder is still cleared and the camera
                // relocked.
                mediaRecorder.reset();
                mediaRecorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder = null;
            if (camera != null) {
                try {
                    // lock takes the camera back from MediaRecorder so preview and release can act
                    // on it again.
                    camera.lock();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                // camera is set to null even when release throws, so later calls skip it.
                camera.stopPreview();
                camera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            camera = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (recording) {
            // Leaving while recording discards the file.
            try {
                // stop may throw for a very short recording; it is ignored because the file is
                // deleted anyway.
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
            }
            recording = false;
            releaseRecorder();
            new File(outFilePath).delete();
        }
        // The canceled result is set before super, whose default finishes the activity with it.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen mid-recording keeps what was recorded.
        if (recording) {
            // stopRecord also runs onRecorded, so leaving mid-recording finishes the activity with
            // the file returned.
            stopRecord();
        }
    }

    @Override
    protected void onDestroy() {
        // Covers a destroy without a prior surfaceDestroyed; both helpers skip fields that are
        // already null.
        releaseRecorder();
        releaseCamera();
        super.onDestroy();
    }
}
