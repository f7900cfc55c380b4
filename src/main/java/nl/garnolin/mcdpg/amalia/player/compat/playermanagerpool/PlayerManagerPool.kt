package nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager

/**
 * A class to manage and control multiple [PlayerManagerPoolDelegate] instances: one for the legacy engine
 * and one for the modern engine.
 */
internal class PlayerManagerPool(
    private val playerManagerPoolDelegateLegacy: PlayerManagerPoolDelegateLegacy,
    private val playerManagerPoolDelegateModern: PlayerManagerPoolDelegateModern,
) {

    /**
     * A list containing all player pool delegates. This allows for generic iteration over
     * both legacy and modern pools when coordinating actions such as pausing all
     * media or releasing all resources.
     */
    private val allPlayerPools = listOf<PlayerManagerPoolDelegate>(
        playerManagerPoolDelegateLegacy,
        playerManagerPoolDelegateModern,
    )

    /**
     * Retrieves an existing or newly created legacy video player instance.
     */
    fun getLegacyPlayerVideo(
        key: String,
        preAutoPlayCheck: (suspend (PlayerManager) -> Boolean)? = null,
    ): PlayerManager {
        // Always requests the Video playback type from the legacy pool; modern players are never
        // returned here.
        return playerManagerPoolDelegateLegacy.getNewOrExistingPlayer(key, PlaybackType.Video, preAutoPlayCheck)
    }

    /**
     * Pauses all currently playing media in both legacy and modern players.
     */
    fun pauseAll() {
        // Both pools are called in list order, legacy first; an exception from the legacy pool
        // skips the modern pool.
        allPlayerPools.forEach { it.pauseAllMedia() }
    }

    /**
     * Pauses all currently playing video in both legacy and modern players.
     */
    fun pauseAllVideos() {
        // Each delegate decides what counts as video; the modern delegate targets only the video
        // coordinator.
        allPlayerPools.forEach { it.pauseAllVideos() }
    }

    /**
     * Pauses all currently playing audio in both legacy and modern players.
     */
    fun pauseAllAudio() {
        allPlayerPools.forEach { it.pauseAllAudio() }
    }

    /**
     * Releases all video playback resources in both legacy and modern pools.
     */
    fun releaseAllVideos() {
        // Release disposes players, so a later get on the same key may return a newly created
        // player.
        allPlayerPools.forEach { it.releaseAllVideos() }
    }

    /**
     * Releases all audio playback resources in both legacy and modern pools.
     */
    fun releaseAllAudio() {
        allPlayerPools.forEach { it.releaseAllAudio() }
    }

    /**
     * Releases all currently playing media in both legacy and modern players.
     */
    fun releaseAll() {
        // Maps to releaseAllMedia on each delegate, which covers both audio and video.
        allPlayerPools.forEach { it.releaseAllMedia() }
    }
}
