/*
 * Draws the picture through drawMatrix, which is baseMatrix (fit and centre in the view, redone on
 * each new drawable or size change) followed by zoomMatrix (the user's pinch, double-tap and
 * drag). Every gesture changes zoomMatrix and then calls applyMatrix, which clamps the result
 * against the view edges and sets it on the view. Each touch event first decides whether the
 * parent may intercept, then feeds both detectors. loadImage clears the zoom before Glide sets the
 * new drawable.
 */
package com.pelmevex.app164890.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import f1.OnFileReadyListener;
import f1.OnTapListener;
import u4.OnOutsideTapListener;

/**
 * Full-screen picture that can be pinched or double-tapped to zoom (1x to 4x) and dragged while
 * zoomed. A single tap is reported to the tap listener. While the picture can still move
 * sideways, the pager around it is kept from taking the drag.
 */
public class PhotoImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /**
     * The fit-to-view transform from updateBaseMatrix; it stays identity while there is no
     * drawable or no view size.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan, in view coordinates; only uniform scales and translations are
     * applied to it, so its X scale is the zoom level.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Base followed by zoom: the matrix the view draws with, also used to map the picture's bounds
     * for taps and pan checks.
     */
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnTapListener onTapListener;
    private OnOutsideTapListener outsideTapListener;
    private OnFileReadyListener onFileReadyListener;
    private OnImageLongClickListener longClickListener;

    /** Told when the picture is pressed long. */
    public interface OnImageLongClickListener {
        void onImageLongClick();
    }

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // Clamps the new zoom to 1..4 and rescales the step to reach it; for example, at
                // 3.5x with a factor of 1.5 the target 5.25 becomes 4, so the applied factor is 4
                // / 3.5, about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Drawable drawable = getDrawable();
                // The picture's bounds in view coordinates; with no drawable the rect is empty,
                // and an empty RectF contains no point, so every tap then counts as outside.
                RectF shown = new RectF(0, 0, drawable == null ? 0 : drawable.getIntrinsicWidth(), drawable == null ? 0 : drawable.getIntrinsicHeight());
                drawMatrix.mapRect(shown);
                // An outside tap goes only to the outside listener when one is set; without one,
                // it falls through to the tap listener like an inside tap.
                if (outsideTapListener != null && !shown.contains(e.getX(), e.getY())) {
                    outsideTapListener.onOutsideTap(PhotoImageView.this);
                } else if (onTapListener != null) {
                    onTapListener.onTap();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onImageLongClick();
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x goes back to the fitted view; at 1x it zooms to 2.5x around
                // the tap point.
                if (currentScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentScale() > 1f) {
                    // The distances are how far the finger moved since the last event, hence the
                    // negation; applyMatrix then pulls the picture back inside the edges.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    public void setOutsidePhotoTapListener(OnOutsideTapListener listener) {
        this.outsideTapListener = listener;
    }

    public void setOnFileReadyListener(OnFileReadyListener listener) {
        this.onFileReadyListener = listener;
    }

    public void setOnImageLongClickListener(OnImageLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Loads a local path or a url; the file-ready listener hears when it has loaded.
     */
    public void loadImage(final String path) {
        // Starts the new picture unzoomed; Glide then sets the drawable through setImageDrawable,
        // which refits baseMatrix.
        zoomMatrix.reset();
        Glide.with(this).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (onFileReadyListener != null) {
                    onFileReadyListener.onFileReady(new File(path), path);
                }
                // Returning false lets Glide go on and put the drawable into this view.
                return false;
            }
        }).into(this);
    }

    /** Shows a downloaded original in place of the preview. */
    public void loadDownloadedImage(String path, boolean keepZoom) {
        loadImage(path);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /**
     * Fits the picture inside the view, centred.
     */
    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Needs a drawable with a size and a laid-out view, or baseMatrix stays identity. CENTER
        // scales to fit while keeping the aspect ratio: a 2000x1000 picture in a 1000x1500 view is
        // halved to 1000x500 and moved down 500 px.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Reads only the zoom part, not the base, so 1 means fitted whatever the picture's size.
     */
    private float currentScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the zoomed picture covering the view where it is larger than the view, and centred
     * where it is smaller.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Builds the matrix once to find where the picture lands, folds the edge correction
            // into zoomMatrix so the next gesture starts from the corrected spot, then rebuilds
            // drawMatrix with it.
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            zoomMatrix.postTranslate(correction(rect.left, rect.right, getWidth()), correction(rect.top, rect.bottom, getHeight()));
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
        } else {
            drawMatrix.reset();
        }
        setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift along one axis. A span no larger than the view is centred: 100..700 in a
     * width of 1000 is 600 long, so the shift is (1000 - 600) / 2 - 100 = 100, giving 200..800. A
     * larger span is pulled only when a gap opens: a start at 50 shifts by -50, an end at 950
     * shifts by 50, and otherwise the shift is 0.
     */
    private static float correction(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    private boolean canPanHorizontally() {
        Drawable drawable = getDrawable();
        if (drawable == null || currentScale() <= 1f) {
            return false;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        // One pixel of slack keeps rounding error from counting as room to pan when the picture
        // just fills the width.
        return rect.left < -1 || rect.right > getWidth() + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            // The parent is kept from intercepting whenever the zoomed picture is wider than the
            // view, or while two or more fingers are down, so pinches and pans stay here;
            // otherwise a sideways swipe can go to the pager.
            getParent().requestDisallowInterceptTouchEvent(canPanHorizontally() || event.getPointerCount() > 1);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so the detectors see the whole gesture, including later moves
        // and the up event.
        return true;
    }
}
