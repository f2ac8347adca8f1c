/*
 * Returns, without starting it, an Intent for the novel reading record screen for any read_novels
 * link. The url and bundle are not read.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.pangolin.NovelReadRecordActivity

class NovelReadRecordRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "read_novels"
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelReadRecordActivity::class.java)
    }
}
