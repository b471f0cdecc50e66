/*
 * Draws the picture through three matrices: baseMatrix fits it into the view, suppMatrix holds the
 * user's zoom and pan, and displayMatrix, their product, is what the view shows. Pinch and drag
 * gestures change suppMatrix, and each change runs applyMatrix, which keeps the picture against
 * the view's edges and passes the result to setImageMatrix. A new drawable resets the zoom; a new
 * drawable or view size recomputes the fit through fitBase.
 */
package com.belrero.widget.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view for looking at a large picture: the picture is fitted into the view and centred,
 * can be pinched to zoom (up to MAX_ZOOM times the fitted size) and dragged while zoomed.
 */
public class ImageViewTouchBase extends ImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan on top of the fit; its scale is the zoom factor, 1 at the fitted size.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with setImageMatrix instead of its own
        // scaling.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getZoom() * detector.getScaleFactor();
                // The new zoom is clamped to 1..MAX_ZOOM and turned into a relative factor about
                // the pinch centre; e.g. zoom 3.5 and a gesture factor of 1.5 give 5.25, clamped
                // to 4, so the matrix scales by 4/3.5.
                scale = Math.max(1f, Math.min(MAX_ZOOM, scale));
                float factor = scale / getZoom();
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX/Y point opposite to the finger's movement, hence the minus;
                // applyMatrix then pulls the picture back if it would leave a gap.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's own constructor sets android:src before these fields exist.
        if (suppMatrix != null) {
            suppMatrix.reset();
            fitBase();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBase();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable, touches get ImageView's default handling.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        // Drags are ignored while a pinch is in progress so the two gestures do not both move the
        // picture.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private float getZoom() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Zoom is read from the x scale alone; suppMatrix only ever gets equal x and y factors
        // from postScale, and translations leave the scale unchanged.
        return values[Matrix.MSCALE_X];
    }

    /** Fits the picture into the view, keeping its proportions, and centres it. */
    private void fitBase() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Without a drawable, a laid-out view or a known intrinsic size, the base stays identity
        // and the picture is drawn at its own size.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the zoomed picture over the view (centred where it is smaller) and shows it. */
    private void applyMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            displayMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            // Per axis: a picture no larger than the view is centred; a larger one is shifted so
            // no gap shows, e.g. in a 1000 px view a 1500 px wide picture at left 100 moves by
            // -100.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The correction goes into suppMatrix too, so the next gesture starts from the clamped
            // position.
            suppMatrix.postTranslate(dx, dy);
            displayMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(displayMatrix);
    }
}
