/*
 * Four sides, left, top, right and bottom, for aligning coach mark positions.
 */
package nl.pellatix.edition.ui.components.widget.coachmark

enum class PositionAlignment {
    Left,
    Top,
    Right,
    Bottom
}
