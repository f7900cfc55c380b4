/*
 * Declares the pause and release operations every player pool delegate provides, split by media
 * kind.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool

internal interface PlayerManagerPoolDelegate {
    fun pauseAllMedia()
    fun pauseAllVideos()
    fun pauseAllAudio()
    fun releaseAllVideos()
    fun releaseAllAudio()
    fun releaseAllMedia()
}
