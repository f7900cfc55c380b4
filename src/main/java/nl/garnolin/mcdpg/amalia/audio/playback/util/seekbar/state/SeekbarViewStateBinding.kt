/*
 * Pushes every field of a SeekbarViewState onto the seekbar, converting max and progress from
 * floats to longs.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.state

import nl.garnolin.mcdpg.amalia.common.view.seekbar.MCDPGSeekbar

/** @suppress */
internal fun MCDPGSeekbar.bind(viewState: SeekbarViewState) {
    isUserSeekAble = viewState.isSeekEnabled
    hideThumb(!viewState.isThumbVisible)
    // toLong truncates, so a max of 12.9f becomes 12.
    max = viewState.max.toLong()
    progress = viewState.progress.toLong()
    secondaryProgress = viewState.secondaryProgress
}
