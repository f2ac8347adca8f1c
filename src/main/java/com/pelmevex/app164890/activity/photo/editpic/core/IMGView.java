/*
 * Shows a picture scaled to fit and centered in the view, and lets touches add strokes or drag a
 * clip frame. Touch points go through the inverse of the fit matrix, so strokes, the clip frame
 * and stroke widths are all in picture pixels. onDraw applies the forward matrix and draws mosaic
 * strokes below doodle strokes. Mosaic strokes paint with a shader over a cached,
 * scaled-down-then-up copy of the current picture, and those copies are dropped whenever the
 * picture is replaced. doClip and rotate first render the strokes into a fresh bitmap and install
 * it, then clear both stroke lists and report the new undo state.
 */
package com.pelmevex.app164890.activity.photo.editpic.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture editor: doodle strokes in the pen color, mosaic strokes (pixel blocks or blur), a clip
 * frame, quarter turns and undo. Strokes are kept in picture coordinates; clip and rotate first
 * burn the strokes into the picture, so they can no longer be undone one by one.
 */
public class IMGView extends View {

    /**
     * Divisor for the pixel mosaic. The picture is shrunk to 1/24 without filtering and blown back
     * up, which gives blocks about 24 picture pixels wide.
     */
    private static final int MOSAIC_BLOCK = 24;
    /**
     * Divisor for the blur look. Both scalings are filtered, so a 1/12 copy scaled back up comes
     * out smoothed instead of blocky.
     */
    private static final int BLUR_FACTOR = 12;

    /**
     * The bitmap passed to setImageBitmap, kept for restoreOriginal. image is the current picture,
     * which may be clipped or turned.
     */
    private Bitmap original;
    private Bitmap image;
    /**
     * Full-size mosaic sources, one per style, built only when first needed. Null means not yet
     * built for the current image.
     */
    private Bitmap pixelMosaic;
    private Bitmap blurMosaic;

    private IMGMode mode = IMGMode.NONE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private int penColor = Color.WHITE;
    /**
     * Set once a clip or turn has baked strokes in, so isEdited stays true after the stroke lists
     * are emptied.
     */
    private boolean transformed;

    private final List<Stroke> doodles = new ArrayList<>();
    private final List<Stroke> mosaics = new ArrayList<>();
    /**
     * The stroke being drawn between ACTION_DOWN and ACTION_UP. It is in neither list until the
     * finger lifts.
     */
    private Stroke current;

    /**
     * matrix maps picture pixels to view pixels and inverse maps touches back. Both are identity
     * until the view has a size and a picture.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    /**
     * Kept in picture pixels, so it is unaffected by view resizes.
     */
    private final RectF clipRect = new RectF();
    /**
     * -1 means no handle. 0 to 3 are the corners top-left, top-right, bottom-left and
     * bottom-right, and 4 moves the whole frame.
     */
    private int clipHandle = -1;
    /**
     * Last touch point in picture pixels, shared by stroke smoothing and frame dragging.
     */
    private float lastX;
    private float lastY;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private DoodleListeners.DoodleMaskListener listener;

    /**
     * A null style marks a doodle stroke drawn in color. A non-null style marks a mosaic stroke,
     * whose color is unused. Width is in picture pixels.
     */
    private static class Stroke {
        final Path path = new Path();
        int color;
        MskStyleMode style;
        float width;
    }

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // Translucent black laid over the picture outside the clip frame.
        shadePaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
    }

    public void setDoodleMaskListener(DoodleListeners.DoodleMaskListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a new editing session. Both stroke lists and the transformed flag are cleared, so
     * isEdited becomes false and both undo states are reported as off.
     */
    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        setImage(bitmap);
        doodles.clear();
        mosaics.clear();
        transformed = false;
        notifyUndoState();
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
        // Entering clip mode always starts from a frame covering the whole picture.
        if (mode == IMGMode.CLIP) {
            resetClipRect();
        }
        invalidate();
    }

    /**
     * Read at ACTION_DOWN, so it only colors strokes started afterwards.
     */
    public void setPenColor(int color) {
        penColor = color;
    }

    /**
     * The style is stored before the mode change so later strokes pick it up. Each mosaic stroke
     * copies the style at ACTION_DOWN, so earlier strokes keep theirs.
     */
    public void setMosaicStyle(IMGMode mode, MskStyleMode style) {
        mosaicStyle = style;
        setMode(mode);
    }

    /**
     * Removes the newest doodle only; mosaic strokes have their own stack. Does nothing on an
     * empty list, including after a clip or turn has baked the strokes in.
     */
    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            doodles.remove(doodles.size() - 1);
            notifyUndoState();
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            notifyUndoState();
            invalidate();
        }
    }

    public void cancelClip() {
        resetClipRect();
        invalidate();
    }

    /**
     * Cuts the picture to the clip frame.
     */
    public void doClip() {
        if (image == null) {
            return;
        }
        // Strokes are rendered first because they are in the old picture's coordinates and would
        // land in the wrong place on the new picture.
        Bitmap baked = getResultBitmap();
        Rect rect = new Rect();
        // Rounds the frame to whole pixels and trims it to the picture. If nothing is left, the
        // picture is unchanged and no strokes are baked. E.g. left 10.4 and right 300.6 round to
        // 10 and 301, a 291-pixel-wide crop.
        clipRect.round(rect);
        if (!rect.intersect(0, 0, baked.getWidth(), baked.getHeight()) || rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        setImage(Bitmap.createBitmap(baked, rect.left, rect.top, rect.width(), rect.height()));
        // Clears the strokes now rendered into the new picture, so they are not drawn a second
        // time at their old coordinates.
        burnStrokes();
    }

    /**
     * Turns the picture a quarter turn clockwise.
     */
    public void rotate() {
        if (image == null) {
            return;
        }
        Bitmap baked = getResultBitmap();
        Matrix turn = new Matrix();
        // E.g. a 400 x 300 result becomes a 300 x 400 picture. createBitmap places the rotated
        // bounds at the origin, so no offset is needed.
        turn.postRotate(90);
        setImage(Bitmap.createBitmap(baked, 0, 0, baked.getWidth(), baked.getHeight(), turn, true));
        burnStrokes();
    }

    /**
     * Drops every edit and shows the picture as it was loaded.
     */
    public void restoreOriginal() {
        if (original == null) {
            return;
        }
        // Reuses the load path, so strokes, the transformed flag and the mosaic caches are all
        // reset too.
        setImageBitmap(original);
    }

    /**
     * Whether anything was drawn, clipped or turned since the picture was loaded.
     */
    public boolean isEdited() {
        return transformed || !doodles.isEmpty() || !mosaics.isEmpty();
    }

    /**
     * The picture with all strokes drawn in, at the picture's own size.
     */
    public Bitmap getResultBitmap() {
        if (image == null) {
            return null;
        }
        // Creates a new bitmap on each call, drawn without the view matrix, so it has the
        // picture's size and not the view's.
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(image, 0, 0, bitmapPaint);
        drawStrokes(canvas);
        return result;
    }

    private void setImage(Bitmap bitmap) {
        image = bitmap;
        // The mosaic sources are copies of the old picture and must be rebuilt from the new one.
        pixelMosaic = null;
        blurMosaic = null;
        resetClipRect();
        // Before the first layout the view has no size and the matrix stays identity;
        // onSizeChanged recomputes it.
        updateMatrix();
        invalidate();
    }

    private void burnStrokes() {
        doodles.clear();
        mosaics.clear();
        transformed = true;
        notifyUndoState();
    }

    private void resetClipRect() {
        if (image != null) {
            clipRect.set(0, 0, image.getWidth(), image.getHeight());
        } else {
            clipRect.setEmpty();
        }
    }

    private void notifyUndoState() {
        if (listener != null) {
            listener.onCancelChanged(!doodles.isEmpty());
            listener.onMaskBackChanged(!mosaics.isEmpty());
        }
    }

    private void updateMatrix() {
        matrix.reset();
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            inverse.reset();
            return;
        }
        // The smaller ratio keeps the whole picture visible. E.g. a 1080 x 1920 view and a 4000 x
        // 3000 picture give scale 0.27. The picture becomes 1080 x 810, so dx = 0 and dy = (1920 -
        // 810) / 2 = 555.
        float scale = Math.min((float) getWidth() / image.getWidth(), (float) getHeight() / image.getHeight());
        float dx = (getWidth() - image.getWidth() * scale) / 2f;
        float dy = (getHeight() - image.getHeight() * scale) / 2f;
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        matrix.invert(inverse);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private Bitmap mosaicBitmap(MskStyleMode style) {
        if (style == MskStyleMode.BLUR) {
            if (blurMosaic == null) {
                blurMosaic = scaleDownUp(BLUR_FACTOR, true);
            }
            return blurMosaic;
        }
        if (pixelMosaic == null) {
            pixelMosaic = scaleDownUp(MOSAIC_BLOCK, false);
        }
        return pixelMosaic;
    }

    private Bitmap scaleDownUp(int factor, boolean filter) {
        int w = image.getWidth();
        int h = image.getHeight();
        // Math.max keeps at least one pixel on each side, so pictures smaller than the divisor
        // still scale. E.g. 1200 x 800 with divisor 24 shrinks to 50 x 33.
        Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, w / factor), Math.max(1, h / factor), filter);
        return Bitmap.createScaledBitmap(small, w, h, filter);
    }

    private void drawStrokes(Canvas canvas) {
        // Mosaic strokes are drawn first and doodles on top. The live stroke goes at the end of
        // its own layer, so it stacks as it will once added.
        for (Stroke stroke : mosaics) {
            drawStroke(canvas, stroke);
        }
        if (current != null && current.style != null) {
            drawStroke(canvas, current);
        }
        for (Stroke stroke : doodles) {
            drawStroke(canvas, stroke);
        }
        if (current != null && current.style == null) {
            drawStroke(canvas, current);
        }
    }

    private void drawStroke(Canvas canvas, Stroke stroke) {
        strokePaint.setStrokeWidth(stroke.width);
        if (stroke.style != null) {
            // The mosaic source has the picture's size and the canvas is in picture pixels, so the
            // shader lines up pixel for pixel with the picture beneath.
            strokePaint.setShader(new BitmapShader(mosaicBitmap(stroke.style), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The shader supplies the color, and the opaque paint color keeps the paint alpha at
            // full.
            strokePaint.setColor(Color.BLACK);
        } else {
            strokePaint.setShader(null);
            strokePaint.setColor(stroke.color);
        }
        canvas.drawPath(stroke.path, strokePaint);
        strokePaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        // Picture and strokes are drawn under the matrix. The shade and frame below are drawn
        // afterwards in view pixels.
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(image, 0, 0, bitmapPaint);
        drawStrokes(canvas);
        canvas.restore();
        if (mode == IMGMode.CLIP) {
            RectF frame = new RectF();
            matrix.mapRect(frame, clipRect);
            // Draws four bands around the mapped frame: full width above and below, then left and
            // right between its top and bottom, so no area is shaded twice.
            canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
            framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            canvas.drawRect(frame, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null || mode == IMGMode.NONE) {
            return super.onTouchEvent(event);
        }
        // Touch points are converted to picture pixels before any use.
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        float x = point[0];
        float y = point[1];
        if (mode == IMGMode.CLIP) {
            return onClipTouch(event, x, y);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke();
                if (mode == IMGMode.MOSAIC) {
                    current.style = mosaicStyle;
                    // Widths scale with the picture's longer side. For 4000 pixels, a mosaic
                    // stroke is about 267 and a pen stroke 50. The pen never gets thinner than 4.
                    current.width = Math.max(image.getWidth(), image.getHeight()) / 15f;
                } else {
                    current.color = penColor;
                    current.width = Math.max(4f, Math.max(image.getWidth(), image.getHeight()) / 80f);
                }
                current.path.moveTo(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // The previous point is the control point and the midpoint to the new point is
                    // the end, which smooths the jagged touch samples into a curve.
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    // Ends the curve at the lift point, then files the stroke by its style.
                    current.path.lineTo(x, y);
                    if (current.style != null) {
                        mosaics.add(current);
                    } else {
                        doodles.add(current);
                    }
                    current = null;
                    notifyUndoState();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture leaves no stroke and no undo change.
                current = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * Drags the corner nearest to the finger, or moves the whole frame when the touch starts
     * inside it away from the corners. The frame stays inside the picture.
     */
    private boolean onClipTouch(MotionEvent event, float x, float y) {
        // View pixels per picture pixel. The 32 dp touch radius is divided by it to get picture
        // pixels. E.g. density 3 and scale 0.27 give about 356 picture pixels.
        float scale = matrix.mapRadius(1f);
        float slop = 32 * getResources().getDisplayMetrics().density / (scale == 0 ? 1 : scale);
        // The frame can't shrink below the touch radius on either axis, which keeps opposite
        // corners apart.
        float minSize = slop;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clipHandle = -1;
                float[][] corners = {{clipRect.left, clipRect.top}, {clipRect.right, clipRect.top},
                        {clipRect.left, clipRect.bottom}, {clipRect.right, clipRect.bottom}};
                for (int i = 0; i < corners.length; i++) {
                    // The first corner within the radius on both axes wins, in handle-number
                    // order.
                    if (Math.abs(corners[i][0] - x) < slop && Math.abs(corners[i][1] - y) < slop) {
                        clipHandle = i;
                        break;
                    }
                }
                if (clipHandle == -1 && clipRect.contains(x, y)) {
                    clipHandle = 4;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float w = image.getWidth();
                float h = image.getHeight();
                if (clipHandle == 4) {
                    // The step is clamped so the frame stops at the picture's edges while keeping
                    // its size.
                    float dx = Math.max(-clipRect.left, Math.min(x - lastX, w - clipRect.right));
                    float dy = Math.max(-clipRect.top, Math.min(y - lastY, h - clipRect.bottom));
                    clipRect.offset(dx, dy);
                } else if (clipHandle >= 0) {
                    // The corner follows the finger, clamped into the picture. Each moved edge
                    // keeps minSize from the opposite edge, so the frame can't flip.
                    float cx = Math.max(0, Math.min(x, w));
                    float cy = Math.max(0, Math.min(y, h));
                    if (clipHandle == 0 || clipHandle == 2) {
                        clipRect.left = Math.min(cx, clipRect.right - minSize);
                    } else {
                        clipRect.right = Math.max(cx, clipRect.left + minSize);
                    }
                    if (clipHandle == 0 || clipHandle == 1) {
                        clipRect.top = Math.min(cy, clipRect.bottom - minSize);
                    } else {
                        clipRect.bottom = Math.max(cy, clipRect.top + minSize);
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Lift, cancel and any other action end the drag.
                clipHandle = -1;
                return true;
        }
    }
}
