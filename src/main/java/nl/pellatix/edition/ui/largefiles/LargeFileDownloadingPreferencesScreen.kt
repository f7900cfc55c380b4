/*
 * Renders the large-file download setting as a title and a switch on one row, then a thin divider
 * and a summary text below, all centred within the restricted content width. The screen keeps no
 * state of its own: it reads checked, title() and summary() from the view data it is given and
 * passes every toggle to onChange. Because the switch is controlled this way, it only changes
 * position when the caller supplies new view data.
 */
package nl.pellatix.edition.ui.largefiles

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.ui.menu.MenuScreens

/**
 * onChange defaults to a no-op, so when no handler is passed, taps on the switch have no effect.
 */
@Composable
fun LargeFileDownloadingPreferencesScreen(
    viewState: LargeFilesSwitchButtonViewData,
    onChange: (Boolean) -> Unit = {},
) {
    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.restrictedContentWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = viewState.title(),
                style = MenuScreens.getStyle().titleStyle(),
                textAlign = TextAlign.Left,
            )

            // The weighted spacer takes all leftover row width, which pushes the switch to the
            // trailing edge however short or long the title is.
            Spacer(Modifier.weight(1f))

            Switch(checked = viewState.checked, onCheckedChange = onChange)
        }

        Divider(
            modifier = Modifier
                .height(Size.x0125)
                .restrictedContentWidth(),
        )

        // The top padding keeps the summary text clear of the divider above it.
        Text(
            text = viewState.summary(),
            modifier = Modifier
                .restrictedContentWidth()
                .padding(top = Spacing.x200),
            style = MenuScreens.getStyle().subTitleStyle(),
        )
    }
}
