/*
 * Cycles through a fixed list of speeds, returning the one after the current speed and wrapping
 * back to the start.
 */
package nl.garnolin.mcdpg.amalia.player.common.playbackspeed

internal object PlaybackSpeedProvider {
    private val options = listOf(1f, 1.2f, 1.5f, 1.8f, 2f, 0.5f, 0.8f).map { AmaliaPlayerSpeed(it) }

    fun getNextPlaybackSpeed(currentSpeed: AmaliaPlayerSpeed): AmaliaPlayerSpeed {
        val index = getSpeedIndex(currentSpeed) + 1
        return options[index % options.size]
    }

    /**
     * An unknown speed counts as index 0, so 1.3f leads to 1.2f, while 0.8f at index 6 wraps to
     * 1f.
     */
    private fun getSpeedIndex(speed: AmaliaPlayerSpeed) = options.indexOf(speed).let { if (it == -1) 0 else it }
}
