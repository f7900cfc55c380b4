/*
 * Opens a URL either in the app's own web view screen or externally in a Custom Tab or browser,
 * choosing by a config flag. Before a web view is shown, the deeplink callback is handed to the
 * resolve use case with the URL. When credential content is engaged, the URL is first resolved on
 * an IO coroutine, and it is opened only if the result is a success holding an HttpUrl. The
 * companion methods do the launch: the browser path falls back to a Custom Tab, and the Custom Tab
 * path ignores any failure.
 */
package nl.pellatix.edition.component.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.domain.base.getSuccessValueOrNull
import nl.pellatix.edition.component.web.chrome.CustomTabUtil
import nl.pellatix.edition.component.web.domain.ExternalContentResolveUseCase
import nl.pellatix.edition.component.web.ui.activity.WebViewIntegrationActivity
import nl.pellatix.edition.component.web.ui.fragment.WebViewIntegrationFragment
import okhttp3.HttpUrl

class WebContentIntegration @Inject constructor(
    private val externalContentResolveUseCase: ExternalContentResolveUseCase,
    private val configProvider: ConfigProvider,
) {
    fun startActivity(
        activity: Activity,
        url: String,
        toolbarTitle: String? = null,
        webPageTitle: Boolean = false,
        isRobotoTest: Boolean = false,
        deeplinkHandled: (String) -> Boolean = { false },
    ) {
        val webContentIntegration = configProvider.webContentIntegration
        Tolbaaken.d { "configProvider.webContentIntegration.enabled: ${webContentIntegration.enabled}" }

        // The handler is registered before either branch, so it is set whether the web view or a
        // Custom Tab ends up opening the URL.
        externalContentResolveUseCase.onRedirectHandler(url, deeplinkHandled)

        if (webContentIntegration.enabled) {
            WebViewIntegrationActivity.start(activity, url, isRobotoTest, toolbarTitle, webPageTitle)
        } else {
            // This path always passes true, so the URL is resolved through the use case before the
            // Custom Tab opens.
            runChromeTab(activity, url, true)
        }
    }

    fun fragmentInstance(
        url: String,
        deeplinkHandled: (String) -> Boolean,
    ): Fragment {
        externalContentResolveUseCase.onRedirectHandler(url, deeplinkHandled)
        return WebViewIntegrationFragment.newInstance(url)
    }

    fun runBrowser(context: Context, url: String, engageCredentialContent: Boolean) {
        if (engageCredentialContent) {
            // If execute fails or its success value is not an HttpUrl, the safe cast yields null
            // and nothing is opened.
            CoroutineScope(Dispatchers.IO).launch {
                val result = externalContentResolveUseCase.execute(url)
                (result.getSuccessValueOrNull() as? HttpUrl)?.let { httpUrl ->
                    Companion.runBrowser(context, httpUrl.toString())
                }
            }
        } else {
            Companion.runBrowser(context, url)
        }
    }
    fun runChromeTab(context: Context, url: String, engageCredentialContent: Boolean) {
        if (engageCredentialContent) {
            CoroutineScope(Dispatchers.IO).launch {
                val result = externalContentResolveUseCase.execute(url)
                (result.getSuccessValueOrNull() as? HttpUrl)?.let { httpUrl ->
                    Companion.runChromeTab(context, httpUrl.toString())
                }
            }
        } else {
            Companion.runChromeTab(context, url)
        }
    }

    companion object {
        /**
         * Opens the URL as given, with no resolving.
         */
        fun runBrowser(context: Context, url: String) {
            Tolbaaken.d { "Open url - runBrowser: $url" }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // When no activity takes the view intent or the launch throws, a Custom Tab is
                // tried instead. That attempt catches its own errors, so nothing is thrown from
                // here.
                runChromeTab(context, url)
            }
        }

        fun runChromeTab(context: Context, url: String) {
            try {
                Tolbaaken.d { "Open url - runChromeTab: $url" }
                // with(CustomTabUtil) brings the String extension into scope for this call.
                context.startActivity(with(CustomTabUtil) { url.createExternalContentIntent(context) })
            } catch (e: Exception) {
                // Nothing could open the url; ignore.
            }
        }
    }
}
