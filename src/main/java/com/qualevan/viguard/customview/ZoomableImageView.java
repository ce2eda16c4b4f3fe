package com.qualevan.viguard.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with pinch, drag and double-tap zoom. Zoom 1 is the whole image fitted to the view.
 * Once zoomed, the view switches to ScaleType.MATRIX and keeps the zoom in the image matrix, so
 * getImageMatrix always maps image pixels to what is drawn.
 */
public class ZoomableImageView extends AppCompatImageView {

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 3f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private GestureDetector.OnDoubleTapListener mDoubleTapListener;
    private boolean mIsScaleTopLeft;
    /**
     * A multiple of the fit scale, held between MIN_ZOOM and MAX_ZOOM.
     */
    private float mZoom = MIN_ZOOM;
    // Where the image's top-left corner is drawn, in view pixels.
    private float mTransX, mTransY;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so multiplying makes
                // the zoom cumulative.
                zoomAround(mZoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the previous position minus the new one, so subtracting moves
                // the image with the finger.
                mTransX -= distanceX;
                mTransY -= distanceY;
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps are consumed only when a listener takes them.
                return mDoubleTapListener != null && mDoubleTapListener.onSingleTapConfirmed(e);
            }

            /**
             * The listener gets the double tap first; if it does not take it, the view zooms to
             * the maximum at the tap, or back to the minimum when already zoomed in.
             */
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mDoubleTapListener != null && mDoubleTapListener.onDoubleTap(e)) {
                    return true;
                }
                zoomAround(mZoom > MIN_ZOOM ? MIN_ZOOM : MAX_ZOOM, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return mDoubleTapListener != null && mDoubleTapListener.onDoubleTapEvent(e);
            }
        });
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        mDoubleTapListener = listener;
    }

    /**
     * When the image is narrower or shorter than the view, true keeps it at the left or top
     * edge (as FIT_START draws it); false centres it.
     */
    public void setIsScaleTopLeft(boolean isScaleTopLeft) {
        mIsScaleTopLeft = isScaleTopLeft;
    }

    public float getMinZoom() {
        return MIN_ZOOM;
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    /**
     * Zooms so that the point at focusX, focusY (fractions of the image width and height, 0.5
     * is the middle) sits in the centre of the view, as far as the image edges allow.
     */
    public void setZoom(float scale, float focusX, float focusY) {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // A request for 5 is held to 3.
        mZoom = Math.max(MIN_ZOOM, Math.min(scale, MAX_ZOOM));
        float s = baseScale() * mZoom;
        // Example: in a 1000 px view, a 500 px image at base 2 and zoom 1.5 gives s 3, and focus
        // 0.5 gives 500 - 750 = -250.
        mTransX = getWidth() / 2f - focusX * d.getIntrinsicWidth() * s;
        mTransY = getHeight() / 2f - focusY * d.getIntrinsicHeight() * s;
        applyMatrix();
    }

    /**
     * A new image starts again at the minimum zoom, drawn at the top-left as FIT_START does.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mZoom = MIN_ZOOM;
        mTransX = mTransY = 0;
        // Until the first zoom, the scale type set in layout draws the image, so the matrix is
        // reapplied only once this view has taken over.
        if (getScaleType() == ScaleType.MATRIX) {
            applyMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the base scale, so the matrix is rebuilt for it.
        if (getScaleType() == ScaleType.MATRIX) {
            applyMatrix();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so a pinch and a drag can run together. Returning true
        // keeps the later events of the gesture coming here.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Changes the zoom while the image point under the view point px, py stays where it is.
     */
    private void zoomAround(float zoom, float px, float py) {
        float newZoom = Math.max(MIN_ZOOM, Math.min(zoom, MAX_ZOOM));
        // mZoom is never below 1, so this never divides by zero.
        float factor = newZoom / mZoom;
        // The image's distance from px scales by factor. Example: going from zoom 1 to 2 around px
        // 100 with mTransX 0 gives 100 - 100 * 2 = -100.
        mTransX = px - (px - mTransX) * factor;
        mTransY = py - (py - mTransY) * factor;
        mZoom = newZoom;
        applyMatrix();
    }

    // The scale at which the whole image fits the view, the same one FIT_START uses.
    private float baseScale() {
        // Called only after a null drawable has been ruled out.
        Drawable d = getDrawable();
        return Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
    }

    /**
     * Keeps the image covering the view on each axis where it is larger than the view, and at
     * the top-left (or centred) where it is smaller, then sets the matrix.
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        // Before layout the size is zero and the base scale would be 0, so nothing is set yet.
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float s = baseScale() * mZoom;
        mTransX = clamp(mTransX, getWidth(), d.getIntrinsicWidth() * s);
        mTransY = clamp(mTransY, getHeight(), d.getIntrinsicHeight() * s);
        mMatrix.setScale(s, s);
        mMatrix.postTranslate(mTransX, mTransY);
        // From the first apply on, this class draws through the matrix, not the layout's scale
        // type.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(mMatrix);
    }

    private float clamp(float trans, float viewSize, float imageSize) {
        if (imageSize <= viewSize) {
            // Example: a 600 px image in a 1000 px view sits at 0, or at 200 when centred.
            return mIsScaleTopLeft ? 0 : (viewSize - imageSize) / 2;
        }
        // The range is viewSize - imageSize to 0. A 1500 px image in a 1000 px view gets -500..0,
        // so no gap shows at either edge.
        return Math.max(viewSize - imageSize, Math.min(trans, 0));
    }
}
