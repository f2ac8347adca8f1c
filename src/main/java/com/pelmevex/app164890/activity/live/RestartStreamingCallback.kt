/*
 * Streaming callback that restarts StreamHelper when a restart is reported and ignores audio
 * recording failures.
 */
package com.pelmevex.app164890.activity.live

import liveutil.StreamHelper
import streaming.StreamingCallback

class RestartStreamingCallback : StreamingCallback {
    override fun onRecordAudioFailedHandled(code: Int) {}
    override fun onRestartStreamingHandled(code: Int) {
        StreamHelper.restart()
    }

}
