package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AudioAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

/**
 * The pool that manages multiple [PlayerManagerLegacy] instances.
 *
 * @param playerManagerFactory the factory for creating new instances of the [PlayerManagerLegacy]
 */
public class PlayerManagerPoolLegacy(private val playerManagerFactory: PlayerManagerLegacy.Factory) {

    private val playerManagers = HashMap<String, PlayerManagerLegacy>()

    /**
     * Returns an existing [PlayerManagerLegacy] or the newly created one for the provided parameters.
     * This function will automatically make sure that only one instance of a [PlayerManagerLegacy] is created for the same [key]
     *
     * @param key the unique identifier of the player
     * @param type the [PlaybackType] of the newly created player
     * @param preAutoPlayCheck an optional `suspend` function that gets executed before auto play. If the function returns false, the player will not be started automatically
     */
    public fun getNewOrExistingPlayer(key: String, type: PlaybackType, preAutoPlayCheck: (suspend (PlayerManagerLegacy) -> Boolean)?): PlayerManagerLegacy {
        // Only one manager exists per key; for an existing key, type and preAutoPlayCheck are
        // ignored.
        val playerManager = playerManagers.getOrPut(key) {
            playerManagerFactory.create(
                key = key,
                type = type,
                preAutoPlayCheck = preAutoPlayCheck
            )
        }
        // Callbacks are set again on every lookup, so a reused manager keeps reporting to this
        // pool.
        playerManager.setOnReleaseInvoked { onPlayerManagerReleaseInvoked(playerManager) }
        playerManager.setOnPlayInvoked { onPlayerManagerPlayInvoked(playerManager) }
        return playerManager
    }

    /**
     * Pauses all the registered player managers
     */
    public fun pauseAll() {
        val fullPlayers = getAllPlayerManagers()
        fullPlayers.forEach { playerManager ->
            playerManager.pause()
        }
    }

    /**
     * Pauses all the registered player managers that are of type [PlaybackType.Video]
     */
    public fun pauseAllVideos() {
        val videoPlayers = getVideoPlayerManagers()
        videoPlayers.forEach { videoPlayer ->
            videoPlayer.pause()
        }
    }

    /**
     * Pauses all the registered player managers that are of type [PlaybackType.Audio]
     */
    public fun pauseAllAudio() {
        val audioPlayers = getAudioPlayerManagers()
        audioPlayers.forEach { audioPlayer ->
            audioPlayer.pause()
        }
    }

    /**
     * Releases all the registered player managers that are of type [PlaybackType.Video]
     */
    public fun releaseAllVideos() {
        releaseAllOfType(PlaybackType.Video)
    }

    /**
     * Releases all the registered player managers that are of type [PlaybackType.Audio]
     */
    public fun releaseAllAudio() {
        releaseAll { it.type is PlaybackType.Audio }
    }

    /**
     * Releases all registered player managers
     */
    public fun releaseAll() {
        val fullPlayers = getAllPlayerManagers()
        fullPlayers.forEach { playerManager -> playerManager.release() }
    }

    /**
     * Releases and pauses all player managers, except for the provided [except]
     *
     * @param except the player manager that should be excluded from this action
     */
    public fun stopOthers(except: PlayerManagerLegacy) {
        val playbackType = except.type
        // A muted video leaves audio players running, since the two would not be heard together.
        val shouldKeepAudioPlaying = playbackType == PlaybackType.Video && except.contentState.volume <= 0f
        // Managers are matched by key, not identity.
        val allOtherPlayerManagers = getAllPlayerManagers().filter { it.key != except.key }
        // Releasing runs before pausing so the pause step only affects managers that were not
        // released.
        releaseAllOtherPlayerManagers(playbackType, allOtherPlayerManagers)
        pauseAllOtherPlayerManagers(playbackType, shouldKeepAudioPlaying, allOtherPlayerManagers)
    }

    internal fun onPlayerManagerReleaseInvoked(playerManager: PlayerManagerLegacy) {
        // Removing the key lets the next lookup with that key create a fresh manager.
        playerManagers.remove(playerManager.key)
    }

    internal fun onPlayerManagerPlayInvoked(playerManager: PlayerManagerLegacy) {
        // Starting any player stops or releases conflicting players through stopOthers.
        stopOthers(except = playerManager)
    }

    /**
     * Pauses only audible players of the other type; with excludeOtherAudio set, audio players are
     * spared. Example: muted video starts, so an audible audio player keeps playing.
     */
    private fun pauseAllOtherPlayerManagers(currentType: PlaybackType, excludeOtherAudio: Boolean, allOtherPlayerManagers: List<PlayerManagerLegacy>) {
        val otherTypeToPause = allOtherPlayerManagers.filter { otherPlayerManager ->
            otherPlayerManager.type != currentType && otherPlayerManager.contentState.volume > 0
        }
        val excludedAudioPlayers = if (excludeOtherAudio) {
            allOtherPlayerManagers.filter { it.type is PlaybackType.Audio }
        } else {
            emptyList()
        }
        (otherTypeToPause - excludedAudioPlayers).forEach { it.pause() }
    }

    /**
     * Same-type players are always released, and so is any audible live stream of either type.
     */
    private fun releaseAllOtherPlayerManagers(currentType: PlaybackType, allOtherPlayerManagers: List<PlayerManagerLegacy>) {
        val otherTypeToRelease = allOtherPlayerManagers.filter { otherPlayerManager ->
            otherPlayerManager.type == currentType
        }
        val activeLive = allOtherPlayerManagers.filter { otherPlayerManager ->
            otherPlayerManager.src.isLive() && otherPlayerManager.contentState.volume > 0
        }
        (otherTypeToRelease + activeLive).forEach { it.release() }
    }

    private fun releaseAllOfType(type: PlaybackType) {
        getPlayerManagersOfType(type).forEach { playerManager ->
            playerManager.release()
        }
    }

    private fun releaseAll(filter: (PlayerManagerLegacy) -> Boolean) {
        playerManagers.values
            .filter(filter)
            .forEach { playerManager -> playerManager.release() }
    }

    private fun getAudioPlayerManagers(): List<PlayerManagerLegacy> {
        // Audio spans several playback type values; a manager could be listed once per value.
        return PlaybackType.Audio.values().flatMap { type ->
            getPlayerManagersOfType(type)
        }
    }

    private fun getVideoPlayerManagers(): List<PlayerManagerLegacy> {
        return getPlayerManagersOfType(PlaybackType.Video)
    }

    private fun getPlayerManagersOfType(type: PlaybackType): List<PlayerManagerLegacy> {
        // Type is decided by the media source class, not by the manager's type field.
        return getAllPlayerManagers().filter { playerManager ->
            val mediaSource = playerManager.src
            when (type) {
                is PlaybackType.Audio -> mediaSource is AudioAmaliaMediaSource
                PlaybackType.Video -> mediaSource is VideoAmaliaMediaSource
            }
        }
    }

    private fun getAllPlayerManagers(): List<PlayerManagerLegacy> {
        // Copying the values lets release callbacks remove entries from the map while it is
        // iterated.
        return playerManagers.values.toList()
    }
}
