/*
 * Describes the snackbar for a missing game publication: an abort action with the go-back label,
 * no dismiss button, and indefinite display.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.error.snackbar

import androidx.compose.material3.SnackbarDuration

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisuals

/**
 * Specific not found case.
 */
internal class NotFoundSnackbarVisuals(stringProvider: StringProvider) :
    AmaliaSnackbarVisuals {
    override val actionType: AmaliaSnackbarVisuals.ActionType = AmaliaSnackbarVisuals.ActionType.Abort
    /**
     * Both texts are looked up once, when the object is built, so an existing instance keeps the
     * strings it got at creation.
     */
    override val actionLabel: String = stringProvider.getString(key = StringKey.Common.Label.GoBack)
    override val message: String = stringProvider.getString(key = StringKey.Media.Game.Error.NotFound)
    override val withDismissAction: Boolean = false
    /**
     * With Indefinite, Material3 never hides the snackbar by timeout; it stays until its action or
     * code dismisses it.
     */
    override val duration: SnackbarDuration = SnackbarDuration.Indefinite
}
