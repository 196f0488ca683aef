package com.yq.chain.photo;

import java.util.ArrayList;

/**
 * 拍照（加水印）完成后的回调
 */
public interface PhotoListener {

    /**
     * @param photos 照片文件路径
     */
    void onChoose(ArrayList<String> photos);
}
