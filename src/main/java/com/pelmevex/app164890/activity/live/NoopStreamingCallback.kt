/*
 * Streaming callback that ignores both restart and audio-failure notifications and their codes.
 */
package com.pelmevex.app164890.activity.live

import streaming.StreamingCallback

class NoopStreamingCallback : StreamingCallback {
    override fun onRestartStreamingHandled(code: Int) {}
    override fun onRecordAudioFailedHandled(code: Int) {}
}
