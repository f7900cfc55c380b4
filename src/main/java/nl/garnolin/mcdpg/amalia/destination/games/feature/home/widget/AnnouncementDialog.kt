/*
 * Shows a one-button announcement dialog whose title, message and button text come from the
 * current string provider, while the caller owns the visibility flag.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.games.common.ActionDialog

@Composable
internal fun AnnouncementDialog(
    showDialog: Boolean,
    onDismiss: () -> Unit
) {
    // Nothing is composed while showDialog is false, so the dialog stays visible until the caller
    // clears the flag, usually from onDismiss.
    if (showDialog) {
        val stringProvider = LocalStringProvider.current
        // The button, outside taps and other dismissals all call onDismiss, so accepting and
        // closing behave the same.
        ActionDialog(
            title = stringProvider.getString(StringKey.Destination.Game.Home.Today.ExploreAnnouncementTitle),
            message = stringProvider.getString(StringKey.Destination.Game.Home.Today.ExploreAnnouncementMessage),
            ctaText = stringProvider.getString(StringKey.Destination.Game.Home.Today.ExploreAnnouncementCta),
            onCtaClick = onDismiss,
            onDismiss = onDismiss,

            modifier = Modifier.testTag("AnnouncementDialog"),
            dismissOnClickOutside = true
        )
    }
}
