/*
 * Checks that ProviderRegistry hands back a no-op provider until one is set, then exactly the
 * instance set.
 */
package app.provider

import android.content.Context
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ProviderRegistryTest {
    /**
     * Counts reset calls so the test can tell which provider a call reached; the other members do
     * nothing.
     */
    private class CountingProvider : ProviderApi {
        var resets = 0
        override fun selectFid(fid: Int) {}
        override fun release() {}
        override fun setLimit(limit: Int) {}
        override fun bind(mContext: Context) {}
        override fun onResume() {}
        override fun onPause() {}
        override fun reset() { resets++ }
    }

    @Test
    fun handsBackTheProviderThatWasSetElseANoOp() {
        // Runs first, so it needs that no provider was set earlier in the same process.
        assertTrue(ProviderRegistry.getProvider() is NoOpProvider)
        ProviderRegistry.getProvider().reset()
        val set = CountingProvider()
        ProviderRegistry.setProvider(set)
        assertSame(set, ProviderRegistry.getProvider())
        ProviderRegistry.getProvider().reset()
        // Exactly one: the earlier reset went to the no-op provider, before this instance existed.
        assertTrue(set.resets == 1)
    }
}
