/*
 * Builds a PlayableMediaController for a given playable and shared MediaController, passing in the
 * owner holder and item mapper that the factory holds. Every controller it creates gets the same
 * owner holder instance, so ownership checks across playables all consult one record of the
 * current owner.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.playablecontroller

import androidx.media3.session.MediaController
import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder

/**
 * Factory for creating [PlayableMediaController] instances.
 */
internal class PlayableMediaControllerFactory(
    private val sharedPlayerOwner: AudioSharedPlayerOwnerHolder,
    private val playableMediaItemMapper: AmaliaAudioPlayableMediaItemMapper
) {
    fun create(
        playable: AmaliaAudioPlayable,
        sharedMediaController: MediaController,
    ): PlayableMediaController {
        return PlayableMediaController(
            playable = playable,
            sharedMediaController = sharedMediaController,
            sharedPlayerOwner = sharedPlayerOwner,
            playableMediaItemMapper = playableMediaItemMapper
        )
    }
}
