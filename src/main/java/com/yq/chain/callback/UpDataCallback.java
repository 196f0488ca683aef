/*
 * Download outcome callback: the resulting File on success, an error signal, and progress updates
 * as a percentage.
 */
package com.yq.chain.callback;

import java.io.File;

public interface UpDataCallback {
    void onSuccess(File file);

    void onError();

    void downloadProgress(int progress);//当前下载百分比
}
