package permissiontip

import android.view.Gravity
import android.widget.PopupWindow
import android.widget.TextView
import com.wangjing.utilslibrary.AppContextHolder

/**
 * While the system permission prompt shows, a strip at the top of the screen tells why the
 * permission is asked for.
 */
object PermissionTipHelper {
    private var tip: PopupWindow? = null

    fun show(reason: String) {
        dismiss()
        val activity = AppContextHolder.getTopActivity() ?: return
        val text = TextView(activity)
        text.text = reason
        text.setPadding(32, 24, 32, 24)
        text.setBackgroundColor(0xFFFFFFFF.toInt())
        text.setTextColor(0xFF333333.toInt())
        tip = PopupWindow(text, -1, -2).also {
            it.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
    }

    fun dismiss() {
        tip?.dismiss()
        tip = null
    }
}
