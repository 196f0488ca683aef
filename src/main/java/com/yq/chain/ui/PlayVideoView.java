package com.yq.chain.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * VideoView that owns its MediaController (play/pause bar), so a pager can show or hide the
 * controls of the page that is current.
 */
public class PlayVideoView extends VideoView {

    private MediaController mediaController;

    public PlayVideoView(Context context) {
        this(context, null);
    }

    public PlayVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mediaController = new MediaController(context);
        setMediaController(mediaController);
    }

    public MediaController getMediaController() {
        return mediaController;
    }
}
