/*
 * Renders a detached View to a bitmap by measuring it at its natural size, laying it out, and
 * drawing it onto a canvas over a new ARGB_8888 bitmap.
 */
package com.yq.chain.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * View 工具
 */
public class ViewUtil {

    /**
     * 把未加入界面的 View（如地图标记布局）按其自身大小测量、布局后画成 Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        // Clamped to 1 because createBitmap throws on a zero width or height, which is what an
        // empty view measures.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
