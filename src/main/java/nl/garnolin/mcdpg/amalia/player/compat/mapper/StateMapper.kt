/*
 * Holds a media mapper given at construction and declares no methods.
 */
package nl.garnolin.mcdpg.amalia.player.compat.mapper

internal class StateMapper(
    private val mediaMapper: CompatMediaMapper
)
