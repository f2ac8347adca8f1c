package com.qianfanyun.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.wangjing.utilslibrary.AppContextHolder

/**
 * Puts text on the clipboard under a label, then runs onCopied.
 */
object ClipboardUtil {
    fun copyText(label: String, text: String, onCopied: () -> Unit) {
        val clipboard = AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        onCopied()
    }
}
