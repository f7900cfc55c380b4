/*
 * Pairs an audio player's volume and playback speed into one value with read-only properties.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model

import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume

/**
 * As a data class, two instances are equal when both volume and speed are equal.
 */
data class AmaliaAudioPlayerConfigState(
    val volume: AmaliaPlayerVolume,
    val speed: AmaliaPlayerSpeed,
)
