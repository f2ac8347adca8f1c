/*
 * Handles the "clearallrecords" host by asking a logged-in user to confirm. On confirmation it
 * wipes stored chat records, the chat cache and ChatCore data, then posts RefreshChatEvent on the
 * app bus. Logged-out users go to login instead, and handle returns null on both paths.
 */
package app.route.handlers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.MyApplication
import com.pelmevex.app164890.util.AppNavigator
import com.qianfan.qfim.core.ChatCore
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent
import account.UserManager
import chatdb.ChatDbManager

/**
 * 清空聊天记录路由处理器
 */
class ClearChatRecordsHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "clearallrecords"
    }

    override fun handle(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        if (UserManager.getInstance().isLogin) {
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setMessage("将清空所有聊天记录")
            alertDialog.setPositiveButton("清空") { di, which -> onClearConfirmed(di, which) }
            alertDialog.setNegativeButton("取消", null)
            // Not cancelable, so the dialog closes only through a button; the negative button has
            // a null listener and only dismisses.
            alertDialog.setCancelable(false)
            alertDialog.create().show()
        } else {
            AppNavigator.openLogin(context)
        }
        return null
    }

    companion object {
        private fun onClearConfirmed(di: DialogInterface, i: Int) {
            ChatDbManager.clearRecords()
            ChatDbManager.clearCache()
            ChatCore.INSTANCE.clearData()
            // The event is posted after all three clears, so listeners refresh against data that
            // is already empty.
            MyApplication.getBus().post(RefreshChatEvent())
            di.dismiss()
        }
    }
}
