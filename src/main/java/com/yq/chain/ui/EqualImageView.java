package com.yq.chain.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Square ImageView: its height always equals the width it is given, so grid cells of photos stay
 * square whatever the image.
 */
public class EqualImageView extends ImageView {

    public EqualImageView(Context context) {
        super(context);
    }

    public EqualImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
