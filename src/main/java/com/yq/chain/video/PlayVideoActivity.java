/*
 * Plays the video named by the "path" intent extra in a VideoView with a MediaController. A path
 * starting with "http" is first downloaded through OkGoUtils while a progress indicator shows. On
 * success the downloaded file is played. On failure the original URL is handed to the VideoView to
 * stream directly.
 */
package com.yq.chain.video;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.callback.UpDataCallback;
import com.yq.chain.utils.OkGoUtils;

import java.io.File;

/**
 * 视频播放
 *
 */
public class PlayVideoActivity extends BaseActivity {
    private View container;
    private String path;
    private VideoView videoView;

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("视频播放");
        // A network "path" is downloaded first and the local copy played; a local path plays as given.
        path = getIntent().getStringExtra("path");
        videoView = findViewById(R.id.videoview);
        MediaController localMediaController = new MediaController(this);
        videoView.setMediaController(localMediaController);
        container = findViewById(R.id.rl_container);
        // The "http" prefix test also matches "https" URLs.
        if (path != null && path.startsWith("http")) {
            downloadVideo();
        } else {
            playVideo(path);
        }
    }

    /**
     * 下载视频完播放
     */
    private void downloadVideo() {
        showProgess();
        OkGoUtils.downloadVideoFile(this, path, new UpDataCallback() {
            @Override
            public void onSuccess(File file) {
                // Playback of the downloaded copy begins before the progress indicator is hidden.
                playVideo(file.getAbsolutePath());
                hideProgess();
            }

            @Override
            public void downloadProgress(int progress) {

            }

            @Override
            public void onError() {
                hideProgess();
                // If the download fails, the remote URL itself is given to VideoView, so playback
                // can still be attempted over the network.
                playVideo(path);
            }
        });
    }

    /**
     * 播放视频
     *
     * @param paramString 视频路径
     */
    private void playVideo(String paramString) {
        Uri localUri = Uri.parse(paramString);
        this.videoView.setVideoURI(localUri);
        this.videoView.start();
    }

    @Override
    protected int setViewId() {
        // This layout must contain R.id.videoview and R.id.rl_container, which initView looks up.
        return R.layout.yq_act_play_video;
    }
}
