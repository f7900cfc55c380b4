/*
 * Adapts the seekbar's change callbacks to a SeekbarListener: touch start and stop are always
 * forwarded, but progress updates while seeking are forwarded only when the user caused them.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.listener

import nl.garnolin.mcdpg.amalia.common.view.seekbar.MCDPGSeekbar
import nl.garnolin.mcdpg.amalia.common.view.seekbar.OnSeekChangeListener
import nl.garnolin.mcdpg.amalia.common.view.seekbar.SeekParams

/** @suppress */
internal fun MCDPGSeekbar.setListener(listener: SeekbarListener) {
    setOnSeekChangeListener(
        object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Changes not made by the user also reach onSeeking, and this check keeps them
                // from the listener.
                if (seekParams.fromUser) {
                    listener.onSeeking(seekParams.progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: MCDPGSeekbar) {
                listener.onSeekingStart()
            }

            override fun onStopTrackingTouch(seekBar: MCDPGSeekbar) {
                // The final position is read from the seekbar itself, not from SeekParams.
                listener.onSeekingStop(progress = seekBar.progress)
            }
        }
    )
}
