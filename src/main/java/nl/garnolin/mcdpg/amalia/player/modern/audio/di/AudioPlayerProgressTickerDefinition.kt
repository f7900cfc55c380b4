package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerProgressTicker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definitions for AudioPlayerProgressTicker.
 */
internal val AudioPlayerProgressTickerDefinition: Scope.(ParametersHolder) -> AudioPlayerProgressTicker = {
    AudioPlayerProgressTicker()
}
