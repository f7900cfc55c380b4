/*
 * Renders a group teaser in Compose: a title, an optional subtitle and a list of items, each item
 * drawn by ListTeaserItemView with its index and the shared click listener. The divider setting
 * decides the decoration. Above and Below add a horizontal line beside the title. Around routes
 * the items through AroundTitleDivider, which frames them with a vertical line on the left and a
 * horizontal line with a dots image across the top. All lines take their color from dividerColor.
 * The caller's modifier is applied to each title, subtitle and item rather than to one enclosing
 * container.
 */
package nl.pellatix.edition.list.teaser.ui.group

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.list.teaser.R
import nl.pellatix.edition.list.teaser.ui.content.ListTeaserItemView
import nl.pellatix.edition.list.teaser.ui.model.GroupListTeaserViewData
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserItemViewData
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.RawColor

@Composable
fun GroupListTeaserViewContent(
    modifier: Modifier,
    viewData: GroupListTeaserViewData,
    onItemClickListener: (ListTeaserItemViewData) -> Unit,
) {
    // With no items nothing is emitted at all, not even the title or dividers, so an empty group
    // takes no space.
    if (viewData.items.isEmpty()) return

    // The Above, Below and Around checks are separate type tests, so Around draws no line beside
    // the title here; its lines come only from AroundTitleDivider.
    if (viewData.titleDivider is GroupListTeaserViewData.TitleDivider.Above) {
        HorizontalTitleDivider(modifier.padding(bottom = Spacing.x100))
    }
    // Title and subtitle are emitted as siblings in the caller's layout, so the parent composable
    // decides how they stack with the items.
    Text(
        text = viewData.title.text(),
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        style = viewData.title.style.get(AppTheme.size),
    )
    // A null subtitle is skipped, and a Below divider then sits directly under the title.
    viewData.subtitle?.let { subtitle ->
        Text(
            text = subtitle.text(),
            modifier = modifier,
            color = AppTheme.colors.textPrimary,
            style = subtitle.style.get(AppTheme.size),
        )
    }
    if (viewData.titleDivider is GroupListTeaserViewData.TitleDivider.Below) {
        HorizontalTitleDivider(modifier.padding(top = Spacing.x100))
    }

    if (viewData.titleDivider is GroupListTeaserViewData.TitleDivider.Around) {
        AroundTitleDivider(modifier, viewData.items, onItemClickListener)
    } else {
        viewData.items.forEachIndexed { index, item ->
            ListTeaserItemView(modifier, item, index = index, onItemClickListener = onItemClickListener)
        }
    }
}

@Composable
private fun AroundTitleDivider(modifier: Modifier, list: List<ListTeaserItemViewData>, onItemClickListener: (ListTeaserItemViewData) -> Unit) {
    // IntrinsicSize.Min gives the Row a finite height taken from its content, so the left line's
    // fillMaxHeight matches the items' height instead of stretching further.
    Row(modifier.height(IntrinsicSize.Min), Arrangement.Start, Alignment.Top) {
        // The vertical line starts 10.dp down, the same offset as the horizontal line, so the two
        // meet at the top-left corner.
        Box(
            Modifier
                .padding(top = 10.dp)
                .fillMaxHeight()
                .width(2.dp)
                .background(dividerColor()),
        )
        Column(Modifier.weight(1f), Arrangement.Top, Alignment.Start) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                HorizontalTitleDivider(Modifier.padding(end = 2.dp).fillMaxWidth().padding(top = 10.dp))
                // The image spans 3.dp to 18.dp from the top, so its middle at 10.5.dp lines up
                // with the middle of the 1.dp line drawn from 10.dp to 11.dp.
                Image(
                    painterResource(R.drawable.ic_editorial_tips_dots_divider),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .size(width = 49.dp, height = 15.dp),
                )

                Column(
                    modifier = Modifier,
                    Arrangement.Top,
                    Alignment.Start,
                ) {
                    // The items share the Box with the line and the image, so this spacer moves
                    // the first item down below them.
                    Spacer(Modifier.height(Spacing.x150))
                    list.forEachIndexed { index, item ->
                        ListTeaserItemView(modifier, item, index = index, onItemClickListener = onItemClickListener)
                    }
                }
            }
        }
    }
}

@Composable
private fun HorizontalTitleDivider(modifier: Modifier) {
    Divider(
        modifier,
        thickness = 1.dp,
        color = dividerColor(),
    )
}

/**
 * Light and dark values are passed so the divider follows the active theme.
 */
@Composable
private fun dividerColor(): Color = RawColor(
    AppLightColors.neutral_1000,
    AppDarkColors.neutral_1000,
)()
