/*
 * Each create call gives a new coordinator with its own empty player map, sharing the factory and
 * dispatcher held here.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlayerFactory

internal class LocalAudioPlayerCoordinatorFactory(
    private val audioPlayerFactory: AudioPlayerFactory,
    private val dispatcher: CoroutineDispatcher,
) {
    fun create(): LocalAudioPlayerCoordinator = LocalAudioPlayerCoordinator(audioPlayerFactory, dispatcher)
}
