/*
 * Buffer durations, by default a 12000 target and 4000 minimum.
 */
package nl.garnolin.mcdpg.amalia.player.common

public data class BufferSettings internal constructor(
    public val target: Long = 12_000L,
    public val minimum: Long = 4_000L,
) {
    public companion object
}
