/*
 * Inline wrapper around a Float volume; construction does no range checks.
 */
package nl.garnolin.mcdpg.amalia.player.common.volume

@JvmInline
value class AmaliaPlayerVolume(val value: Float)
