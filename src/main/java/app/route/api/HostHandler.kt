package app.route.api

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Base class for handling deep links / URIs by host.
 */
abstract class HostHandler {
    /**
     * Determines whether this handler can process the given host.
     *
     * @param context The context to use.
     * @param host    The host to test.
     * @return true if this [HostHandler] can handle the given host, false otherwise.
     */
    abstract fun canHandle(context: Context, host: String): Boolean

    /**
     * Passes the URI for this handler to handle.
     *
     * @param context The context to use.
     * @param url     The URL to handle.
     * @param options A [Bundle] containing options for this URI.  May be null.
     * @return An [Intent] to start the destination Activity, or `null`.
     */
    abstract fun handle(context: Context, url: String, options: Bundle?): Intent?
}
