/*
 * Collects a four-digit numeric code in four square input boxes laid out in a row. Each box has
 * its own TextWatcher. Whichever box receives a character, the first character is stored in digits
 * at currentIndex. All boxes are then rewritten from digits with their watchers detached, so the
 * rewrite does not re-enter the watcher. When the fourth digit arrives the joined code goes to
 * onInputPasswordSuccess. The delete key clears the last filled slot, and reset returns everything
 * to the empty state.
 */
package com.pelmevex.app164890.wedgit

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import com.pelmevex.app164890.R
import com.wangjing.utilslibrary.DensityUtils
import com.wangjing.utilslibrary.KeyboardUtils

class PasswordGroupView(mContext: Context, attrs: AttributeSet) : LinearLayout(mContext, attrs) {

    private val passwordLength = 4

    /**
     * Count of digits entered so far and the next slot to fill, kept between 0 and passwordLength.
     */
    private var currentIndex = 0
    private var digits = Array<String>(passwordLength) { "" }

    private val editTexts = mutableListOf<EditText>()
    /**
     * watchers[i] belongs to editTexts[i]; the same index is used whenever a box's watcher is
     * detached and reattached.
     */
    private val watchers = mutableListOf<TextWatcher>()

    /**
     * Receives the digits joined in slot order; the default does nothing.
     */
    var onInputPasswordSuccess: ((password: String) -> Unit) = {}

    init {
        orientation = HORIZONTAL
        repeat(passwordLength) { i ->
            // 输入框
            val editText = EditText(mContext)
            editText.setBackgroundResource(R.drawable.bg_corner_4_ededed)
            val longEdge = DensityUtils.dp2px(mContext, 43f)
            val layoutParams = LayoutParams(longEdge, longEdge)
            if (i < passwordLength - 1) { // 不是最后一个，右间距
                layoutParams.rightMargin = DensityUtils.dp2px(mContext, 8f)
            }
            editText.layoutParams = layoutParams
            editText.isCursorVisible = false
            editText.setTextIsSelectable(false)
            editText.isLongClickable = false
            editText.textSize = 17f
            editText.gravity = Gravity.CENTER
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            // TextWatcher
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 记录
                    if (currentIndex < passwordLength) {
                        // Only the first character of the changed box is kept, and it goes to the
                        // next free slot rather than the box typed into, e.g. after entering 1 and
                        // 2, typing into the first box still fills slot 2.
                        digits[currentIndex] = s!!.toString().substring(0, 1)
                        currentIndex++
                    }
                    // 刷新
                    editTexts.forEachIndexed { index, view ->
                        view.removeTextChangedListener(watchers[index])
                        view.setText(digits[index])
                        view.addTextChangedListener(watchers[index])
                    }
                    // 回调
                    if (currentIndex >= passwordLength) {
                        submitPassword()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            }
            watchers.add(watcher)
            editText.addTextChangedListener(watcher)
            // 添加
            editTexts.add(editText)
            addView(editText)
        }
        // The keyboard is requested for the first box 200 ms later through this view's message
        // queue.
        postDelayed({ focusFirstInput() }, 200)
    }

    private fun focusFirstInput() {
        KeyboardUtils.showKeyboard(editTexts[0])
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // A DEL key-down is always consumed, even with nothing to delete, so it never reaches the
        // focused box; key-up and other keys go to super.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (currentIndex >= 1) {
                // The watcher is detached so that clearing the box is not recorded as new input.
                editTexts[currentIndex - 1].removeTextChangedListener(watchers[currentIndex - 1])
                editTexts[currentIndex - 1].setText("")
                digits[currentIndex - 1] = ""
                editTexts[currentIndex - 1].addTextChangedListener(watchers[currentIndex - 1])
                currentIndex--
            }
            return true
        } else {
            return super.dispatchKeyEvent(event)
        }
    }

    fun reset() {
        currentIndex = 0
        // A fresh array replaces the digits, and the boxes are cleared with their watchers off, so
        // no input is recorded.
        digits = Array<String>(passwordLength) { "" }
        editTexts.forEachIndexed { index, view ->
            view.removeTextChangedListener(watchers[index])
            view.setText("")
            view.addTextChangedListener(watchers[index])
        }
    }

    fun submitPassword() {
        // With fewer than four digits, empty slots add nothing, e.g. slots "1","2","","" give
        // "12".
        var password = ""
        digits.forEach { password += it }
        onInputPasswordSuccess.invoke(password)
    }
}
