/*
 * onSeeking fires only when progress actually changes; the two touch calls bracket one drag.
 */
package nl.garnolin.mcdpg.amalia.common.view.seekbar

/**
 * Receives the progress changes and the touch start and end of an [MCDPGSeekbar].
 */
interface OnSeekChangeListener {
    fun onSeeking(seekParams: SeekParams)

    fun onStartTrackingTouch(seekBar: MCDPGSeekbar)

    fun onStopTrackingTouch(seekBar: MCDPGSeekbar)
}
