/*
 * Confirm handler for a two-button dialog on the live screen. It always dismisses the dialog
 * first, then acts on the action string: "music" stops the music, "living" finishes the activity,
 * and any other value does nothing more.
 */
package com.pelmevex.app164890.activity.live

import android.view.View
import android.widget.Toast
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import liveutil.AudioController
import liveutil.StreamHelper

class DialogActionClickListener(private val dialog: Custom2btnDialog, private val action: String, private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if ("music" == action) {
            AudioController.stop()
            // AudioController is stopped either way. The activity's music flags, selection and
            // views are reset only when stopMusic returns true; otherwise a toast is shown and
            // nothing changes.
            if (StreamHelper.stopMusic()) {
                activity.musicPlaying = false
                activity.musicStopped = true
                activity.binding.musicController.visibility = View.GONE
                activity.binding.musicLyricView.visibility = View.GONE
                activity.selectedMusic = null
                activity.selectedMusicName = null
            } else {
                Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
            }
        } else if ("living" == action) {
            activity.finish()
        }
    }

}
