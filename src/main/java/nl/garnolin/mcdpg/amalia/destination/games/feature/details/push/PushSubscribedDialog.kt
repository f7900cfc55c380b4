/*
 * Shows a confirmation dialog after a push subscription, and only while showDialog is true. The
 * caller owns that flag and should clear it in onClose, because the dialog never hides itself.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.push

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.games.common.ActionDialog

@Composable
fun PushSubscribedDialog(
    showDialog: Boolean,
    onClose: () -> Unit,
) {
    // When the flag is false nothing is composed, so the dialog disappears on the next
    // recomposition after the caller resets it.
    if (showDialog) {
        val stringProvider = LocalStringProvider.current
        // Both the close button and dismissal call onClose; tapping outside dismisses but the back
        // button does not, and the test tag lets UI tests find the dialog.
        ActionDialog(
            title = stringProvider.getString(StringKey.Destination.Game.Push.SubscribedDialogTitle),
            message = stringProvider.getString(StringKey.Destination.Game.Push.SubscribedDialogMessage),
            ctaText = stringProvider.getString(StringKey.Destination.Game.Push.SubscribedDialogClose),
            onDismiss = onClose,
            onCtaClick = onClose,

            modifier = Modifier.testTag("PushSubscribedDialog"),
            dismissOnBackPress = false,
            dismissOnClickOutside = true,
        )
    }
}
