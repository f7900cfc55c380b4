/*
 * Builds the playback speed repository on top of the AmaliaCache resolved from the Koin scope.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlaybackSpeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution parameters are ignored, and the cache is the only dependency.
 */
internal val AudioPlaybackSpeedRepositoryDefinition: Scope.(ParametersHolder) -> AudioPlaybackSpeedRepository = {
    val cache = get<AmaliaCache>()
    AudioPlaybackSpeedRepository(
        cache = cache
    )
}
