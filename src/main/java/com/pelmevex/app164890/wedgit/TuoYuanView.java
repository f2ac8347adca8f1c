/*
 * Fixed-size view that draws a hollow ring in the app's main skin colour. onMeasure ignores the
 * parent's constraints and reports widthDp by heightDp converted to pixels. onDraw strokes a
 * circle with a 4 dp radius at the centre, using a line strokeWidthDp wide.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelmevex.app164890.R;
import com.wangjing.utilslibrary.DensityUtils;

public class TuoYuanView extends View {

    public Context context;

    /**
     * Size fields are in dp and are read in onMeasure, so a change takes effect only on the next
     * measure pass.
     */
    public int widthDp = 11;

    public int heightDp = 11;

    public int strokeWidthDp = 3;

    public Paint paint;

    public TuoYuanView(Context context) {
        super(context);
        setContext(context);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context,R.color.qf_skin_color_main));
        paint.setStyle(Paint.Style.STROKE);//设置空心
        paint.setStrokeWidth(DensityUtils.dp2px(context,strokeWidthDp));
        // The stroke is centred on the 4 dp radius, so with 3 dp it spans 2.5 to 5.5 dp from the
        // centre, exactly filling the 11 dp box.
        canvas.drawCircle(getWidth() / 2,getHeight() / 2,DensityUtils.dp2px(context,4.0f),paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // This overrides whatever super measured, so layout width and height settings have no
        // effect.
        setMeasuredDimension(DensityUtils.dp2px(context,widthDp),DensityUtils.dp2px(context,heightDp));
    }

    public TuoYuanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public TuoYuanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }
}
