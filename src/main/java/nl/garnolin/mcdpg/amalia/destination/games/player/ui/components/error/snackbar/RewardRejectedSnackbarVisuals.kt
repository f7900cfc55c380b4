/*
 * Describes the snackbar shown when an ad reward is rejected: a confirm action, a dismiss button
 * and long duration, with both texts resolved from the string provider when the object is created.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.error.snackbar

import androidx.compose.material3.SnackbarDuration

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisuals

/**
 * Specific reward rejected case.
 */
internal class RewardRejectedSnackbarVisuals(stringProvider: StringProvider) :
    AmaliaSnackbarVisuals {
    override val actionType: AmaliaSnackbarVisuals.ActionType = AmaliaSnackbarVisuals.ActionType.Confirm
    override val actionLabel: String = stringProvider.getString(key = StringKey.Common.Label.Confirm)
    override val message: String = stringProvider.getString(key = StringKey.Media.Game.Error.RewardRejected)
    override val withDismissAction: Boolean = true
    /**
     * With Long, Material3 hides this snackbar on its own, unlike the indefinite not-found
     * snackbar.
     */
    override val duration: SnackbarDuration = SnackbarDuration.Long
}
