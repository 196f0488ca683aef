/*
 * Converts dp values to pixels by screen density.
 */
package com.yq.chain.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtils {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds: 10dp at density 2.75 is 27.5, giving 28px.
        return (int) (dpValue * density + 0.5f);
    }
}
