/*
 * Measures whether the WebView's content changes over five seconds, to detect a game load that may
 * be stuck. verify checks the settings flag, then checkScreenChanges takes two screenshots on the
 * main dispatcher with a wait between them, compares them on the IO dispatcher and optionally logs
 * both bitmaps. The difference is then held against a fixed threshold to choose Success or
 * Failure. Any exception, including the unsupported-settings case, becomes AmaliaResult.Failure
 * instead of propagating.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier

import android.graphics.Bitmap
import android.webkit.WebView
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result.ScreenshotVerifiedResult
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result.WebViewVerifierException
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.util.AmaliaDebugBitmapLogger
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.util.capture
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.util.compare
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Verifies the screenshots of the WebView.
 */
class ScreenshotVerifier(
    private val bitmapLogger: AmaliaDebugBitmapLogger?,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : WebViewVerifier {
    /**
     * A screen that looks stuck still yields AmaliaResult.Success, carrying
     * ScreenshotVerifiedResult.Failure inside it; AmaliaResult.Failure means the check itself
     * could not run.
     */
    override suspend fun verify(monitorSettings: AmaliaGameConfig.MonitorSettings, webView: WebView): AmaliaResult<ScreenshotVerifiedResult> {
        return try {
            if (monitorSettings.isScreenshotVerificationSupported.not()) {
                // error throws IllegalStateException, which the catch below turns into
                // AmaliaResult.Failure.
                error("Screenshot verification is not supported.")
            }
            val difference = checkScreenChanges(webView)
            // These fixed values must stay in step with the delay in checkScreenChanges and the
            // hard-coded text of the failure message.
            val result = ScreenshotVerifiedResult.Result(
                compareIntervalMillis = 5000,
                diffThreshold = 0.02F,
                diff = difference,
            )
            val verifiedResult = when {
                // Only a difference strictly below the threshold counts as stuck: 0.015 fails with
                // "1.50%", while exactly 0.02 succeeds.
                difference < result.diffThreshold -> ScreenshotVerifiedResult.Failure(
                    result = result,
                    exception = ScreenLoadingVerifierException(

                        message = "Loading game is possibly stuck: The difference between the two screens between 5 seconds" +
                            " is with ${getDifferenceInText(difference)}% less than the threshold of " +
                            "2.0%",
                    ),
                )
                else -> ScreenshotVerifiedResult.Success(result)
            }
            AmaliaResult.Success(verifiedResult)
        } catch (e: Exception) {
            AmaliaResult.Failure(e)
        }
    }

    /**
     * Checks the amount of changes that occur on the screen with two screenshots 5 seconds apart
     *
     * @param webView the WebView instance
     * @return difference score of the two screenshots
     */
    private suspend fun checkScreenChanges(webView: WebView): Float {
        val startComparisonBitmap = captureOnMainThread(webView)
        bitmapLogger?.logBitmap(
            title = "Game Debug: 1st screen",
            text = "Triggered on game loaded.",
            bitmap = startComparisonBitmap,
        )
        // Only the wait runs on the IO dispatcher; both captures go through the main dispatcher.
        withContext(ioDispatcher) {
            delay(5.seconds)
        }
        val endComparisonBitmap = captureOnMainThread(webView)

        // The pixel comparison runs on the IO dispatcher so it does not occupy the main thread.
        val result = withContext(ioDispatcher) {
            startComparisonBitmap.compare(endComparisonBitmap)
        }
        bitmapLogger?.logBitmap(
            title = "Game Debug: 2nd screen",
            text = "5 seconds after 1st screen. Difference ${getDifferenceInText(result)}%",
            bitmap = endComparisonBitmap,
        )
        webView.log("Screen difference: $result")
        return result
    }

    private fun getDifferenceInText(value: Float): String {
        // Turns a fraction into a percentage with two decimals, so 0.0153 gives "1.53";
        // Locale.ROOT keeps a dot as the decimal separator on every device locale.
        return "%.2f".format(Locale.ROOT, value * 100)
    }

    /**
     * A WebView must be used from the main thread, so the capture is switched to mainDispatcher.
     */
    private suspend fun captureOnMainThread(webView: WebView): Bitmap = withContext(mainDispatcher) {
        webView.capture()
    }

    private data class ScreenLoadingVerifierException(override val message: String) : WebViewVerifierException(message)
}
