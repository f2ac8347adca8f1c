/*
 * Click handler that resets and restarts the activity's player; with no player set it does
 * nothing.
 */
package com.pelmevex.app164890.activity.live

import android.view.View

class PreviewRestartClickListener(private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.player != null) {
            activity.player!!.reset()
            activity.player!!.start()
        }
    }
}
