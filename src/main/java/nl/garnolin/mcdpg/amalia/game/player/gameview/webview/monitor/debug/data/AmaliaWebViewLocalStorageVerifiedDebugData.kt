/*
 * Local-storage verifier figures for debug display: flags, size and recommended maximum in
 * kilobytes.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.data

data class AmaliaWebViewLocalStorageVerifiedDebugData(
    val isEnabled: Boolean,
    val isOperational: Boolean,
    val sizeInKb: Double,
    val maxRecommendedSizeInKb: Double
)
