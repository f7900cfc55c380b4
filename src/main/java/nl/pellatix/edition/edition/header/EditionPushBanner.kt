/*
 * Draws a full-width banner row announcing a new edition: a message that takes the leftover width,
 * an outlined open button, and a close icon. Border, text colours and styles come from the view
 * data, and the background and icon tint come from the app theme. When the view data carries no
 * message text, a joined push title and description is shown instead.
 */
package nl.pellatix.edition.edition.header

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import nl.pellatix.edition.feature.eom.R
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.ui.icon.close_R

/**
 * Tapping the button calls the confirm callback and tapping the icon calls the close callback;
 * both default to no-ops, and since the banner keeps no visibility state, hiding it is left to the
 * caller.
 */
@Composable
internal fun EditionPushBanner(
    viewData: EditionPushBannerViewData,
    pushMessageBoxCloseClick: () -> Unit = {},
    pushMessageBoxConfirmClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(Size.x0125, viewData.pushBannerBoarderColor())
            .background(AppTheme.colors.backgroundPrimary)
            .padding(Spacing.x200),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Row measures the unweighted button and icon first, and weight 1 gives this text all
        // remaining width, so long messages wrap instead of pushing the controls out of the row;
        // the fallback applies when text is null or its invoke yields null.
        Text(
            text = viewData.message.text?.invoke() ?: defaultMessage,
            modifier = Modifier.weight(1f),
            color = viewData.message.textColor(),
            style = viewData.message.style,
        )
        Spacer(modifier = Modifier.width(Size.x200))
        // The border takes the button's shape so the outline follows its corners, and clickable
        // comes last so the whole bordered box reacts to taps.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .height(Size.x400)
                .border(
                    Size.x0125,
                    viewData.button.borderColor(),
                    viewData.button.shape,
                )
                .clickable { pushMessageBoxConfirmClick() },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.EditionViewer_newEditionAvailableAlert_openButton),
                modifier = Modifier.padding(horizontal = Spacing.x125),
                color = viewData.button.textColor(),
                style = viewData.button.style,
            )
        }
        Spacer(modifier = Modifier.width(Spacing.x100))
        // Without padding, the tappable area is only as large as the icon itself.
        Box(
            modifier = Modifier
                .clickable { pushMessageBoxCloseClick() },
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                painter = painterResource(Icons.close_R),
                contentDescription = "sluiten",
                tint = AppTheme.colors.foregroundPrimary,
            )
        }
    }
}

/**
 * The getter must be composable because stringResource reads resources from the composition, and
 * it rebuilds the text on every read, joining both strings with one space.
 */
private val defaultMessage: String
    @Composable
    get() = stringResource(R.string.Eom_Feed_Push_Title) + " " +
        stringResource(R.string.Eom_Feed_Push_Description)
