/*
 * Renders a "load more" control whose look follows a view-data object: a tappable label while
 * idle, a small spinner while loading, and nothing in any other state. The light/dark colour pairs
 * below are invoked at draw time to get a Color. The border style picks both the background and
 * border drawn by withBorderStyle and the label colour from textColor, so each background gets its
 * matching text colour.
 */
package nl.pellatix.edition.ui.components.load

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.foundation.ui.components.R
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.resources

private val borderColor = RawColor(
    light = AppLightColors.neutral_700,
    dark = AppDarkColors.neutral_700
)

private val primaryColor = RawColor(
    light = AppLightColors.neutral_100,
    dark = AppDarkColors.neutral_100
)

private val onPrimaryColor = RawColor(
    light = AppLightColors.neutral_1000,
    dark = AppDarkColors.neutral_1000
)

private val secondaryColor = RawColor(
    light = AppLightColors.neutral_600,
    dark = AppDarkColors.neutral_600
)

private val onSecondaryColor = RawColor(
    light = AppLightColors.neutral_100,
    dark = AppDarkColors.neutral_100
)

@Composable
fun LoadMoreButton(
    viewData: LoadMoreButtonViewData,
    onClick: () -> Unit
) {
    // Padding and fillMaxSize centre the content in the space the parent allows, whatever the
    // state.
    Column(
        modifier = Modifier
            .padding(32.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // States other than Idle and Loading fall to the else branch and leave the column empty.
        when (viewData.state) {
            LoadMoreState.Idle -> LoadMoreIdleContent(viewData, onClick)
            // While loading, the spinner replaces the tappable row, so no click handler exists and
            // repeated taps cannot fire onClick again.
            LoadMoreState.Loading -> CircularProgressIndicator(
                modifier = Modifier
                    .height(22.dp)
                    .width(22.dp),
                color = AppTheme.colors.loadingPrimary,
                strokeWidth = 2.dp
            )

            else -> Unit
        }
    }
}

@Composable
fun LoadMoreIdleContent(viewData: LoadMoreButtonViewData, onClick: () -> Unit) {
    // Modifier order matters: the styled background and border come first, then the click target,
    // then padding, so the 16dp padding lies inside both the drawn shape and the touch area.
    Row(
        modifier = Modifier
            .withBorderStyle(viewData.borderStyle)
            .clickableWithBounce(indication = LocalIndication.current, onClick = { onClick() })
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = viewData.buttonLabel(resources()),
            style = viewData.buttonStyle,
            color = viewData.borderStyle.textColor()
        )
        if (viewData.showChevron) {
            // The chevron reuses the label as its content description and is only drawn when the
            // view data asks for it.
            Image(
                painter = painterResource(id = R.drawable.chevron_right),
                contentDescription = viewData.buttonLabel(resources()),
                modifier = Modifier
                    .padding(start = 8.dp, top = 2.dp)
                    .size(width = 6.dp, height = 10.dp),
                colorFilter = ColorFilter.tint(color = onPrimaryColor())
            )
        }
    }
}

private fun Modifier.withBorderStyle(borderStyle: LoadMoreButtonViewData.BorderStyle): Modifier {
    // The colour invocations run inside composed, which gives this modifier a composition scope to
    // call them from.
    return composed {
        when (borderStyle) {
            LoadMoreButtonViewData.BorderStyle.Border -> this
                .background(color = primaryColor())
                .border(1.dp, borderColor())

            // RoundedCornerShape(50) rounds each corner by 50 percent, giving a pill shape;
            // clipping after the background lets later modifiers, such as the click indication,
            // draw inside that pill too.
            LoadMoreButtonViewData.BorderStyle.Rounded -> this
                .background(color = primaryColor(), shape = RoundedCornerShape(50))
                .border(1.dp, borderColor(), RoundedCornerShape(50))
                .clip(shape = RoundedCornerShape(50))

            // With no border, a secondary background is drawn, and textColor pairs it with
            // onSecondaryColor.
            LoadMoreButtonViewData.BorderStyle.None -> this
                .background(color = secondaryColor())
        }
    }
}

@Composable
private fun LoadMoreButtonViewData.BorderStyle.textColor(): Color {
    // None gets onSecondaryColor for its secondary background, while Border and Rounded share
    // onPrimaryColor for their primary background.
    val color = when (this) {
        LoadMoreButtonViewData.BorderStyle.None -> onSecondaryColor
        LoadMoreButtonViewData.BorderStyle.Border,
        LoadMoreButtonViewData.BorderStyle.Rounded -> onPrimaryColor
    }
    return color()
}
