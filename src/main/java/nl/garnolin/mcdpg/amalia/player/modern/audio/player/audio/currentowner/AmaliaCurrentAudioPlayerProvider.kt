package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlayerFactory

/**
 * Hands out a player for whatever playable owns the shared player, so a screen can follow the
 * audio that plays now without knowing which one it is.
 */
internal class AmaliaCurrentAudioPlayerProvider(
    private val sharedPlayerOwnerHolder: AudioSharedPlayerOwnerHolder,
    private val audioPlayerFactory: AudioPlayerFactory,
) {
    /**
     * Emits a new player each time another playable becomes the owner, and null when there is
     * none. The players belong to the caller, who disposes each one when the next arrives.
     */
    fun createCurrentPlayerFlow(coroutineScope: CoroutineScope): Flow<AmaliaAudioPlayer?> =
        sharedPlayerOwnerHolder.currentOwnerFlow
            .distinctUntilChangedBy { it?.playableId }
            .map { owner -> owner?.let(audioPlayerFactory::create) }
            .shareIn(coroutineScope, SharingStarted.Eagerly, replay = 1)
}
