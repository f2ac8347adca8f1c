/*
 * Builds 350 ms vertical slide animations that show or hide a view over a distance in pixels. Both
 * functions wrap one TranslateAnimation in an AnimationSet with fillAfter set, so the view stays
 * where the animation ends. If building fails they print the stack trace and return null, so
 * callers must handle a null result.
 */
package com.pelmevex.app164890.wedgit.channel

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

/**
 *
 * 动画帮助类
 *
 */
object TranslateAnimHelper {

    const val ENTER_DURATION = 350  // 进入
    const val EXIT_DURATION = 350   // 推出

    /**
     * 进入动画
     * @param animateY 进入的view的高度
     * @return 进入的动画
     */
    fun slideIn(context: Context, animateY: Int): Animation? {
        var tas: AnimationSet? = null
        try {
            tas = AnimationSet(context, null)
            tas.fillAfter = true
            // Starts animateY pixels below its resting place for a positive value and ends at its
            // own position.
            val inAnim = TranslateAnimation(0.0f, 0.0f, animateY.toFloat(), 0.0f)
            inAnim.duration = ENTER_DURATION.toLong()
            tas.addAnimation(inAnim)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return tas
    }

    /**
     * 退出的动画
     * @param animateY 退出的view的高度
     * @return 推出动画
     */
    fun slideOut(context: Context, animateY: Int): Animation? {
        var tas: AnimationSet? = null
        try {
            tas = AnimationSet(context, null)
            tas.fillAfter = true
            // Moves from its own position down by animateY pixels and, with fillAfter, stays
            // there.
            val inAnim = TranslateAnimation(0.0f, 0.0f, 0.0f, animateY.toFloat())
            inAnim.duration = EXIT_DURATION.toLong()
            tas.addAnimation(inAnim)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return tas
    }
}
