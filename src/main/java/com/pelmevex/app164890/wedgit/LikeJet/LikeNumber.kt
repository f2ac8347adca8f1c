/*
 * Draws a whole number as a row of digit images, one bitmap per decimal digit, placed left to
 * right with no gap. The constructor decodes all ten digit bitmaps once. setNumber stores the
 * value and triggers both a redraw and a re-measure. onMeasure sizes the view to the summed digit
 * widths and the tallest digit, and onDraw places each digit after the combined width of the
 * digits before it. Only the characters 0–9 map to an image, so the value is expected to be zero
 * or positive.
 */
package com.pelmevex.app164890.wedgit.LikeJet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevex.app164890.R

class LikeNumber : AppCompatImageView {
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Index n holds the decoded image for digit n, filled by the constructor in the same order as
     * digitResIds.
     */
    private var digitBitmaps = arrayOfNulls<Bitmap>(10)
    private var digitResIds = arrayOf(
        R.mipmap.icon_like_num_0, R.mipmap.icon_like_num_1, R.mipmap.icon_like_num_2,
        R.mipmap.icon_like_num_3, R.mipmap.icon_like_num_4, R.mipmap.icon_like_num_5,
        R.mipmap.icon_like_num_6, R.mipmap.icon_like_num_7, R.mipmap.icon_like_num_8,
        R.mipmap.icon_like_num_9
    )

    private var number: Int = 0

    /**
     * requestLayout is needed as well as invalidate because the width depends on the digit count,
     * e.g. going from 9 to 10 adds a second image.
     */
    fun setNumber(num: Int) {
        number = num
        invalidate()
        requestLayout()
    }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // i advances in step with digitResIds, so the image for digit n lands at index n.
        var i = 0
        for (resId in digitResIds) {
            digitBitmaps[i++] = BitmapFactory.decodeResource(context.resources, resId)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val numStr = number.toString()
        var index = 0
        for (c in numStr) {
            var offsetX = 0f
            val perCharInt = c.toString().toInt()
            val bitmap = digitBitmaps[perCharInt]
            var idx = 1
            // The x offset is rebuilt from scratch for each character by summing the widths of all
            // earlier characters; for "305" the 5 is drawn at width(3) + width(0).
            while (idx <= index) {
                val beforeInt = numStr[idx - 1].toString().toInt()
                offsetX += digitBitmaps[beforeInt]!!.width
                idx++
            }
            bitmap?.let { bitmap ->
                canvas.drawBitmap(bitmap, offsetX, 0f, paint)
            }
            index++
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size from super is replaced below and the measure specs are ignored, so the view
        // always asks for exactly the size of its digits.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val msg = number.toString()
        var totalWidth = 0
        var maxHeight = 0
        for (i in 0 until msg.length) {
            val perCharInt = msg[i].toString().toInt()
            val bitmap = digitBitmaps[perCharInt]
            bitmap?.let {
                val bmpHeight = bitmap.height
                if (bmpHeight > maxHeight) maxHeight = bmpHeight
                val bmpWidth = bitmap.width
                totalWidth += bmpWidth
            }
        }

        // For number 0 this is the width and height of the single zero image.
        setMeasuredDimension(totalWidth, maxHeight)
    }
}
