/*
 * Shows a drawable through a product of two matrices. baseMatrix fits the image to the padded
 * view, and userMatrix adds the user's zoom and drag; applyMatrix multiplies them into drawMatrix.
 * Pinches go to zoom, drags and double taps change userMatrix, and each change passes through
 * fixBoundsAndApply to keep the image in place. A new drawable or a new size calls resetMatrix,
 * which drops the user's zoom and refits the image.
 */
package com.yq.chain.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * ImageView for looking at a photo: the image starts fitted to the view, two fingers zoom it (up
 * to four times), one finger drags a zoomed image, and a double tap zooms in or back out. While
 * the image is zoomed the parent (e.g. a ViewPager) is kept from taking the drag.
 */
public class PinchImageView extends ImageView {

    /**
     * Both limits are relative to the fitted image: 1 is the fitted size and 4 is four times it.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** Fits the drawable into the view (fit center). */
    private Matrix baseMatrix;
    /** The user's zoom and drag on top of baseMatrix. */
    private Matrix userMatrix;
    /**
     * Reused on every change so that no new matrix is allocated per touch event; setImageMatrix
     * receives this instance.
     */
    private Matrix drawMatrix;
    private float[] values;
    private RectF rect;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseMatrix = new Matrix();
        userMatrix = new Matrix();
        drawMatrix = new Matrix();
        values = new float[9];
        rect = new RectF();
        // The scale type is set through super once, because the matrix here is the only thing that
        // places the image.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the last scale event, so the zoom builds up as a
                // product over the pinch.
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report scrolls and taps for
                // this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A drag moves the image only when it is zoomed in; at the fitted size the parent
                // may take the drag.
                if (getScale() > 1f) {
                    // The distance is the old point minus the new one, so it is negated to move
                    // the image with the finger.
                    userMatrix.postTranslate(-distanceX, -distanceY);
                    fixBoundsAndApply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin covers rounding; an image zoomed back to about 1 counts as not
                // zoomed, so the tap zooms in.
                if (getScale() > 1.01f) {
                    userMatrix.reset();
                    fixBoundsAndApply();
                } else {
                    // From the fitted scale 1 this gives scale 2, centred on the tapped point.
                    zoom(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap comes only once no second tap follows, so a double tap
                // never fires a click.
                performClick();
                return true;
            }
        });
        // The constructor resets the matrix only now, after its fields exist, because any image
        // set earlier skipped it.
        resetMatrix();
    }

    /**
     * The view always draws through its own matrix; other scale types are ignored.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image always starts at the fitted size with no zoom.
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so the base matrix is rebuilt and the user's zoom is
        // dropped.
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees every event; the gesture detector is skipped during a pinch so
        // that a pinch does not also drag.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        if (parent != null) {
            // The parent is kept out while the image is zoomed or two fingers are down, and is let
            // back in on up or cancel.
            boolean keep = getScale() > 1.01f || event.getPointerCount() > 1;
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                keep = false;
            }
            parent.requestDisallowInterceptTouchEvent(keep);
        }
        return true;
    }

    /**
     * Current zoom of the user's matrix; 1 is the fitted image.
     */
    private float getScale() {
        if (userMatrix == null) {
            return 1f;
        }
        userMatrix.getValues(values);
        // userMatrix only ever gets equal x and y scaling and translations, so MSCALE_X is its
        // whole scale.
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = scale * factor;
        // Clamping example: at scale 3 a factor of 2 would give 6, so the factor becomes 4/3 and
        // the scale ends at 4. At scale 1.2 a factor of 0.5 becomes 1/1.2, ending at 1.
        if (target > MAX_SCALE) {
            factor = MAX_SCALE / scale;
        } else if (target < 1f) {
            factor = 1f / scale;
        }
        userMatrix.postScale(factor, factor, focusX, focusY);
        fixBoundsAndApply();
    }

    private void resetMatrix() {
        // Called from ImageView's constructor (android:src) before the fields exist.
        if (userMatrix == null) {
            return;
        }
        userMatrix.reset();
        updateBaseMatrix();
        applyMatrix();
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        // Fit centre example: a 1000x500 image in a 500x500 area is scaled by 0.5 to 500x250 and
        // moved down by 125.
        baseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
                new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
    }

    /**
     * Keeps the zoomed image over the view: an image smaller than the view is centred, a larger
     * one may not be dragged past its edges.
     */
    private void fixBoundsAndApply() {
        Drawable drawable = getDrawable();
        // The image's rectangle on screen comes from the combined matrix. The correction to it is
        // applied to userMatrix, so baseMatrix stays a pure fit.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(userMatrix);
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            userMatrix.postTranslate(offset(rect.left, rect.right, viewWidth), offset(rect.top, rect.bottom, viewHeight));
        }
        applyMatrix();
    }

    /**
     * Returns the shift along one axis. A 200 px span from 100 to 300 in a 500 px view is smaller
     * than the view, so it moves by 50 to sit centred at 150–350. A larger span from −300 to 400
     * leaves a gap at the end, so it moves by 100 to end at 500.
     */
    private float offset(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    /**
     * postConcat applies userMatrix after baseMatrix, so zoom focus points and drag distances are
     * taken in view coordinates.
     */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }
}
