/*
 * updateMatrix recomputes the image matrix whenever the alignment, the view's size or the drawable
 * changes. Calling it from all three entry points keeps the matrix current whichever of them
 * happens last.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that, with ScaleType.MATRIX, scales its picture to fill the width and pins it to
 * the top or the bottom of the view.
 */
public class AlignedImageView extends AppCompatImageView {

    public enum AlignType {
        TOP, BOTTOM
    }

    private AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        // Nothing happens unless the scale type is MATRIX, a drawable is set and the view has a
        // width; onSizeChanged runs this again once layout gives a width.
        if (getScaleType() != ScaleType.MATRIX || drawable == null || getWidth() == 0) {
            return;
        }
        // Matches the picture's width to the view's. A 200px-wide picture in a 600px view gets a
        // scale of 3.0, so its 100px height becomes 300px.
        float scale = (float) getWidth() / drawable.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        if (alignType == AlignType.BOTTOM) {
            // For BOTTOM the scaled picture is shifted so its bottom edge meets the view's. With
            // 300px of picture in a 250px-high view the shift is -50, and the top 50px are cut
            // off. TOP leaves the shift at 0.
            matrix.postTranslate(0, getHeight() - drawable.getIntrinsicHeight() * scale);
        }
        setImageMatrix(matrix);
    }
}
