/*
 * Builds the Intent that opens a URL in a Custom Tab, using the app toolbar colour and the system
 * light or dark scheme. The public String extension calls the private builder and returns only its
 * Intent.
 */
package nl.pellatix.edition.component.web.chrome

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import android.content.Intent
import nl.pellatix.edition.feature.component.web.R

object CustomTabUtil {
    fun String.createExternalContentIntent(context: Context): Intent {
        return createCustomTabsIntent(this, context).intent
    }

    private fun createCustomTabsIntent(url: String, context: Context): CustomTabsIntent {
        val intent = CustomTabsIntent.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.toolbar_background))
            .setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
            .build()
        // The URL is set on the built Intent after build, so the returned Intent carries it.
        intent.intent.data = Uri.parse(url)
        return intent
    }
}
