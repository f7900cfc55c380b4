/*
 * Names two toolbar styles, a default and a floating variant.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui.components

enum class ToolbarType {
    Default,
    Floating,
}
