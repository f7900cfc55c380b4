/*
 * Builds the Ready debug snapshot of a game WebView from the view itself and, optionally, from a
 * list of verifier results. The WebView supplies only its original and current URLs. The verifier
 * list is scanned twice, once for a successful local-storage result and once for a successful
 * screenshot result. Each match is copied field by field into debug data, plus a list of exception
 * strings. The class holds no state, so both entry points can be called repeatedly and in any
 * order.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug

import android.webkit.WebView

import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.AmaliaGameWebViewDebugData.WebViewState.Ready.LocalStorageStatus
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.AmaliaGameWebViewDebugData.WebViewState.Ready.ScreenshotVerifyStatus
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.data.AmaliaWebViewLocalStorageVerifiedDebugData
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.data.AmaliaWebViewScreenshotVerifiedDebugData
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.data.AmaliaWebViewStaticDebugData
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result.LocalStorageVerifiedResult
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result.ScreenshotVerifiedResult
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result.WebViewVerifierResult
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class GameWebViewDebugDataConverter {

    /**
     * Fills in only the URL data; the local-storage and screenshot statuses take whatever defaults
     * the Ready constructor gives them.
     */
    fun from(webView: WebView): AmaliaGameWebViewDebugData.WebViewState.Ready {
        return AmaliaGameWebViewDebugData.WebViewState.Ready(toWebViewStaticData(webView))
    }

    fun from(webView: WebView, verifyResults: List<AmaliaResult<WebViewVerifierResult>>): AmaliaGameWebViewDebugData.WebViewState.Ready {
        return AmaliaGameWebViewDebugData.WebViewState.Ready(
            webViewStaticData = toWebViewStaticData(webView),
            localStorageStatus = getLocalStorageStatus(verifyResults),
            screenshotVerifyStatus = getScreenshotVerifyStatus(verifyResults)
        )
    }

    /**
     * Returns the status for the first successful local-storage result in list order and ignores
     * later ones. A verifier result of the Failure variant still counts, because only the outer
     * AmaliaResult has to be Success.
     */
    private fun getLocalStorageStatus(verifyResults: List<AmaliaResult<WebViewVerifierResult>>): LocalStorageStatus {
        for (verifyResult in verifyResults) {
            if (verifyResult is AmaliaResult.Success && verifyResult.value is LocalStorageVerifiedResult) {
                return toLocalStorageStatus(verifyResult.value)
            }
        }
        // Reached for an empty list, or for one with only outer failures or other result types;
        // for example, [Success(screenshot), Failure] gives UnknownFailure.
        return LocalStorageStatus.UnknownFailure
    }

    /**
     * Follows the same rule as getLocalStorageStatus: the first successful screenshot result wins,
     * otherwise UnknownFailure.
     */
    private fun getScreenshotVerifyStatus(verifyResults: List<AmaliaResult<WebViewVerifierResult>>): ScreenshotVerifyStatus {
        for (verifyResult in verifyResults) {
            if (verifyResult is AmaliaResult.Success && verifyResult.value is ScreenshotVerifiedResult) {
                return toScreenshotVerifyStatus(verifyResult.value)
            }
        }
        return ScreenshotVerifyStatus.UnknownFailure
    }

    private fun toScreenshotVerifyStatus(verifiedResult: ScreenshotVerifiedResult): ScreenshotVerifyStatus.Ready {
        return ScreenshotVerifyStatus.Ready(
            screenshotVerifyDebugData = toScreenshotVerifyDebugData(verifiedResult.result),
            recentExceptions = if (verifiedResult is ScreenshotVerifiedResult.Failure) {
                listOf(verifiedResult.exception.toString())
            } else {
                emptyList()
            }
        )
    }

    private fun toScreenshotVerifyDebugData(result: ScreenshotVerifiedResult.Result): AmaliaWebViewScreenshotVerifiedDebugData {
        return AmaliaWebViewScreenshotVerifiedDebugData(
            compareIntervalMillis = result.compareIntervalMillis,
            diffThreshold = result.diffThreshold,
            diff = result.diff
        )
    }

    private fun toLocalStorageStatus(verifiedResult: LocalStorageVerifiedResult): LocalStorageStatus.Ready {
        return LocalStorageStatus.Ready(
            localStorageVerifyDebugData = toLocalStorageDebugData(verifiedResult.result),
            recentExceptions = if (verifiedResult is LocalStorageVerifiedResult.Failure) {
                verifiedResult.exceptions.map { it.toString() }
            } else {
                emptyList()
            }
        )
    }

    private fun toLocalStorageDebugData(result: LocalStorageVerifiedResult.Result): AmaliaWebViewLocalStorageVerifiedDebugData {
        return AmaliaWebViewLocalStorageVerifiedDebugData(
            isEnabled = result.isEnabled,
            isOperational = result.isOperational,
            sizeInKb = result.sizeInKb,
            maxRecommendedSizeInKb = result.maxRecommendedSizeInKb
        )
    }

    private fun toWebViewStaticData(webView: WebView): AmaliaWebViewStaticDebugData {
        return AmaliaWebViewStaticDebugData(
            originalUrl = webView.originalUrl.orEmpty(),
            currentUrl = webView.url.orEmpty()
        )
    }
}
