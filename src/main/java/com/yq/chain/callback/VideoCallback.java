/*
 * Callback that passes a video's title and URL to the listener.
 */
package com.yq.chain.callback;

public interface VideoCallback {

    void onVideoListener(String title,String url);

}
