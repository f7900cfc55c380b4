/*
 * Opens the system share chooser for a plain-text message, with an optional chooser title;
 * exceptions from startActivity are not caught here.
 */
package nl.garnolin.mcdpg.amalia.util.platform.intentrouter

import android.content.Context
import androidx.core.app.ShareCompat

class ShareIntentRouter {
    fun share(context: Context, text: String, title: String?) {
        ShareCompat.IntentBuilder(context)
            .setChooserTitle(title)
            .setText(text)
            .setType("text/plain")
            .createChooserIntent()
            .also { intent ->
                context.startActivity(intent)
            }
    }

    companion object
}
