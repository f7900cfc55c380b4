/*
 * Two states for whether the toggle coach mark shows or hides.
 */
package nl.pellatix.edition.domain.model

sealed class ToggleCoachMarkState {
    data object Show: ToggleCoachMarkState()
    data object Hide: ToggleCoachMarkState()
}
