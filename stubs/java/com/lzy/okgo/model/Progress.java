/* Stand-in for OkGo 3.x (com.lzy.okgo): the progress of a download, handed to Callback.downloadProgress. */
package com.lzy.okgo.model;

public class Progress {
    /** Bytes read so far divided by the total length, from 0 to 1. */
    public float fraction;
}
