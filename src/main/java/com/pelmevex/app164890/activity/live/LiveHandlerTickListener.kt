/*
 * Turns each tick into message 100 on the activity's handler, except while the activity is paused.
 */
package com.pelmevex.app164890.activity.live

import liveutil.TickListener

class LiveHandlerTickListener(private val activity: LookLiveActivity) : TickListener {
    override fun onTick() {
        if (!activity.isPaused) {
            activity.mHandler?.sendEmptyMessage(100)
        }
    }
}
