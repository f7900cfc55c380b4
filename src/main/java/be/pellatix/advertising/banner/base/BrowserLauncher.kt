/*
 * Opens a URL with an ACTION_VIEW intent and reports whether an activity was started.
 */
package be.pellatix.advertising.banner.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * A Browser Launcher for opening an URL
 */
class BrowserLauncher(private val intentFactory: IntentFactory = IntentFactory()) {

    /**
     * Open browser with provided URL
     */
    fun openUrl(context: Context, url: String): Boolean {
        return try {
            val uri = Uri.parse(url)
            val intent = intentFactory.create(Intent.ACTION_VIEW, uri)
            // Needed because the context may not be an Activity. Only ActivityNotFoundException
            // maps to false; other exceptions propagate.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            warn("Failed to launch activity with $url", e)
            false
        }
    }
}
