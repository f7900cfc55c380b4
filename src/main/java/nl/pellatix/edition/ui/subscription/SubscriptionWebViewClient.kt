/*
 * Watches a subscription web view and reports to a Callback: navigation to the redirect url means
 * success, and a failed or slow load means an error. Each page start arms a 10-second timeout on a
 * main-looper handler, and each page finish disarms it. A failed main-frame load swaps in
 * about:blank and clears the success flag, so a later page finish reports the error. Errors other
 * than the two connection codes are also logged as warnings.
 */
package nl.pellatix.edition.ui.subscription

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import java.util.concurrent.TimeoutException
import nl.pellatix.edition.R

class SubscriptionWebViewClient private constructor(
    private val timeoutInMs: Long,
    private val redirectUrl: String,
    private val connectionErrorMessage: String
) : WebViewClient() {

    companion object {
        fun createInstance(context: Context): SubscriptionWebViewClient {
            val redirectUrl = context.resources.getString(R.string.subscription_sdk_redirect_url)
            val errorMessage = context.resources.getString(R.string.subscription_sdk_generic_error_message)
            return SubscriptionWebViewClient(
                timeoutInMs = 10000,
                redirectUrl = redirectUrl,
                connectionErrorMessage = errorMessage
            )
        }

        // Connection errors are not logged
        private val CONNECTION_ERRORS = intArrayOf(
            WebViewClient.ERROR_CONNECT,
            WebViewClient.ERROR_HOST_LOOKUP
        )
    }

    interface Callback {
        fun handleRedirectUrl(url: String)
        fun handleError(t: Throwable)
    }

    /**
     * While this is null, redirects are still consumed, but errors and timeouts go unreported.
     */
    var callback: Callback? = null

    private val handler = Handler(Looper.getMainLooper())
    private var timeoutRunnable = TimeoutRunnable()
    /**
     * Cleared by loadingFailed; onPageFinished reports an error whenever it is false.
     */
    private var success: Boolean = true

    /**
     * Older platforms call this string overload; both overloads use the same prefix test.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        return if (urlStartsWithRedirect(url)) runCallback(url)
        else super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url.toString()
        return if (urlStartsWithRedirect(uri)) runCallback(uri)
        else super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Removing before posting keeps at most one timeout pending if a page start repeats
        // without a finish.
        removeTimeoutRunnable()
        addTimeoutRunnable()
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Cancelling here means the timeout fires only when a page takes over 10 s from start to
        // finish.
        removeTimeoutRunnable()
        if (!success) notifyError()
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        logErrorIfNeeded(errorCode, description, failingUrl)
        loadingFailed(view)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        logErrorIfNeeded(error.errorCode, error.description?.toString(), request?.url.toString())
        // A null or main-frame request counts as a failure; a subresource error such as a missing
        // image is only logged.
        if (request?.isForMainFrame != false) loadingFailed(view)
    }

    /**
     * Returns true so the web view never loads the redirect page itself.
     */
    private fun runCallback(url: String): Boolean = true.also {
        callback?.handleRedirectUrl(url)
    }

    private fun logErrorIfNeeded(
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // These codes skip the warning, but the load is still marked as failed.
        if (errorCode !in CONNECTION_ERRORS) {
            Tolbaaken.log(
                error = WebResourceException("Error loading: $failingUrl WebViewClient errorcode:$errorCode descr: $description"),
                level = TolbaakenLogLevel.Warn
            )
        }
    }

    private fun loadingFailed(view: WebView?) {
        view?.loadUrl("about:blank")
        success = false
    }

    /**
     * A prefix match, so a redirect with a path or query appended still counts.
     */
    private fun urlStartsWithRedirect(url: String) = url.startsWith(redirectUrl)

    /**
     * Timeouts and failed loads both report a TimeoutException carrying the generic error message.
     */
    private fun notifyError() = callback?.handleError(TimeoutException(connectionErrorMessage))

    private fun addTimeoutRunnable() {
        handler.postDelayed(timeoutRunnable, timeoutInMs)
    }

    private fun removeTimeoutRunnable() {
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * The same instance is reused so that removeCallbacks can find it, and it is inner so it can
     * reach the callback.
     */
    private inner class TimeoutRunnable : Runnable {
        override fun run() {
            notifyError()
        }
    }
}
