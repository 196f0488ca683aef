/*
 * Draws a circular progress indicator sized to the smaller of the padded width and height: a full
 * grey ring, a blue arc over progress/max of it, and a block of text lines centred inside. The
 * setters only store a value and call postInvalidate, so they may be called off the UI thread; all
 * geometry is worked out again in onDraw on each frame from the current size and padding.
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
 * Ring-shaped progress bar: a grey ring, the share progress/max of it drawn in blue clockwise
 * from the top, and up to three centred lines of text inside the ring.
 */
public class RoundProgressBar extends View {

    private static final int RING_COLOR = 0xFFE6E6E6;
    private static final int PROGRESS_COLOR = 0xFF1E88E5;
    private static final int TEXT_COLOR = 0xFF333333;

    /**
     * One paint serves both the background ring and the progress arc; onDraw sets its colour
     * before each draw, and the arc is drawn second so it covers the grey ring.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bounds of the arc, refilled in onDraw so nothing is allocated per frame.
     */
    private final RectF oval = new RectF();

    private int max = 100;
    private float progress = 0;
    /**
     * setText always stores three entries; onDraw centres the block by this array's length, so a
     * different length would shift every line.
     */
    private String[] lines = new String[]{"", "", ""};

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    /**
     * The three label lines shown inside the ring, top to bottom; null shows nothing.
     */
    public void setText(String line1, String line2, String line3) {
        lines = new String[]{line1, line2, line3};
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the layout leaves the size open, the view asks for 100dp each way; resolveSize
        // keeps it within an AT_MOST limit and yields to an exact size.
        int def = dp(100);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        // Stroke is a fourteenth of the side but at least 4dp; a 280px side gives 20px.
        float stroke = Math.max(dp(4), size / 14f);
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The radius reaches the middle of the stroke, so taking off one stroke keeps the outer
        // edge inside the square: side 280, stroke 20 gives radius 130, outer edge at 140.
        float radius = (size - stroke) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(RING_COLOR);
        canvas.drawCircle(cx, cy, radius, ringPaint);

        // A max of 0 or less draws no arc instead of dividing by zero; progress above max is
        // capped at a full circle and negative progress draws nothing. Progress 25 of 100 sweeps
        // 90 degrees clockwise from -90, the top.
        float ratio = max > 0 ? progress / max : 0;
        if (ratio > 1) {
            ratio = 1;
        }
        if (ratio > 0) {
            ringPaint.setColor(PROGRESS_COLOR);
            canvas.drawArc(oval, -90, 360 * ratio, false, ringPaint);
        }

        // Diameter inside the ring's inner edge; text is 12sp, shrunk to a seventh of this on
        // small rings so three lines fit.
        float inner = 2 * radius - stroke;
        textPaint.setTextSize(Math.min(sp(12), inner / 7f));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = (fm.descent - fm.ascent) * 1.2f;
        // Baseline of the first line: the block is centred on cy, then moved by half of ascent
        // plus descent so the glyphs rather than the baselines are centred; with three lines the
        // middle one sits on cy.
        float first = cy - lineHeight * (lines.length - 1) / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < lines.length; i++) {
            if (lines[i] != null) {
                canvas.drawText(lines[i], cx, first + i * lineHeight, textPaint);
            }
        }
    }

    /**
     * The cast truncates rather than rounds.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
