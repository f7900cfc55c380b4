/*
 * Keeps one playback speed that article and podcast audio share. The speed is persisted in the
 * cache and read once when the repository is built. Video and radio always report 1x, and setting
 * a speed for them or for a null type does nothing.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType

internal class AudioPlaybackSpeedRepository(private val cache: AmaliaCache) {

    companion object {
        private val DEFAULT_AMALIA_PLAYER_SPEED = AmaliaPlayerSpeed(1f)
    }

    /**
     * Seeded from the cache at construction. If nothing is stored, the cache default of 1.0 gives
     * 1x.
     */
    private val speedFlowMutable = MutableStateFlow(loadSpeed())

    private val speedFlow: StateFlow<AmaliaPlayerSpeed> = speedFlowMutable.asStateFlow()

    /**
     * Article and podcast read the same stored value, so a 1.5 set for a podcast also applies to
     * articles.
     */
    fun getSpeed(playbackType: PlaybackType): AmaliaPlayerSpeed {
        return when (playbackType) {
            PlaybackType.Audio.Article -> {
                speedFlow.value
            }

            PlaybackType.Audio.Podcast -> {
                speedFlow.value
            }

            PlaybackType.Video -> {
                DEFAULT_AMALIA_PLAYER_SPEED
            }

            PlaybackType.Audio.Radio -> {
                DEFAULT_AMALIA_PLAYER_SPEED
            }
        }
    }

    fun setSpeed(newSpeed: AmaliaPlayerSpeed, playbackType: PlaybackType?) {
        when (playbackType) {
            PlaybackType.Audio.Article,
            PlaybackType.Audio.Podcast -> {
                // An unchanged speed returns early, which skips the cache write.
                if (speedFlowMutable.value == newSpeed) return
                speedFlowMutable.value = newSpeed
                cache.setFloat("amalia_audio_playback_speed", newSpeed.value)
            }

            // Radio, video and null types leave both the stored and the cached speed untouched.
            PlaybackType.Audio.Radio -> {
                // Don't care
            }

            PlaybackType.Video -> {
                // Don't care
            }

            null -> {
                // Don't care
            }
        }
    }

    private fun loadSpeed(): AmaliaPlayerSpeed {
        return AmaliaPlayerSpeed(cache.getFloat("amalia_audio_playback_speed", 1.0f))
    }
}
