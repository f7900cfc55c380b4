/*
 * Listens to audio player state changes for one playable and feeds each state to its pooled
 * tracking reducer. Once the player reports it was released, it evicts that reducer from the pool.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.observer

import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateListener
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.AmaliaAudioPlayerModernPlayerTrackingReducerPool
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.player.AmaliaAudioPlayerModernPlayerTrackingReducer

internal class AmaliaAudioPlayerModernTrackingStateObserver(
    private val playable: AmaliaAudioPlayable,
    private val trackingReducerPool: AmaliaAudioPlayerModernPlayerTrackingReducerPool
) : AmaliaAudioPlayerStateListener {

    class Factory(
        private val trackingReducerPool: AmaliaAudioPlayerModernPlayerTrackingReducerPool
    ) {
        fun create(playable: AmaliaAudioPlayable) = AmaliaAudioPlayerModernTrackingStateObserver(
            playable = playable,
            trackingReducerPool = trackingReducerPool
        )
    }

    /**
     * Fetched once at construction. After release the observer still holds this instance, while a
     * later pool lookup for the same mediaId builds a new one.
     */
    private var trackingReducer: AmaliaAudioPlayerModernPlayerTrackingReducer = trackingReducerPool.get(playable)

    override fun onStateChange(state: AmaliaAudioPlayerState) {
        trackingReducer.onPlayerStateChanged(state)
        // Checked after forwarding, so the reducer sees the released state before eviction.
        if (state.playbackState is AmaliaAudioPlayerPlaybackState.Inactive.Released) {
            trackingReducerPool.release(playable)
        }
    }
}
