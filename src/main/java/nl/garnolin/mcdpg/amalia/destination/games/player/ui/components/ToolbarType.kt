/*
 * Lists two toolbar variants, Default and Floating.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components

internal enum class ToolbarType {
    Default,
    Floating
}
