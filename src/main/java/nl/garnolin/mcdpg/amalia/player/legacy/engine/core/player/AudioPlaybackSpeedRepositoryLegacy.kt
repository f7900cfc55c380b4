/*
 * Holds the audio playback speed in a state flow that is seeded from the cache at construction,
 * and writes each changed value back to the cache.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache

internal class AudioPlaybackSpeedRepositoryLegacy(private val cache: AmaliaCache) {

    private val speedFlowMutable = MutableStateFlow(loadFromCache())
    private val speedFlow = speedFlowMutable.asStateFlow()

    public var speed: Float
        get() = speedFlow.value
        set(value) {
            // An equal value returns early, so neither the flow nor the cache is touched.
            if (speed == value) return
            speedFlowMutable.value = value
            cache.setFloat(CACHE_KEY_AUDIO_PLAYBACK_SPEED, value)
        }

    private fun loadFromCache(): Float {
        // The default of 1.0 is used when the cache holds nothing under this key.
        return cache.getFloat(CACHE_KEY_AUDIO_PLAYBACK_SPEED, 1.0f)
    }

    public companion object {
        private const val CACHE_KEY_AUDIO_PLAYBACK_SPEED = "amalia_audio_playback_speed"
    }
}
