/*
 * Reports a local storage check as Success or Failure, each holding the measured enabled,
 * operational and size figures in Result.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result

sealed class LocalStorageVerifiedResult(
    open val result: Result
) : WebViewVerifierResult {

    // region classes
    data class Result(
        val isEnabled: Boolean,
        val isOperational: Boolean,
        val sizeInKb: Double,
        val maxRecommendedSizeInKb: Double
    )
    // endregion

    // region sealed
    data class Success(override val result: Result) : LocalStorageVerifiedResult(result)

    /**
     * Failure keeps a list, so several exceptions can be reported for one check.
     */
    data class Failure(override val result: Result, val exceptions: List<WebViewVerifierException>) : LocalStorageVerifiedResult(result)
    // endregion
}
