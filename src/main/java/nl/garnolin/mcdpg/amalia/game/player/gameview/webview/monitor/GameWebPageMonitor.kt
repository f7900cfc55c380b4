/*
 * Records game web view activity in a debug repository and checks the loaded page with a set of
 * verifiers. On creation it stores the config and a first WebView snapshot. After load, all
 * verifiers run concurrently. Failed checks in their results become
 * GameWebPageLoadedMonitorException values passed to the caller's onError, and a new snapshot
 * holding those results replaces the debug state. Sent and received PGSDK events are kept as
 * strings in the same repository.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor

import android.webkit.WebView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.AmaliaGameWebViewDebugRepository
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.GameWebViewDebugDataConverter
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.WebViewVerifier
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result.LocalStorageVerifiedResult
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result.ScreenshotVerifiedResult
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result.WebViewVerifierResult
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class GameWebPageMonitor constructor(
    private val webViewVerifiers: Set<WebViewVerifier>,
    private val debugRepository: AmaliaGameWebViewDebugRepository,
    private val debugDataConverter: GameWebViewDebugDataConverter,
) {

    fun monitorPgsdkEventSent(event: String) {
        debugRepository.addPgsdkEventSent(event)
    }

    fun monitorPgsdkEventReceived(event: String) {
        debugRepository.addPgsdkEventReceived(event)
    }

    fun monitorOnGameWebViewCreated(
        config: AmaliaGameConfig,
        webView: WebView
    ) {
        debugRepository.initConfig(config)
        val debugWebViewData = debugDataConverter.from(webView)
        debugRepository.updateWebViewState(debugWebViewData)
    }

    /**
     * Suspends until every verifier finishes. Because of coroutineScope, an exception thrown
     * inside any verifier cancels the others and propagates to the caller.
     */
    suspend fun monitorOnGameWebPageLoaded(
        monitorSettings: AmaliaGameConfig.MonitorSettings,
        webView: WebView,
        onError: (GameWebPageLoadedMonitorException) -> Unit
    ) {
        val webPageVerificationResults = coroutineScope {
            // The capacity matches the verifier count; an empty set gives an empty list, so
            // nothing is reported.
            val results = ArrayList<Deferred<AmaliaResult<WebViewVerifierResult>>>(webViewVerifiers.size)
            webViewVerifiers.forEach { verifier ->
                // all verifiers run concurrently and are awaited together
                results += async { verifier.verify(monitorSettings, webView) }
            }
            results.awaitAll()
        }

        webPageVerificationResults.reportErrors(webView, onError)

        // The snapshot includes every verification result, successful or not, so the debug state
        // shows each verifier's outcome.
        val debugWebViewData = debugDataConverter.from(webView, webPageVerificationResults)
        debugRepository.updateWebViewState(debugWebViewData)
    }

    private fun List<AmaliaResult<WebViewVerifierResult>>.reportErrors(
        webView: WebView,
        onError: (GameWebPageLoadedMonitorException) -> Unit
    ) = forEach { result ->
        when (result) {
            is AmaliaResult.Failure -> {
                // A Failure means the verifier itself could not produce a result, so it is only
                // logged and never reaches onError.
                log(result.e.message, t = result.e)
            }
            is AmaliaResult.Success -> result.value.reportException(onError, webView)
        }
    }

    /**
     * A local storage failure can carry several exceptions and triggers one onError call for each,
     * while a screenshot failure triggers exactly one.
     */
    private fun WebViewVerifierResult.reportException(onError: (GameWebPageLoadedMonitorException) -> Unit, webView: WebView) = when (val result = this) {
        is LocalStorageVerifiedResult.Failure -> result.exceptions.forEach { exception -> onError(GameWebPageLoadedMonitorException.from(webView, exception)) }
        is ScreenshotVerifiedResult.Failure -> onError(GameWebPageLoadedMonitorException.from(webView, result.exception))
        is LocalStorageVerifiedResult.Success,
        is ScreenshotVerifiedResult.Success -> Unit
    }

    data class GameWebPageLoadedMonitorException(
        val currentUrl: String,
        val originalUrl: String,
        override val cause: Throwable
    ) : Exception("Error monitoring on game loaded on current url: $currentUrl, original url: $originalUrl", cause) {

        companion object {

            fun from(webView: WebView, exception: Throwable): GameWebPageLoadedMonitorException {
                // A missing URL becomes an empty string so the exception message can still be
                // built.
                val currentUrl = webView.url ?: ""
                val originalUrl = webView.originalUrl ?: ""
                return GameWebPageLoadedMonitorException(currentUrl, originalUrl, exception).also {
                    // Each exception is logged as it is created, so callers of from need not log
                    // it again.
                    log(it.message, t = it)
                }
            }
        }
    }

}
