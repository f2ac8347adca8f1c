package schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.SchemeHandler

/**
 * Links in another installed app's own scheme open that app. The app's own scheme is left to
 * RouteDispatcher.
 */
class AppSchemeHandler : SchemeHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://"))
        return context.packageManager.queryIntentActivities(intent, 0)
            .any { it.activityInfo.packageName != context.packageName }
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
