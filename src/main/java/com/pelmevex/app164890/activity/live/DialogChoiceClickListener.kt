/*
 * Confirm handler for a two-button dialog on the live screen. It dismisses the dialog, then acts
 * on the action string. "living" and "closelive" mark the close as user-made and call
 * requestCloseLive with true or false. "location" opens the system settings screen, and any other
 * value only dismisses.
 */
package com.pelmevex.app164890.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

class DialogChoiceClickListener(private val dialog: Custom2btnDialog, private val action: String, private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (action) {
            "living" -> {
                activity.userClosed = true
                activity.requestCloseLive(true)
            }
            "closelive" -> {
                activity.userClosed = true
                activity.requestCloseLive(false)
            }
            "location" -> {
                val settingIntent = Intent(Settings.ACTION_SETTINGS)
                activity.startActivity(settingIntent)
            }
        }
    }

}
