/*
 * While visible is true, shows a dialog with a title, message and call-to-action, all looked up by
 * string key. The call-to-action calls onSendFeedback, and dismissing the dialog calls
 * onFeedbackDismissed.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.games.common.ActionDialog

/**
 * Asks the player, after a game was played, to send feedback about the games.
 */
@Composable
internal fun FeedbackRequestDialog(
    visible: Boolean,
    onSendFeedback: () -> Unit,
    onFeedbackDismissed: () -> Unit,
) {
    // Nothing is composed while hidden, so the strings are looked up only while the dialog shows.
    if (visible) {
        val stringProvider = LocalStringProvider.current
        // The test tag lets UI tests find the dialog.
        ActionDialog(
            title = stringProvider.getString(StringKey.Destination.Game.Feedback.RequestTitle),
            message = stringProvider.getString(StringKey.Destination.Game.Feedback.RequestMessage),
            ctaText = stringProvider.getString(StringKey.Destination.Game.Feedback.RequestCta),
            onCtaClick = onSendFeedback,
            onDismiss = onFeedbackDismissed,
            modifier = Modifier.testTag("FeedbackRequestDialog"),
            isCloseButtonVisible = true,
        )
    }
}
