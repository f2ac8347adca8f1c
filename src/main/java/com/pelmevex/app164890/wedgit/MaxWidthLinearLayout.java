/*
 * LinearLayout that caps its own measured width at maxWidth before normal measuring. A maxWidth of
 * 0, the default, turns the cap off. Otherwise onMeasure rewrites the width MeasureSpec and hands
 * it to LinearLayout. screenWidth is read once in the constructor so setMaxWidthPercent can turn a
 * fraction into pixels.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.widget.LinearLayout;

import com.wangjing.utilslibrary.DensityUtils;

public class MaxWidthLinearLayout extends LinearLayout {
    public int maxWidth;              //线性布局最大宽度
    public int screenWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        screenWidth = DensityUtils.getScreenWidth(context);
    }



    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero means no limit, so the incoming specs pass through unchanged.
        if(maxWidth==0){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int measureMode = MeasureSpec.getMode(widthMeasureSpec);
            int measureSize = MeasureSpec.getSize(widthMeasureSpec);
            if (measureMode == MeasureSpec.EXACTLY) {
                if(measureSize>maxWidth){
                    measureSize=maxWidth;
                }

            }
            // With no parent limit, the width becomes an upper bound of maxWidth. The AT_MOST
            // check below then compares equal sizes and keeps it.
            if (measureMode == MeasureSpec.UNSPECIFIED) {
                measureSize=maxWidth;
                measureMode=MeasureSpec.AT_MOST;
            }
            if (measureMode == MeasureSpec.AT_MOST) {

                if (measureSize > maxWidth) {

                    measureSize = maxWidth;
                }
            }
            // EXACTLY and AT_MOST keep their mode and only the size is clamped, e.g. EXACTLY 1080 with maxWidth 720
            // becomes EXACTLY 720; UNSPECIFIED becomes AT_MOST maxWidth.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(measureSize,measureMode);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }


    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * For example, a 1080 px screen and 0.8 give 864 px; the cast truncates. Like setMaxWidth,
     * this only takes effect on the next measure pass.
     */
    public void setMaxWidthPercent(float maxWidthPercent) {
        this.maxWidth = (int) (screenWidth * maxWidthPercent);
    }
}
