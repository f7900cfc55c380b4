/*
 * Builds audio players, passing every new player the same shared media controller holder,
 * connected-player factory and main dispatcher that this factory holds.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio

import kotlinx.coroutines.CoroutineDispatcher

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.SharedMediaControllerHolder

internal class AudioPlayerFactory(
    private val sharedMediaControllerHolder: SharedMediaControllerHolder,
    private val connectedAudioPlayerFactory: ConnectedAudioPlayerFactory,
    private val mainDispatcher: CoroutineDispatcher
) {

    /**
     * Each call returns a new player whose connection begins during construction. The caller
     * should call dispose on it when finished.
     */
    fun create(playable: AmaliaAudioPlayable): AmaliaAudioPlayer {
        return AmaliaAudioPlayerImpl(
            playable = playable,
            sharedMediaControllerHolder = sharedMediaControllerHolder,
            connectedAudioPlayerFactory = connectedAudioPlayerFactory,
            mainDispatcher = mainDispatcher
        )
    }
}
