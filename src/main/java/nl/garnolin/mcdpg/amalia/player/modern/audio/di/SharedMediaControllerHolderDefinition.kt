package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.SharedMediaControllerHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [SharedMediaControllerHolder].
 */
internal val SharedMediaControllerHolderDefinition: Scope.(ParametersHolder) -> SharedMediaControllerHolder = {
    SharedMediaControllerHolder(
        mediaControllerConnection = get(),
    )
}
