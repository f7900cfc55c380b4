/*
 * Screenshot verifier settings and the measured diff, copied unchanged for debug display.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.data

data class AmaliaWebViewScreenshotVerifiedDebugData(
    val compareIntervalMillis: Int,
    val diffThreshold: Float,
    val diff: Float
)
