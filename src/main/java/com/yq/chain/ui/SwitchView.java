/*
 * Draws and toggles a two-state switch: a pill-shaped track coloured by the opened flag, with a
 * white knob at the right end when opened and the left end when closed. The state lives only in
 * the opened field, and it reaches the screen only through setOpened, which redraws just when the
 * value actually changes. Taps arrive through performClick, which can be blocked by the unTouch
 * flag.
 */
package com.yq.chain.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round knob. A click flips the state before the
 * click listener runs, so the listener reads the new state with isOpened(). After
 * setUnTouch(true) clicks no longer flip it; setOpened still does.
 */
public class SwitchView extends View {

    private static final int OPEN_COLOR = 0xFF1E88E5;
    private static final int CLOSE_COLOR = 0xFFE5E5E5;
    private static final int KNOB_COLOR = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    private boolean opened = false;
    /**
     * Blocks only the flip in performClick; the click listener still runs.
     */
    private boolean unTouch = false;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A View that is not clickable never turns a tap into performClick, so the switch would
        // not react.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        // Equal values skip the redraw; invalidate must be called on the UI thread.
        if (this.opened != opened) {
            this.opened = opened;
            invalidate();
        }
    }

    public void setUnTouch(boolean unTouch) {
        this.unTouch = unTouch;
    }

    @Override
    public boolean performClick() {
        if (!unTouch) {
            setOpened(!opened);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 50dp by 28dp when the layout leaves it open.
        setMeasuredDimension(resolveSize(dp(50), widthMeasureSpec), resolveSize(dp(28), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The track always spans the full width, and its height is capped so the width is at least
        // 1.6 times the height: in an 80 by 60 area the track is 50 tall and centred vertically.
        float trackHeight = Math.min(height, width / 1.6f);
        float trackTop = top + (height - trackHeight) / 2f;
        float radius = trackHeight / 2f;
        track.set(left, trackTop, left + width, trackTop + trackHeight);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? OPEN_COLOR : CLOSE_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);

        // The knob is inset by a fourteenth of the track height, at least 1px, leaving a coloured
        // rim: track 28px gives radius 14, inset 2, knob radius 12.
        float knobRadius = radius - Math.max(1f, trackHeight / 14f);
        // Placing the centre one track-radius from the end makes the knob concentric with the
        // rounded end cap.
        float cx = opened ? track.right - radius : track.left + radius;
        paint.setColor(KNOB_COLOR);
        canvas.drawCircle(cx, track.centerY(), knobRadius, paint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
