/*
 * Typed wrapper for a Float playback speed; equality compares the wrapped Float.
 */
package nl.garnolin.mcdpg.amalia.player.common.playbackspeed

@JvmInline
value class AmaliaPlayerSpeed(val value: Float)
