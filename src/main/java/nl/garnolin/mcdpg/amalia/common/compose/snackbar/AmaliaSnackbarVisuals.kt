package nl.garnolin.mcdpg.amalia.common.compose.snackbar

import androidx.compose.material3.SnackbarVisuals

/**
 * Amalia snackbar visuals.
 */
interface AmaliaSnackbarVisuals : SnackbarVisuals {

    /**
     * The action type.
     */
    val actionType: ActionType

    /**
     * Possible action types.
     */
    enum class ActionType {
        /**
         * Only Retry is used by the visuals in this package; the other values are left for callers
         * to supply.
         */
        Retry,
        Abort,
        Confirm,
    }
}
