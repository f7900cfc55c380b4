/*
 * Snackbar visuals for a missing game or genre, with both texts resolved once from the string
 * provider when the object is built.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui.components.error.snackbar

import androidx.compose.material3.SnackbarDuration
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisuals
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisuals.ActionType

internal class NotFoundSnackbarVisuals(stringProvider: StringProvider) : AmaliaSnackbarVisuals {
    override val actionType: ActionType = ActionType.Abort
    override val actionLabel: String = stringProvider.getString(StringKey.Common.Label.GoBack)
    override val message: String = stringProvider.getString(StringKey.Media.Game.Error.NotFound)
    /**
     * With no dismiss button and an indefinite duration, the snackbar never times out, and the
     * go-back action is the only button shown.
     */
    override val withDismissAction: Boolean = false
    override val duration: SnackbarDuration = SnackbarDuration.Indefinite
}
