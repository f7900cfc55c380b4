/*
 * Combines subscription (Selected or Idle) with push permission (Enabled or Disabled) for a row.
 */
package nl.pellatix.edition.push.ui.box

enum class PushBoxItemState {
    IdleEnabled, IdleDisabled, SelectedEnabled, SelectedDisabled;

    /**
     * True for both Selected states.
     */
    fun isSelected(): Boolean {
        return when (this) {
            SelectedDisabled -> true
            SelectedEnabled -> true
            else -> false
        }
    }
}
