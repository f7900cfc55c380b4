/*
 * Builds the ad media source for a game from its share URL and publisher. It then changes that
 * source's playback and control options in place before returning it.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.ad

import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.model.ControlOptions
import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource

internal class GameAdMediaSourceFactory {

    fun fromGameConfig(config: AmaliaGameConfig): GameAdMediaSource {
        val mediaSource: GameAdMediaSource = GameAdMediaSource(config.share.url, config.meta.publisher)
        return mediaSource.applyDefaultSettings()
    }

    /**
     * apply changes and returns the same instance. copy keeps every other option, so only the
     * repeat, mute, progress and time-played flags change.
     */
    private fun GameAdMediaSource.applyDefaultSettings(): GameAdMediaSource = apply {
        playbackOptions = playbackOptions.copy(repeat = true, muted = false)
        controlOptions = controlOptions.copy(hideProgress = false, hideTimePlayed = true)
    }
}
