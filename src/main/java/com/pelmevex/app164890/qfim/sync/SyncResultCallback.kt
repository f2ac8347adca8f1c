/*
 * Callback that signals only whether a sync finished successfully.
 */
package com.pelmevex.app164890.qfim.sync

interface SyncResultCallback {
    fun onResult(isSuccess: Boolean)
}
