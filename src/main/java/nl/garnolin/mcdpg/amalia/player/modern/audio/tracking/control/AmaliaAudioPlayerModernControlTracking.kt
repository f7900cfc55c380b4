/*
 * Forwards a control click to the pooled tracking reducer of the current playable.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.AmaliaAudioPlayerModernPlayerTrackingReducerPool

internal class AmaliaAudioPlayerModernControlTracking(
    private val trackingReducerPool: AmaliaAudioPlayerModernPlayerTrackingReducerPool
) {
    fun notifyControlClicked(
        playable: AmaliaAudioPlayable?,
        control: Control
    ) {
        // With no playable there is no media id to look up a reducer by, so the click is dropped.
        playable ?: return
        val reducer = trackingReducerPool.get(playable)
        reducer.onControlClicked(control)
    }
}
