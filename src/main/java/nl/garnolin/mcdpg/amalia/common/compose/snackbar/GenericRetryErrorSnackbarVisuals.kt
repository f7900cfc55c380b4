/*
 * Snackbar content the factory uses for any throwable other than
 * AmaliaNetworkException.NetworkError: a generic error message with a Retry action.
 */
package nl.garnolin.mcdpg.amalia.common.compose.snackbar

import androidx.compose.material3.SnackbarDuration
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider

/**
 * The generic error snackbar state.
 */
internal class GenericRetryErrorSnackbarVisuals(stringProvider: StringProvider) : AmaliaSnackbarVisuals {

    override val withDismissAction: Boolean = false

    override val actionType: AmaliaSnackbarVisuals.ActionType = AmaliaSnackbarVisuals.ActionType.Retry

    /**
     * The label and message are read from the StringProvider once, when the object is built, not
     * when it is shown.
     */
    override val actionLabel: String = stringProvider.getString(StringKey.Common.Label.Retry)

    override val message: String = stringProvider.getString(StringKey.Common.Error.Generic)

    /**
     * Because there is no dismiss icon, an Indefinite snackbar stays until its action is tapped or
     * it is dismissed in code.
     */
    override val duration: SnackbarDuration = SnackbarDuration.Indefinite
}
