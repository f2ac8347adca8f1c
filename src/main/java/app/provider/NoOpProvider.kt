/*
 * Implements ProviderApi with empty bodies, so every call returns without effect; ProviderRegistry
 * hands out an instance when no provider has been set.
 */
package app.provider

import android.content.Context

class NoOpProvider : ProviderApi {
    override fun reset() {
        // no-op
    }

    override fun selectFid(fid: Int) {
        // no-op
    }

    override fun release() {
        // no-op
    }

    override fun setLimit(limit: Int) {
        // no-op
    }

    override fun bind(mContext: Context) {
        // no-op
    }

    override fun onResume() {
        // no-op
    }

    override fun onPause() {
        // no-op
    }
}
