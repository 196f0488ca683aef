package com.yq.chain.video;

import android.content.Intent;
import android.os.Bundle;

import com.yq.chain.YqApp;
import com.zalvatra.recordlibrary.RecordVideoActivity;

/**
 * 录制视频（旧入口，BaseActivity.launchVideo1）
 * Records like RecordVideoActivity into the app's video cache, but answers the old contract:
 * result code 0x123 with the file's path in the extra "PATH".
 */
public class RecorderActivity extends RecordVideoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("outFilePath", YqApp.getMyApplication().getVideoCacheDir() + "/" + "v_" + System.currentTimeMillis() + ".mp4");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRecorded(String path) {
        Intent data = new Intent();
        data.putExtra("PATH", path);
        setResult(0x123, data);
        finish();
    }
}
