/*
 * Internal to its module, so only this module's playback code can implement or call it. Positions
 * are Long milliseconds.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.listener

/**
 * Hears the user drag a player's seekbar: the start of a drag, every position passed, and the
 * position where the drag ended, in milliseconds.
 */
internal interface SeekbarListener {
    fun onSeeking(progress: Long)
    fun onSeekingStart()
    fun onSeekingStop(progress: Long)
}
