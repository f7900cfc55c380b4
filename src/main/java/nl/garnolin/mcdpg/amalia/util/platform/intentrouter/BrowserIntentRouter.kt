/*
 * Opens a web page in a Custom Tab and falls back to the device browser if that fails. openBrowser
 * parses the URL once and hands the same Uri to openCustomTab, passing openFallbackBrowser as a
 * callback. If launching the Custom Tab throws, the callback starts a plain ACTION_VIEW intent. If
 * that also throws, the error is only logged, so callers never see an exception from either
 * attempt.
 */
package nl.garnolin.mcdpg.amalia.util.platform.intentrouter

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Allows for opening a web browser by routing from an [Context]
 * using [Intent] for navigation.
 */
class BrowserIntentRouter {
    /**
     * Opens a browser for the provided [url] with an optional
     * [toolbarColor].
     */
    fun openBrowser(
        context: Context,
        url: String,
        @ColorInt toolbarColor: Int? = null,
    ) {
        val uri = Uri.parse(url)

        // The lambda runs only when launchUrl throws, so a working Custom Tab never opens a second
        // browser.
        openCustomTab(context, uri, toolbarColor) {
            openFallbackBrowser(context, uri)
        }
    }

    /**
     * Fallback to normal device browser when custom tab cannot
     * be opened.
     */
    private fun openFallbackBrowser(context: Context, uri: Uri) {
        val webIntent = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(webIntent)
        } catch (throwable: Throwable) {
            // Catching here ends the chain: no third attempt is made and nothing is rethrown.
            log("Opening custom tab and fallback browser failed: $throwable")
        }
    }

    private fun openCustomTab(
        context: Context,
        uri: Uri,
        @ColorInt toolbarColor: Int?,
        onFallbackBrowser: () -> Unit,
    ) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setToolbarColor(toolbarColor)
            .build()

        try {
            customTabsIntent.launchUrl(context, uri)
        } catch (_: Throwable) {
            onFallbackBrowser()
        }
    }

    /**
     * When toolbarColor is null the builder is returned unchanged, so the tab keeps its default
     * colors. Otherwise the color is set through the default color scheme params.
     */
    private fun CustomTabsIntent.Builder.setToolbarColor(@ColorInt toolbarColor: Int?): CustomTabsIntent.Builder {
        if (toolbarColor != null) {
            CustomTabColorSchemeParams
                .Builder()
                .setToolbarColor(toolbarColor)
                .build()
                ?.let {
                    setDefaultColorSchemeParams(it)
                }
        }
        return this
    }
}
