/*
 * Shows external web content in an Android WebView. The `url` argument from SavedStateHandle is
 * resolved through ExternalContentResolveUseCase, and the outcome is published as LiveData for the
 * screen to observe. The embedded WebViewClient sends page start, finish, redirect and error
 * callbacks back into the view model. Those callbacks update the loading flag, the page title, the
 * empty-page event and the error state. The wwwLinks list of visited URLs is shared state, and the
 * bookmark and share features both read its last entry. Every login-state change reloads the
 * original URL.
 */
package nl.pellatix.edition.component.web.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.LinkedList

import javax.inject.Inject

import kotlinx.coroutines.launch

import nl.pellatix.common.extensions.isHtmlEmpty
import nl.pellatix.common.extensions.mutable
import nl.pellatix.common.extensions.sameUrlPath
import nl.pellatix.common.extensions.single
import nl.pellatix.common.utils.SingleLiveEvent
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.config.core.domain.DebugInteractor
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.bookmark.domain.UpdateBookmarkUseCase
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.component.web.domain.ExternalContentResolveUseCase
import nl.pellatix.edition.component.web.domain.ExternalContentResolveUseCase.Companion.isCredentialContent
import nl.pellatix.edition.component.web.ui.bookmark.BookmarkStateUiModel
import nl.pellatix.edition.component.web.ui.tracking.WebViewTracker
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.web.embedded.content.domain.usecase.BookmarkStatusResult
import nl.pellatix.edition.web.embedded.content.domain.usecase.GetWebPageBookmarkStatusUseCase

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Hilt supplies the constructor arguments. The init block resolves the URL and registers a login
 * observer, and onCleared undoes both.
 */
@HiltViewModel
@Suppress("TooManyFunctions", "LongParameterList")
class WebViewIntegrationViewModel @Inject constructor(
    private val externalContentResolveUseCase: ExternalContentResolveUseCase,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val getWebPageBookmarkStatusUseCase: GetWebPageBookmarkStatusUseCase,
    private val updateBookmarkUseCase: UpdateBookmarkUseCase,
    private val debugInteractor: DebugInteractor,
    private val webViewTracker: WebViewTracker,
    configProvider: ConfigProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Starts as Loading. loadExternalUrl sets it to Success or Error, and main-frame load errors
     * replace it with Error at any time.
     */
    val state: LiveData<UiState>
    val pageTitle: LiveData<String>
    /**
     * Starts true. It is written with postValue, so WebViewClient callbacks can update it without
     * being on the main thread.
     */
    val isLoadingProgress: LiveData<Boolean>
    /**
     * Backed by a SingleLiveEvent. It carries the WebView whose finished page had no content.
     */
    val onPageIsEmpty: LiveData<WebView>
    /**
     * Stays Disabled until verifyIsUrlBookmarkable publishes the status of the last visited URL.
     */
    val bookmarkButtonState: LiveData<BookmarkStateUiModel>
    /**
     * Empty until loadExternalUrl fetches the headers from the use case, which happens before the
     * state turns to Success.
     */
    var extraHeaders: Map<String, String>
    /**
     * JavaScript from the web content config. It runs twice per page: once when the page first
     * becomes visible and again when it finishes loading.
     */
    private var extraJsToRun: String

    /**
     * Required navigation argument; a missing key throws IllegalStateException during
     * construction. It is also the key used to clean up the redirect handler in onCleared.
     */
    private val originalUrl: String =
        savedStateHandle.get<String>("url")
            ?: error("URL param is required")

    /**
     * Gets a list of the URL's loaded in this WebView
     */
    private val wwwLinks: LinkedList<String>

    /**
     * Holds no state of its own. Every callback reports back into the view model's LiveData and
     * wwwLinks.
     */
    val webViewClient: WebViewClient = object : WebViewClient() {
        // Only main-frame failures become an Error state and a tracked loading error. Subresource
        // failures are only logged.
        private fun onErrorCodeReceived(isForMainFrame: Boolean, description: String, errorCode: Int, url: String) {
            Tolbaaken.log { "WV: onReceivedError $description,url: $url. code: $errorCode. main frame: $isForMainFrame" }
            if (isForMainFrame) {
                onWebViewLoadingError(Exception(description), url)
            }
        }

        // Both shouldOverrideUrlLoading overloads funnel into this method. A null URL returns
        // false, so the WebView loads it normally.
        private fun shouldOverrideUrlLoadingInternal(view: WebView?, url: String?): Boolean {
            Tolbaaken.log {
                """WV: shouldOverrideUrlLoadingInternalFull
                            url: $url
                            view.url: ${view?.url}
                            view.originalUrl: ${view?.originalUrl}
                            extraHeaders: ${extraHeaders.keys}"""
            }
            // True means onRedirect handled the URL and the WebView must not navigate to it.
            return url?.let { onRedirect(url) } ?: false
        }

        // Runs the extra JavaScript as early as possible, so it takes effect before onPageFinished
        // runs it again.
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            view?.let { it.executeJs(extraJsToRun) }
            Tolbaaken.log { "WV: onPageCommitVisible $url" }
            super.onPageCommitVisible(view, url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Credential-content pages leave the loading flag, the injected script and the title
            // untouched.
            if (!url.isCredentialContent()) {
                Tolbaaken.log { "WV: loadingVisibility(false)" }
                setLoadingState(false)

                view.executeJs(extraJsToRun)

                val webViewLoaded = WebViewLoaded(url, view.title)
                webViewLoaded.title?.let { setPageTitle(it) }
            }

            // Reads the rendered HTML asynchronously; the callback below decides whether the page
            // counts as empty.
            view.evaluateJavascript("document.documentElement.innerHTML") {
                Tolbaaken.log { "WV: onPageFinishedFull: isHtmlEmpty: ${it.isHtmlEmpty()}" }
                if (!url.sameUrlPath(view.url ?: "")) {
                    if (view.contentHeight == 0) {
                        if (it.isHtmlEmpty()) {
                            onPageIsEmpty(view)
                        }
                    }
                }
            }
        }

        // Sets the loading flag for every navigation, including redirects that onPageFinished
        // later clears.
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Tolbaaken.log { "WV: loadingVisibility(true)" }
            setLoadingState(true)
            Tolbaaken.log { "WV: onPageStarted $url" }
        }

        // The current API overload; it passes the request URL as a string.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            shouldOverrideUrlLoadingInternal(view, request?.url?.toString())

        // The deprecated overload for older platform versions; it shares the same decision path.
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?) =
            shouldOverrideUrlLoadingInternal(view, url)

        // Credentials are answered only when the build is acceptance, both login and password are
        // configured and a handler is present. super is still called afterwards in every case.
        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?,
        ) {
            // Only acceptance builds answer the auth challenge with the configured credentials
            if (debugInteractor.isAcceptance()) {
                val login = configProvider.webContentIntegration.login
                val password = configProvider.webContentIntegration.password
                if (login != null && password != null && handler != null) {
                    handler.proceed(login, password)
                }
            }

            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
        ) {
            // Reports the WebView's current URL rather than the failing request's URL. Nothing is
            // reported if the request, the response or that URL is null.
            val url = view?.url
            if (request != null && errorResponse != null && url != null) {
                onErrorCodeReceived(request.isForMainFrame, errorResponse.reasonPhrase, errorResponse.statusCode, url)
            }

            super.onReceivedHttpError(view, request, errorResponse)
        }

        // This overload has no main-frame flag, so the failure is treated as main-frame when
        // failingUrl equals the WebView's current URL.
        @Suppress("DEPRECATION")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            onErrorCodeReceived(
                failingUrl != null && failingUrl == view?.url,
                description ?: "Not provided",
                errorCode,
                failingUrl ?: "Not provided",
            )
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        // Filters for the main frame before forwarding, so the flag passed on is always true here.
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            if (request.isForMainFrame) {
                onErrorCodeReceived(
                    request.isForMainFrame,
                    error.description.toString(),
                    error.errorCode,
                    view.url ?: "Not provided",
                )
            }
        }
    }

    /**
     * Every field is assigned before loadExternalUrl starts the coroutine that writes state,
     * extraHeaders and wwwLinks.
     */
    init {
        state = MutableLiveData(UiState.Loading)
        pageTitle = MutableLiveData()
        isLoadingProgress = MutableLiveData(true)
        onPageIsEmpty = SingleLiveEvent()
        bookmarkButtonState = MutableLiveData(BookmarkStateUiModel.Disabled)
        extraHeaders = emptyMap()
        extraJsToRun = configProvider.webContentIntegration.extraJsCode
        wwwLinks = LinkedList()
        loadExternalUrl()
    }

    /**
     * Credential-content URLs and URLs on the original path return false without consulting the
     * use case. Any other URL goes to the use case. If the use case does not take it, the WebView
     * loads it and it is appended to wwwLinks, so share and bookmark follow the new page. The
     * bookmark status is re-checked in every case.
     */
    fun onRedirect(url: String): Boolean {
        val isRedirect = if (
            !(
                url.isCredentialContent() ||
                    url.sameUrlPath(originalUrl)
                )
        ) {
            val result = externalContentResolveUseCase.onRedirect(originalUrl, url = url)
            if (!result) {
                wwwLinks.add(url)
            }
            result
        } else {
            false
        }
        verifyIsUrlBookmarkable()
        Tolbaaken.log { "WV: $isRedirect shouldOverrideUrlLoading $url" }
        return isRedirect
    }

    /**
     * Bookmark and Unbookmark both toggle based on the current button state rather than on the
     * action itself. A null state does nothing.
     */
    fun onToolbarActionClick(context: Context, action: ToolbarViewData.ToolbarAction) {
        when (action) {
            ToolbarViewData.ToolbarAction.Share -> onShareButtonClick(context)
            ToolbarViewData.ToolbarAction.Bookmark,
            ToolbarViewData.ToolbarAction.Unbookmark -> {
                bookmarkButtonState.value?.let {
                    toggleBookmark(it)
                }
            }
            ToolbarViewData.ToolbarAction.Profile -> {
                Tolbaaken.log(TolbaakenLogLevel.Warn) { "Profile button was clicked on the WebView, but action is not implemented" }
            }
            else -> Unit
        }
    }

    /**
     * Called by AuthenticationFlowHelper on login or logout. It reloads the original URL so the
     * content and headers match the new login state.
     */
    private fun loginStateChange() {
        Tolbaaken.log { "WV:loginStateChange" + originalUrl + ", isLogin:" + isLoggedInUseCase() }
        loadExternalUrl()
    }

    /**
     * Registers the login observer on every call, then resolves the URL in a coroutine. The
     * headers are fetched before resolving, so they are ready when Success makes the screen load
     * the page. Only a successful resolve is tracked as a URL open.
     */
    fun loadExternalUrl() {
        authenticationFlowHelper.addObserver(::loginStateChange)
        launch {
            state.mutable().value = UiState.Loading
            extraHeaders = externalContentResolveUseCase.extraHeaders()
            state.mutable().value = when (val result = externalContentResolveUseCase.execute(originalUrl)) {
                is ResultOf.Success -> {
                    webViewTracker.trackUrlOpen(originalUrl)
                    UiState.Success(result.value)
                }
                is ResultOf.Error -> UiState.Error(result.error, originalUrl)
            }
            // Appended after both success and error, so each reload adds the original URL again.
            wwwLinks.add(originalUrl)
        }
    }

    /**
     * postValue delivers asynchronously, so observers see the value on a later main-thread pass.
     */
    fun setLoadingState(isLoading: Boolean) {
        isLoadingProgress.mutable().postValue(isLoading)
    }

    /**
     * Uses setValue, so it must be called on the main thread, as the WebViewClient callbacks are.
     */
    fun setPageTitle(title: String) {
        pageTitle.mutable().value = title
    }

    /**
     * Replaces whatever state is shown with Error and reports the throwable and URL to the
     * tracker.
     */
    fun onWebViewLoadingError(throwable: Throwable, url: String) {
        state.mutable().value = UiState.Error(throwable, url)
        webViewTracker.trackLoadingError(throwable, url)
    }

    sealed class UiState {
        object Loading : UiState()
        /**
         * Two Success states are equal when their HttpUrl values are equal, and toString prints
         * only the URL.
         */
        class Success(val url: HttpUrl) : UiState() {
            override fun toString(): String {
                return url.toString()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Success) return false

                if (url != other.url) return false

                return true
            }

            override fun hashCode(): Int {
                return url.hashCode()
            }
        }

        /**
         * Equality compares the throwable with its own equals, which for Throwable is identity.
         * Two Error states created from separate exceptions are therefore never equal.
         */
        class Error(private val error: Throwable, private val requestedUrl: String) : UiState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Error) return false

                if (error != other.error) return false
                if (requestedUrl != other.requestedUrl) return false

                return true
            }

            override fun hashCode(): Int {
                var result = error.hashCode()
                result = 31 * result + requestedUrl.hashCode()
                return result
            }

            override fun toString(): String {
                return "Error(error=$error, requestedUrl=$requestedUrl)"
            }
        }
    }

    /**
     * Bookmarked removes the bookmark and NotBookmarked adds it, and each tracks the new value.
     * Disabled changes nothing. The button state is refreshed afterwards in every case.
     */
    fun toggleBookmark(model: BookmarkStateUiModel) {
        launch {
            when (model) {
                is BookmarkStateUiModel.Bookmarked -> {
                    updateBookmarkUseCase(contentId = model.url, bookmark = false)
                    webViewTracker.trackBookmarkEvent(model.url, false)
                }
                is BookmarkStateUiModel.NotBookmarked -> {
                    updateBookmarkUseCase(contentId = model.url, bookmark = true)
                    webViewTracker.trackBookmarkEvent(model.url, true)
                }
                BookmarkStateUiModel.Disabled -> {}
            }
            verifyIsUrlBookmarkable()
        }
    }

    /**
     * Without an argument it checks the last entry of wwwLinks. last() throws
     * NoSuchElementException if the list is still empty.
     */
    private fun verifyIsUrlBookmarkable(urlToCheck: String? = null) {
        launch {
            val url = urlToCheck ?: wwwLinks.last()
            bookmarkButtonState.mutable().value = getWebPageBookmarkStatusUseCase(contentId = url).mapToUiModel()
        }
    }

    /**
     * The model's URL comes from the last entry of wwwLinks at mapping time.
     */
    private fun BookmarkStatusResult.mapToUiModel(): BookmarkStateUiModel = when (this) {
        is BookmarkStatusResult.Bookmarked -> BookmarkStateUiModel.Bookmarked(url = wwwLinks.last())
        is BookmarkStatusResult.NotBookmarked -> BookmarkStateUiModel.NotBookmarked(url = wwwLinks.last())
        is BookmarkStatusResult.Disabled -> BookmarkStateUiModel.Disabled
    }

    fun onShareButtonClick(context: Context) {
        wwwLinks.lastOrNull()
            ?.let {
                it.toHttpUrl()
                    ?.run {
                        "$scheme://$host$encodedPath"
                    }
            }?.let {
                context.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TITLE, pageTitle.value)
                            putExtra(Intent.EXTRA_TEXT, it)
                        },
                        pageTitle.value,
                    ),
                )
            }
    }

    /**
     * Unregisters the login observer and clears the redirect handler kept under originalUrl.
     */
    override fun onCleared() {
        authenticationFlowHelper.removeObserver(::loginStateChange)
        externalContentResolveUseCase.cleanRedirectHandler(originalUrl)
    }

    /**
     * Runs in viewModelScope, so the logout is cancelled if the view model is cleared first.
     */
    fun logout(activity: Activity) {
        viewModelScope.launch {
            authenticationFlowHelper.logout(activity)
        }
    }

    /**
     * Posts the WebView to the single-delivery event from any thread.
     */
    fun onPageIsEmpty(webView: WebView) {
        onPageIsEmpty.single().postValue(webView)
    }
}
