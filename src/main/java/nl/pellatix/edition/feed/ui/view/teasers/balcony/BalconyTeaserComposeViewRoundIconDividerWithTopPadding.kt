/*
 * Renders a balcony teaser as a full-width column with 16 dp of horizontal padding. Inside is a
 * clickable row holding an optional round icon beside a column with an optional top divider and an
 * optional title, followed by an optional bottom divider. Tapping the row passes the teaser, the
 * callback and the feed position data to teaserClicked. Paddings and divider thicknesses are read
 * from AppTheme dimensions for the current AppTheme.size, and a thickness of zero drops that
 * divider.
 */
package nl.pellatix.edition.feed.ui.view.teasers.balcony

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.teaser.generic.BrandedDivider
import nl.pellatix.edition.feature.component.utils.teaserClicked
import nl.pellatix.edition.feed.domain.model.teaser.single.BalconyTeaser
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.view.toBalconyTeaserTitleString
import nl.pellatix.edition.ui.components.image.ImagePresenter
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.readhistory.ui.applyReadHistory
import nl.pellatix.readhistory.ui.rememberReadHistoryState

@Composable
internal fun BalconyTeaserComposeViewRoundIconDividerWithTopPadding(
    teaser: BalconyTeaser,
    onInteraction: (FeedInteraction) -> Unit,
    trackingData: TeaserPositionInFeedData
) {
    // Read-history state is remembered per teaser and is used only by the title's modifier below.
    val readHistoryState = rememberReadHistoryState(teaser)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this row is clickable, so taps on the bottom divider do not trigger teaserClicked.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppTheme.dimensions.balconyTeaserTopVerticalPadding.get(AppTheme.size),
                    bottom = AppTheme.dimensions.balconyTeaserBottomVerticalPadding.get(AppTheme.size)
                )
                .clickableWithBounce { teaser.teaserClicked(onInteraction, trackingData) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is shown only when the image has a non-null imageSource, and that same
            // source string serves as its content description.
            teaser.image?.imageSource?.let {
                // The modifiers run outside in: a 1 dp circle border, a 4 dp gap, then a 65 dp
                // image clipped to a circle. That gives 73 dp overall, because the border adds no
                // size.
                ImagePresenter(
                    image = it,
                    modifier = Modifier
                        .border(1.dp, AppTheme.colors.textPrimary, CircleShape)
                        .padding(4.dp)
                        .size(65.dp)
                        .clip(CircleShape),
                    contentDescription = it
                )
            }
            // weight(1f) gives this column all the width left after the icon, or the full row when
            // there is no icon.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val teaserTopLineThickness = AppTheme.dimensions.balconyTeaserTopLineThickness.get(AppTheme.size)
                // The divider is skipped when the theme gives exactly zero thickness for this
                // screen size; the thickness is then looked up again for the divider itself.
                if (teaserTopLineThickness != 0.dp) {
                    BrandedDivider(
                        modifier = Modifier.padding(top = 16.dp),
                        color = AppTheme.colors.textPrimary,
                        thickness = AppTheme.dimensions.balconyTeaserTopLineThickness.get(AppTheme.size)
                    )
                }
                // The title is optional. Its typography comes from nl.pellatix.ui.compose.AppTheme
                // rather than the imported AppTheme.
                teaser.title?.let {
                    Text(
                        text = it.toBalconyTeaserTitleString(),
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                top = 10.dp
                            )
                            .fillMaxWidth()
                            .applyReadHistory(readHistoryState.value),
                        style = nl.pellatix.ui.compose.AppTheme.typography.balconyTeaser.title,
                        lineHeight = nl.pellatix.ui.compose.AppTheme.typography.balconyTeaser.title.lineHeight
                    )
                }
            }
        }
        // This divider sits below the clickable row and its padding, spanning the column's full
        // width.
        val teaserBottomLineThickness = AppTheme.dimensions.balconyTeaserBottomLineThickness.get(AppTheme.size)
        if (teaserBottomLineThickness != 0.dp) {
            // The divider gets 8 dp of bottom padding only when teaserContainerVerticalPadding is
            // exactly 8 dp. For example, 8.dp adds the padding, while 12.dp leaves a bare
            // Modifier.
            BrandedDivider(
                modifier = if (AppTheme.dimensions.teaserContainerVerticalPadding.get(AppTheme.size) == 8.dp) {
                    Modifier.padding(bottom = 8.dp)
                } else {
                    Modifier
                },
                color = nl.pellatix.ui.compose.AppTheme.colors.dividerColor,
                thickness = AppTheme.dimensions.balconyTeaserBottomLineThickness.get(AppTheme.size)
            )
        }
    }
}
