/*
 * Two preset volumes: ON at 1.0 and OFF at 0.0.
 */
package nl.garnolin.mcdpg.amalia.player.common.volume

object AmaliaPlayerVolumeDefault {
    val ON = AmaliaPlayerVolume(1.0f)
    val OFF = AmaliaPlayerVolume(0.0f)
}
