/*
 * All setup is delegated to EmbedWebViewViewModel.getWebView; the composable only supplies the
 * HTML, its base URL, the theme background as a hex string and two callbacks.
 */
package nl.pellatix.edition.embed.webview.ui

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.ui.compose.AppTheme

/**
 * Third-party embed HTML in a web view on the article's background; links open through
 * [onLinkClicked], and the view grows to its content's height once that has loaded.
 */
@Composable
fun EmbedWebView(
    content: String,
    onLinkClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EmbedWebViewViewModel = hiltViewModel(),
) {
    // Alpha is masked off and the rest is printed as six upper-case hex digits; for example, ARGB
    // 0x80123456 becomes "#123456".
    val backgroundColor = "#%06X".format(AppTheme.colors.background.toArgb() and 0xFFFFFF)
    // Only a factory is given, so the content and colour are read once, when the view is created.
    // The height callback reads webView only when it is called, which works as long as getWebView
    // never calls it before returning; post defers the relayout to the view's queue.
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { context ->
            lateinit var webView: WebView
            webView = viewModel.getWebView(
                context = context,
                html = content,
                baseUrl = viewModel.extractBaseUrlFromHtml(content),
                backgroundColor = backgroundColor,
                onHeightChanged = { webView.post { webView.requestLayout() } },
                onHyperLinkClicked = onLinkClicked,
            )
            webView
        },
    )
}

/**
 * Lets the web view darken the embed's page while the app is in dark mode.
 */
internal fun WebView.updateDarkMode() {
    // On WebView builds without the feature, the setting is left alone.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
        WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, isDarkModeEnabled())
    }
}
