/*
 * Holds one process-wide ProviderApi set through setProvider; until one is set, getProvider
 * returns a new NoOpProvider on every call.
 */
package app.provider

class ProviderRegistry {
    companion object {
        private var provider: ProviderApi? = null
        private var defaultProvider: NoOpProvider? = null

        @JvmStatic
        fun getProvider(): ProviderApi {
            return provider ?: NoOpProvider()
        }

        @JvmStatic
        fun setProvider(provider: ProviderApi) {
            Companion.provider = provider
        }
    }
}
