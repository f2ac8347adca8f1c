/*
 * Tick listener that sends each tick as message 100 to timerHandler unless tickStopped is set.
 */
package com.pelmevex.app164890.activity.live

import liveutil.TickListener

class ReadyCallback(private val activity: StartLiveActivity) : TickListener {
    override fun onTick() {
        if (activity.tickStopped) {
            return
        }
        activity.timerHandler.sendEmptyMessage(100)
    }
}
