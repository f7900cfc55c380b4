/*
 * Snackbar content the factory picks for AmaliaNetworkException.NetworkError: a short network
 * error message with a Retry action.
 */
package nl.garnolin.mcdpg.amalia.common.compose.snackbar

import androidx.compose.material3.SnackbarDuration
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider

/**
 * The snackbar that indicates that there is no internet.
 */
internal class NoInternetSnackbarVisuals(stringProvider: StringProvider) : AmaliaSnackbarVisuals {

    override val withDismissAction: Boolean = false

    override val actionType: AmaliaSnackbarVisuals.ActionType = AmaliaSnackbarVisuals.ActionType.Retry

    override val actionLabel: String = stringProvider.getString(StringKey.Common.Label.Retry)

    /**
     * Only the message key differs from the generic error visuals. The action type, label and
     * duration are the same.
     */
    override val message: String = stringProvider.getString(StringKey.Common.Error.NetworkShort)

    /**
     * With no dismiss icon, it stays visible until Retry is tapped or it is dismissed in code.
     */
    override val duration: SnackbarDuration = SnackbarDuration.Indefinite
}
