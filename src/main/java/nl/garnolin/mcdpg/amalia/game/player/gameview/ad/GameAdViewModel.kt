/*
 * Builds the ad media source from the game config once, when the view model is created, and
 * exposes a Compose-observable flag that onReady sets.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.ad

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AdMediaSource

internal class GameAdViewModel(
    config: AmaliaGameConfig,
    gameAdMediaSourceFactory: GameAdMediaSourceFactory
) : ViewModel() {

    val adMediaSource: AdMediaSource = gameAdMediaSourceFactory.fromGameConfig(config)

    /**
     * Starts false and becomes true on the first onReady; later calls leave it true.
     */
    var isFirstTimeReady by mutableStateOf(false)
        private set

    fun onReady() {
        isFirstTimeReady = true
    }
}
