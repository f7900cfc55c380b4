package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.playablecontroller.PlayableMediaControllerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definitions for PlayableMediaControllerFactory.
 */
internal val PlayableMediaControllerFactoryDefinition: Scope.(ParametersHolder) -> PlayableMediaControllerFactory = {
    PlayableMediaControllerFactory(
        sharedPlayerOwner = get(),
        playableMediaItemMapper = get(),
    )
}
