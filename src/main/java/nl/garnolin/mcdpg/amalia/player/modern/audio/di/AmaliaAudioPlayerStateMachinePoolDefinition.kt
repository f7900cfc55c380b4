/*
 * Builds the audio state machine pool for Koin, taking its state machine factory and both state
 * observer factories from the resolving scope.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.AmaliaAudioPlayerStateMachinePool
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution parameters are ignored.
 */
internal val AmaliaAudioPlayerStateMachinePoolDefinition: Scope.(ParametersHolder) -> AmaliaAudioPlayerStateMachinePool = {
    AmaliaAudioPlayerStateMachinePool(
        stateMachineFactory = get(),
        persistHistoryStateObserverFactory = get(),
        trackingStateObserverFactory = get(),
    )
}
