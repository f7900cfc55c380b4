/*
 * Shows a web page on a Compose screen, driven by a view model shared with the hosting activity.
 * The model's state picks the page, a loading placeholder, or an error view whose retry asks the
 * model to load the URL again. While the page reports progress, the WebView stays composed but
 * transparent beneath a fading placeholder. Empty-page events step back in the WebView history or
 * leave the screen, and logout closes the activity.
 */
package nl.pellatix.edition.component.web.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.component.web.ui.InjectWebView
import nl.pellatix.edition.component.web.ui.WebViewIntegrationViewModel
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.widget.genericviews.GenericViews

@AndroidEntryPoint
class WebViewIntegrationFragment : Hilt_WebViewIntegrationFragment() {

    /**
     * Scoped to the activity, so every fragment of that activity using this model sees the same
     * state, client and headers.
     */
    private val viewModel: WebViewIntegrationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Null until the LiveData has a value; that case hits the else branch and draws
            // nothing.
            val uiState by viewModel.state.observeAsState()

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding(),
                contentAlignment = Alignment.Center,
            ) {
                when (val state = uiState) {
                    is WebViewIntegrationViewModel.UiState.Success -> InternetPage(state)
                    WebViewIntegrationViewModel.UiState.Loading -> GenericViews.LoadingStateArticle()
                    is WebViewIntegrationViewModel.UiState.Error -> GenericViews.ErrorState(
                        retryClicked = { viewModel.loadExternalUrl() }
                    )
                    else -> {}
                }
            }
        }
    }

    @Composable
    private fun InternetPage(success: WebViewIntegrationViewModel.UiState.Success) {
        val pageLoading by viewModel.isLoadingProgress.observeAsState()
        // The WebView is hidden rather than removed, so it stays composed and keeps loading behind
        // the placeholder; a null progress leaves it opaque.
        val webviewModifier = Modifier.alpha(if (pageLoading == true) 0f else 1f)

        // An empty page goes back in the WebView history, or leaves the screen when there is none;
        // observed as an event while the page is composed, so each one is handled once, also a
        // repeat from the same WebView.
        DisposableEffect(viewLifecycleOwner) {
            viewModel.onPageIsEmpty.observe(viewLifecycleOwner) { webview ->
                if (webview.canGoBack()) {
                    webview.goBack()
                } else {
                    // With no history, the back press goes to the activity's dispatcher; nothing
                    // happens if the fragment is detached.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            // removeObservers drops every observer tied to this owner on that LiveData, not only
            // the one added above.
            onDispose { viewModel.onPageIsEmpty.removeObservers(viewLifecycleOwner) }
        }

        InjectWebView(
            modifier = webviewModifier,
            url = success.url.toString(),
            webViewClient = viewModel.webViewClient,
            extraHeaders = viewModel.extraHeaders,
            logout = {
                viewModel.logout(requireActivity())
                activity?.finish()
                onDestroy()
            }
        )

        // Drawn after the WebView in the Box, so it covers the page; null progress counts as
        // loading, e.g. null gives an opaque page under a visible placeholder.
        AnimatedVisibility(
            visible = pageLoading ?: true,
            enter = fadeIn(),
            exit = fadeOut(),
            content = loadingStateContent,
        )
    }

    companion object {
        /**
         * Create a new instance of the fragment
         */
        fun newInstance(url: String) = WebViewIntegrationFragment().apply {
            // The URL is stored under the key "url".
            arguments = bundleOf(
                "url" to url,
            )
        }
    }
}

// Loading placeholder shown while the web content is not yet loaded.
internal val loadingStateContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier.background(AppTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Same article placeholder as the Loading state, here on the theme background so it hides
        // the page beneath.
        GenericViews.LoadingStateArticle()
    }
}
