/*
 * Caches audio players in a map keyed by playableId. getPlayer returns the cached player or
 * creates one through the factory. Each new player gets a coroutine that waits for its Released
 * state and then drops it from the map, so the next request builds a fresh player.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState

/**
 * Keeps one player per playable, so every caller asking for the same playable controls the same
 * player; a player leaves the coordinator once it is released.
 */
internal class LocalAudioPlayerCoordinator(
    private val audioPlayerFactory: AudioPlayerFactory,
    dispatcher: CoroutineDispatcher,
) : AudioPlayerCoordinator {

    private val coroutineScope = CoroutineScope(dispatcher)
    /**
     * Keyed by playableId, so two playable objects with the same id share one player.
     */
    private val players = mutableMapOf<String, AmaliaAudioPlayer>()

    /**
     * A copy, so callers can iterate while players are added or removed.
     */
    override val all: List<AmaliaAudioPlayer>
        get() = players.values.toList()

    override fun getPlayer(playable: AmaliaAudioPlayable): AmaliaAudioPlayer =
        players.getOrPut(playable.playableId) {
            audioPlayerFactory.create(playable).also(::removeWhenReleased)
        }

    private fun removeWhenReleased(player: AmaliaAudioPlayer) {
        coroutineScope.launch {
            // Suspends until the state flow reports Released; every other state is passed over.
            player.stateFlow.first { it.playbackState is AmaliaAudioPlayerPlaybackState.Inactive.Released }
            players.remove(player.playable.playableId)
        }
    }
}
