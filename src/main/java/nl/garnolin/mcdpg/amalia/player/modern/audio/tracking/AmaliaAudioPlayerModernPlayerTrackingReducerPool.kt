/*
 * Keeps one tracking reducer per media id. The factory creates it on the first request and release
 * drops it, so every caller asking about the same media shares that reducer's accumulated state.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.player.AmaliaAudioPlayerModernPlayerTrackingReducer

internal class AmaliaAudioPlayerModernPlayerTrackingReducerPool(
    private val audioTrackingReducerFactory: AmaliaAudioPlayerModernPlayerTrackingReducer.Factory
) {
    private val audioTrackingReducers = mutableMapOf<String, AmaliaAudioPlayerModernPlayerTrackingReducer>()

    fun get(playable: AmaliaAudioPlayable): AmaliaAudioPlayerModernPlayerTrackingReducer {
        // Keyed by mediaId, not by playable identity.
        return audioTrackingReducers.getOrPut(playable.mediaId) { audioTrackingReducerFactory.create(playable) }
    }

    fun release(playable: AmaliaAudioPlayable) {
        audioTrackingReducers.remove(playable.mediaId)
    }
}
