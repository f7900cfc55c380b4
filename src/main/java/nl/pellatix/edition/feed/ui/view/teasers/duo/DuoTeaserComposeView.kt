/*
 * Renders a group of two teasers side by side, with an optional branded divider above them. A
 * Column stacks the divider over a Row. The Row gives each side an equal weighted share of its
 * width, and its intrinsic minimum height lets both items stretch to match the taller one. A side
 * is drawn only if it is a BasicTeaser, and both sides get the same interaction callback and
 * feed-position tracking data. All spacing comes from theme dimensions resolved for the current
 * screen size.
 */
package nl.pellatix.edition.feed.ui.view.teasers.duo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.teaser.generic.BrandedDivider
import nl.pellatix.edition.feed.domain.model.teaser.group.DuoTeaserGroup
import nl.pellatix.edition.feed.domain.model.teaser.single.BasicTeaser
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.view.teasers.duo.items.DuoTeaserItemBasicTeaser
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.ui.compose.AppTheme as ComposeAppTheme

@Composable
fun DuoTeaserComposeView(
    teaser: DuoTeaserGroup,
    trackingData: TeaserPositionInFeedData,
    onInteraction: (FeedInteraction) -> Unit,
    hasDivider: Boolean,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider appears only when the caller asks for it, and it is inset by the theme's
        // divider padding rather than the duo padding.
        if (hasDivider) {
            BrandedDivider(
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.teaserDividerHorizontalPadding.get(size = AppTheme.size)),
                color = ComposeAppTheme.colors.dividerColor,
            )
        }

        // IntrinsicSize.Min sizes the Row to the tallest child's minimum intrinsic height, which
        // gives fillMaxHeight in the items a bounded height to fill.
        Row(
            modifier =
                Modifier
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = AppTheme.dimensions.duoTeaserHorizontalPadding.get(size = AppTheme.size))
                    .padding(
                        top = AppTheme.dimensions.duoTeaserVerticalTopPadding.get(size = AppTheme.size),
                        bottom = AppTheme.dimensions.duoTeaserVerticalBottomPadding.get(size = AppTheme.size),
                    ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.duoTeaserSpaceBetweenTeasers.get(size = AppTheme.size)),
            verticalAlignment = Alignment.Top,
        ) {
            // Both items share this modifier. weight(1f) splits the width left after the spacedBy
            // gap evenly: 360dp with an 8dp gap gives 176dp each. If one side is not a
            // BasicTeaser, the remaining item takes the whole width.
            val modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
            (teaser.leftTeaser as? BasicTeaser)?.let {
                DuoTeaserItemBasicTeaser(
                    teaser = it,
                    onInteraction,
                    trackingData = trackingData,
                    modifier,
                )
            }
            (teaser.rightTeaser as? BasicTeaser)?.let {
                DuoTeaserItemBasicTeaser(
                    teaser = it,
                    onInteraction,
                    trackingData = trackingData,
                    modifier,
                )
            }
        }
    }
}
