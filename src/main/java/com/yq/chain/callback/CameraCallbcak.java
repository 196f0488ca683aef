/*
 * Callback that delivers a captured picture as a File through onCameraPic.
 */
package com.yq.chain.callback;

import java.io.File;

public interface CameraCallbcak {

    void onCameraPic(File file);

}
