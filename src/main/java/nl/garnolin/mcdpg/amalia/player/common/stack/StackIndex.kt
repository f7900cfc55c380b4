/*
 * Three stacking levels, each with a z-order from 0 to 2.
 */
package nl.garnolin.mcdpg.amalia.player.common.stack

enum class StackIndex(val zIndex: Int) {
    EMBED(0),
    OVERLAY(1),
    FULLSCREEN(2)
}
