/*
 * Builds the local audio player coordinator factory for Koin from the audio player factory and the
 * dispatcher bound under the main-dispatcher qualifier.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.LocalAudioPlayerCoordinatorFactory
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Without the qualifier, get would look for an unqualified dispatcher binding instead.
 */
internal val LocalAudioPlayerCoordinatorFactoryDefinition: Scope.(ParametersHolder) -> LocalAudioPlayerCoordinatorFactory = {
    val audioPlayerFactory = get<AudioPlayerFactory>()
    LocalAudioPlayerCoordinatorFactory(
        audioPlayerFactory = audioPlayerFactory,
        dispatcher = get(
            qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher
        )
    )
}
