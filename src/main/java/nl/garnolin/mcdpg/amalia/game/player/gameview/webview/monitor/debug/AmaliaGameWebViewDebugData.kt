/*
 * Holds what the web view monitor has seen of one game: its config, the pgsdk events sent and
 * received, and the state of the web view. Each level starts Idle and becomes Ready with data once
 * that data is known. The two checks of a loaded page can also end in UnknownFailure. The defaults
 * describe a monitor that has seen nothing yet.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug

import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.data.AmaliaPgsdkEventsDebugData
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.data.AmaliaWebViewLocalStorageVerifiedDebugData
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.data.AmaliaWebViewScreenshotVerifiedDebugData
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.data.AmaliaWebViewStaticDebugData

/**
 * What the monitor of the game web view saw, for debugging a game that does not work.
 */
data class AmaliaGameWebViewDebugData(
    val config: AmaliaGameConfig? = null,
    val pgsdkEvents: AmaliaPgsdkEventsDebugData = AmaliaPgsdkEventsDebugData(),
    val webViewState: WebViewState = WebViewState.Idle,
) {
    sealed interface WebViewState {
        /**
         * No page has been seen yet, so there is no static data to hold.
         */
        object Idle : WebViewState

        /**
         * The checks are Idle until the page has loaded and been checked.
         */
        data class Ready(
            val webViewStaticData: AmaliaWebViewStaticDebugData,
            val localStorageStatus: LocalStorageStatus = LocalStorageStatus.Idle,
            val screenshotVerifyStatus: ScreenshotVerifyStatus = ScreenshotVerifyStatus.Idle,
        ) : WebViewState {
            sealed interface LocalStorageStatus {
                object Idle : LocalStorageStatus

                object UnknownFailure : LocalStorageStatus

                /**
                 * Verified data together with the recent exceptions of the check, kept as text.
                 */
                data class Ready(
                    val localStorageVerifyDebugData: AmaliaWebViewLocalStorageVerifiedDebugData,
                    val recentExceptions: List<String>,
                ) : LocalStorageStatus
            }

            sealed interface ScreenshotVerifyStatus {
                object Idle : ScreenshotVerifyStatus

                object UnknownFailure : ScreenshotVerifyStatus

                /**
                 * Mirrors LocalStorageStatus, so both checks can be read and shown the same way.
                 */
                data class Ready(
                    val screenshotVerifyDebugData: AmaliaWebViewScreenshotVerifiedDebugData,
                    val recentExceptions: List<String>,
                ) : ScreenshotVerifyStatus
            }
        }
    }
}
