/*
 * Provider contract: binding to a Context, lifecycle callbacks, fid selection, limits and reset.
 */
package app.provider

import android.content.Context

interface ProviderApi {
    fun selectFid(fid: Int)

    fun release()

    fun setLimit(limit: Int)

    fun bind(mContext: Context)

    fun onResume()

    fun onPause()

    fun reset()
}
