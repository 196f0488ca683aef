/*
 * Groups the watermark types: the listener that supplies the text after a photo is taken, the
 * parameter object it returns, and the location constants.
 */
package com.yq.chain.photo;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片水印的参数
 */
public class WaterMask {

    /**
     * 拍照后由 WaterMaskHelper 调用，返回要画在照片上的水印
     */
    public interface WaterMaskListener {
        WaterMaskParam onDraw();
    }

    public static class WaterMaskParam {
        /** 水印文字，每项一行，过长时自动换行 */
        public List<String> txt = new ArrayList<>();
        /** 水印位置，见 DefWaterMaskParam.Location */
        public int location = DefWaterMaskParam.Location.left_bottom;
        /** 照片长边能排下的行数，决定字号 */
        public int itemCount = 50;
    }

    public static class DefWaterMaskParam {
        public static class Location {
            /**
             * The only location constant defined, and the default of WaterMaskParam.location.
             */
            public static final int left_bottom = 0;
        }
    }
}
