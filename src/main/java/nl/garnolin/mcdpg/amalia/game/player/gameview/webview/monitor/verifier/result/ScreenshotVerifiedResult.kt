/*
 * Reports a screenshot comparison as Success or Failure, each holding the compare interval, the
 * allowed diff threshold and the measured diff.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result

sealed class ScreenshotVerifiedResult(
    open val result: Result
) : WebViewVerifierResult {

    // region classes
    data class Result(
        val compareIntervalMillis: Int,
        val diffThreshold: Float,
        val diff: Float
    )
    // endregion

    // region sealed
    data class Success(override val result: Result) : ScreenshotVerifiedResult(result)

    /**
     * Unlike the local storage result, Failure here carries one exception rather than a list.
     */
    data class Failure(override val result: Result, val exception: WebViewVerifierException) : ScreenshotVerifiedResult(result)
    // endregion
}
