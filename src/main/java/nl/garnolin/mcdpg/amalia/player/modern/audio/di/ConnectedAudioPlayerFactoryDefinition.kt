/*
 * Wires the connected audio player factory to the media controller factory, the state machine pool
 * and the main dispatcher.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.ConnectedAudioPlayerFactory
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The main-dispatcher qualifier picks which dispatcher binding is used.
 */
internal val ConnectedAudioPlayerFactoryDefinition: Scope.(ParametersHolder) -> ConnectedAudioPlayerFactory = {
    ConnectedAudioPlayerFactory(
        playableMediaControllerFactory = get(),
        dispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
        stateMachinePool = get(),
    )
}
