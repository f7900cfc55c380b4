/*
 * Snackbar visuals for a rejected ad reward, with a confirm action. The texts are resolved once
 * when the object is built.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui.components.error.snackbar

import androidx.compose.material3.SnackbarDuration
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisuals
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisuals.ActionType

internal class RewardRejectedSnackbarVisuals(stringProvider: StringProvider) : AmaliaSnackbarVisuals {
    override val actionType: ActionType = ActionType.Confirm
    override val actionLabel: String = stringProvider.getString(StringKey.Common.Label.Confirm)
    override val message: String = stringProvider.getString(StringKey.Media.Game.Error.RewardRejected)
    /**
     * Unlike the not-found snackbar, this one can be closed without confirming, and it times out
     * after the long duration.
     */
    override val withDismissAction: Boolean = true
    override val duration: SnackbarDuration = SnackbarDuration.Long
}
