package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.error.crashlytics.AudioPlayerMonitor
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.MediaControllerFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [MediaControllerFetcher].
 */
internal val MediaControllerFetcherDefinition: Scope.(ParametersHolder) -> MediaControllerFetcher = {
    MediaControllerFetcher(
        context = get(),
        audioPlayerMonitor = get<AudioPlayerMonitor>(),
    )
}
