package com.yq.chain.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image cut to the largest circle that fits the view (avatars, map
 * marker icons). The image is scaled as its scaleType says and then masked with an anti-aliased
 * circle.
 */
public class CircleImageView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // A circle is filled edge to edge unless the layout asks for another scale type.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0 || getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        int saveCount = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float contentWidth = width - getPaddingLeft() - getPaddingRight();
        float contentHeight = height - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        canvas.saveLayer(0, 0, width, height, maskPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawCircle(left + contentWidth / 2f, top + contentHeight / 2f, radius, circlePaint);
        canvas.restoreToCount(saveCount);
    }
}
