package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.playablecontroller

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Wrapper around the [MediaController] for a [AmaliaAudioPlayable].
 *
 * Provides methods for interacting with the [MediaController].
 * These methods are guarded agains interacting with a [MediaController] that is not owned by this [AmaliaAudioPlayable].
 *
 * It uses the [AudioSharedPlayerOwnerHolder] to check if the playable is the current owner of the shared [MediaController].
 */
internal class PlayableMediaController(
    private val playable: AmaliaAudioPlayable,
    private val sharedMediaController: MediaController,
    private val sharedPlayerOwner: AudioSharedPlayerOwnerHolder,
    private val playableMediaItemMapper: AmaliaAudioPlayableMediaItemMapper
) {

    /**
     * Rejected requests are silent unless a caller passes logRejectedRequests explicitly.
     */
    private var logRejectedRequestsDefault = false

    /**
     * Mapped [MediaItem] from the [AmaliaAudioPlayable].
     */
    private val mediaItem = playableMediaItemMapper.toMediaItem(playable)

    /**
     * When this playable already owns the shared player, only resumes; otherwise it loads its own
     * media item, prepares and plays.
     */
    fun play(state: AmaliaAudioPlayerState) {
        // Check if we need to play
        if (ownsSharedPlayer()) {
            sharedMediaController.play()
        } else {
            // Only stops the controller when this playable already owns it, so another playable's
            // playback is left running here.
            stop()

            // Initialize with correct values from audio player state
            val playerConfigState = state.playerConfigState
            // Volume is applied before the media item is set so playback starts at the configured
            // level.
            sharedMediaController.volume = playerConfigState.volume.value

            // Initializing the playable means:
            // 1. Setting the correct media item
            // 2. Preparing playback
            sharedMediaController.setMediaItem(mediaItem)
            sharedMediaController.prepare()

            // Start playback
            sharedMediaController.play()
        }
    }

    fun stop(): ActionOutcome {
        return runIfOwnsSharedPlayer("stop") {
            sharedMediaController.stop()
        }
    }

    fun pause(): ActionOutcome {
        return runIfOwnsSharedPlayer("pause") {
            sharedMediaController.pause()
        }
    }

    fun seekTo(positionMillis: Long): ActionOutcome {
        return runIfOwnsSharedPlayer("seekTo") {
            sharedMediaController.seekTo(positionMillis)
        }
    }

    fun setPlaybackSpeed(speed: AmaliaPlayerSpeed): ActionOutcome {
        return runIfOwnsSharedPlayer("setPlaybackSpeed") {
            sharedMediaController.setPlaybackSpeed(speed.value)
        }
    }

    /**
     * Ownership is decided only by comparing ids, so two playables sharing a playableId would both
     * count as owner.
     */
    fun ownsSharedPlayer(): Boolean {
        return ownerId == playable.playableId
    }

    private val ownerId get() = sharedPlayerOwner.currentOwnerId

    /**
     * Runs the action only while this playable owns the shared controller; otherwise it is skipped
     * and Rejected is returned.
     */
    private fun runIfOwnsSharedPlayer(
        name: String,
        logRejectedRequests: Boolean = logRejectedRequestsDefault,
        action: () -> Unit
    ): ActionOutcome {
        if (!ownsSharedPlayer()) {
            if (logRejectedRequests) {
                log(
                    """
                        Rejected action: $name.
                        Controller is currently owned by: $ownerId, not: ${playable.playableId}
                    """.trimIndent()
                )
            }
            return ActionOutcome.Rejected
        }

        action()
        return ActionOutcome.SuccessfullyPerformed
    }

    /**
     * See [PlayableMediaController.runIfOwnsSharedPlayer].
     */
    enum class ActionOutcome {
        /**
         * The action ran against the shared controller.
         */
        SuccessfullyPerformed,
        /**
         * The action was skipped because another id owns the shared controller.
         */
        Rejected
    }
}
