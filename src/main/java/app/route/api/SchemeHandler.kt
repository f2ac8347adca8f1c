/*
 * UrlRouter's contract: canHandle tests a URI scheme, and handle turns the full URL into an Intent
 * or null.
 */
package app.route.api

import android.content.Context
import android.content.Intent
import android.os.Bundle

abstract class SchemeHandler {
    abstract fun canHandle(context: Context, scheme: String): Boolean
    abstract fun handle(context: Context, url: String, options: Bundle?): Intent?
}
