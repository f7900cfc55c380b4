/*
 * Renders a podcast teaser card for the feed in Jetpack Compose, adapting its image, paddings,
 * size and button placement to the SectionType. PodcastTeaserComposeView stacks an optional
 * divider above a clickable card. The card's outer layout, size and background come from
 * generateTeaserModifier. Inside the card, the image, labels, title, play button and bottom line
 * appear only when their data or theme value is present. A tap on the card goes through
 * teaserClicked, while the button area has its own tap and long-press handlers that both go
 * through onPodcastClick. One text color, derived from the teaser background, is shared by the
 * labels, title and button.
 */
package nl.pellatix.edition.feed.ui.view.teasers.podcast

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.style.brandBackgroundColor
import nl.pellatix.edition.feature.component.teaser.generic.BrandedDivider
import nl.pellatix.edition.feature.component.utils.fixTextColorWithBackground
import nl.pellatix.edition.feature.component.utils.hasBackgroundColor
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.single.PodcastTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.rectangleImageUrl
import nl.pellatix.edition.feed.domain.model.teaser.single.wideImageUrl
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feature.component.utils.teaserClicked
import nl.pellatix.edition.feature.component.utils.containerVerticalPadding
import nl.pellatix.edition.feature.component.utils.itemHeight
import nl.pellatix.edition.feature.component.utils.itemWidth
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.readhistory.ui.applyReadHistory
import nl.pellatix.readhistory.ui.rememberReadHistoryState
import nl.pellatix.ui.compose.AppTheme as ComposeAppTheme

/**
 * hasBorder defaults to true, so callers must pass false to suppress the border;
 * isBorderAlwaysVisible only matters while hasBorder is true.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PodcastTeaserComposeView(
    teaser: PodcastTeaser,
    trackingData: TeaserPositionInFeedData,
    onInteraction: (FeedInteraction) -> Unit,
    sectionType: SectionType,
    hasDivider: Boolean,
    isBorderAlwaysVisible: Boolean,
    hasBorder: Boolean = true,
) {
    // Read-history state for this teaser; it is applied last in the card's modifier chain, so it
    // wraps the border and click handling as well.
    val readHistoryState by rememberReadHistoryState(teaser)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With a background color, textPrimary is adjusted against the brand background for
        // contrast; without one, null is passed unchanged to the label, title and button views.
        val titleColor: Color? = when {
            teaser.hasBackgroundColor() ->
                AppTheme.colors.textPrimary.fixTextColorWithBackground(brandBackgroundColor(teaser.backgroundColor))
            else -> null
        }
        // The divider sits above the card, outside its clickable and bordered area.
        if (hasDivider) {
            BrandedDivider(
                modifier =
                    Modifier.padding(
                        horizontal =
                            AppTheme.dimensions.teaserDividerHorizontalPadding
                                .get(AppTheme.size),
                    ),
                color = ComposeAppTheme.colors.dividerColor,
            )
        }

        // Modifier order is layout and size first, then the bounce click, the optional border and
        // read history. A tap anywhere on the card that no inner clickable takes reports the
        // teaser via teaserClicked.
        Column(
            modifier = generateTeaserModifier(teaser, sectionType, trackingData)
                .clickableWithBounce(
                    onClick = {
                        teaser.teaserClicked(onInteraction,
                            trackingData,
                        )
                    },
                )
                .conditional(hasBorder && (isBorderAlwaysVisible || teaser.hasBackgroundColor().not())) {
                    // Drawn only when hasBorder holds and either isBorderAlwaysVisible is set or
                    // the teaser has no background color. For example, hasBorder true,
                    // isBorderAlwaysVisible false and a background color set gives no border.
                    border(1.dp, ComposeAppTheme.colors.teaserBorderColor)
                }
                .applyReadHistory(readHistoryState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // DEFAULT and SWIM_LANE_SQUARE both use the wide image; only SWIM_LANE_RECTANGLE uses
            // the rectangle image. A null URL skips the image.
            val imageUrl =
                when (sectionType) {
                    SectionType.DEFAULT -> teaser.wideImageUrl
                    SectionType.SWIM_LANE_SQUARE -> teaser.wideImageUrl
                    SectionType.SWIM_LANE_RECTANGLE -> teaser.rectangleImageUrl
                }
            // The padded modifier is built every time but only used inside the let, so a missing
            // image also drops its bottom spacing.
            Modifier.padding(
                bottom = AppTheme.dimensions.imageFirstLinePadding.get(AppTheme.size),
            ).let { modifier ->
                imageUrl?.let { url ->
                    PodcastTeaserContentImage(
                        modifier = modifier,
                        image = url,
                        sectionType = sectionType,
                    )
                }
            }
            // Shared by the labels and the title, so both stay aligned: 16.dp, or 12.dp for
            // rectangle swim lanes.
            val horizontalPadding =
                when (sectionType) {
                    SectionType.DEFAULT -> 16.dp
                    SectionType.SWIM_LANE_SQUARE -> 16.dp
                    SectionType.SWIM_LANE_RECTANGLE -> 12.dp
                }
            Modifier.padding(
                bottom = AppTheme.dimensions.firstLineAndTitlePadding.get(AppTheme.size),
            ).padding(
                horizontal = horizontalPadding,
            ).let { modifier ->
                teaser.labels?.let { labels ->
                    PodcastTeaserContentLabelAndSubLabel(
                        modifier = modifier,
                        item = labels,
                        sectionType = sectionType,
                        color = titleColor,
                    )
                }
            }
            // The gap below the title shrinks as cards get smaller: 16.dp for DEFAULT, 10.dp for
            // square swim lanes and 4.dp for rectangle swim lanes.
            Modifier.padding(
                bottom =
                    when (sectionType) {
                        SectionType.DEFAULT -> 16.dp
                        SectionType.SWIM_LANE_SQUARE -> 10.dp
                        SectionType.SWIM_LANE_RECTANGLE -> 4.dp
                    },
            ).padding(
                horizontal = horizontalPadding,
            ).let { modifier ->
                teaser.title?.let { title ->
                    PodcastTeaserContentTitle(
                        modifier = modifier,
                        item = title,
                        sectionType = sectionType,
                        color = titleColor,
                    )
                }
            }
            // One interaction source feeds both the clickable below and isPressed, so the button
            // view can show its pressed look even though indication is null and no ripple is
            // drawn.
            val interactionSource = remember { MutableInteractionSource() }
            val isPressed by interactionSource.collectIsPressedAsState()
            val haptic = LocalHapticFeedback.current
            val buttonPadding =
                when (sectionType) {
                    SectionType.DEFAULT -> 16.dp
                    SectionType.SWIM_LANE_SQUARE -> 16.dp
                    SectionType.SWIM_LANE_RECTANGLE -> 12.dp
                }
            // The click area covers the button container through this modifier. A long press adds
            // haptic feedback and then does the same as a tap.
            Modifier
                .padding(
                    bottom = buttonPadding,
                )
                .padding(
                    horizontal = buttonPadding,
                )
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onPodcastClick(
                            teaser,
                            onInteraction,
                        )
                    },
                    onClick = {
                        onPodcastClick(
                            teaser,
                            onInteraction,
                        )
                    },
                )
                .let { modifier ->
                    teaser.podcastId?.let {
                        // In swim lanes the card has a fixed height, so a weighted spacer pushes
                        // the button to the bottom; DEFAULT cards size to their content and skip
                        // it.
                        if (sectionType != SectionType.DEFAULT) {
                            Spacer(Modifier.weight(1f))
                        }
                        // The button and its spacer appear only when podcastId is non-null.
                        PodcastTeaserButtonContainerView(
                            modifier = modifier,
                            length = teaser.podcastLength,
                            sectionType = sectionType,
                            isContainerPressed = isPressed,
                            contentColor = titleColor,
                        )
                    }
                }
            // The bottom line is drawn only when the theme's thickness for the current screen size
            // is non-zero; the same value sets its thickness.
            if (AppTheme.dimensions.podcastTeaserBottomLineThickness.get(AppTheme.size) != 0.dp) {
                Divider(
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    color = AppTheme.colors.textPrimary,
                    thickness = AppTheme.dimensions.podcastTeaserBottomLineThickness.get(AppTheme.size),
                )
            }
        }
    }
}

/**
 * Builds the card's outer modifier in a fixed order: padding, then size, then aspect ratio, then
 * background. The background comes after the padding, so the padded margin stays uncolored.
 */
@Composable
private fun generateTeaserModifier(
    teaser: PodcastTeaser,
    type: SectionType,
    data: TeaserPositionInFeedData,
): Modifier =
    Modifier.let { modifier ->
        val paddingHorizontal =
            if (type == SectionType.DEFAULT && teaser.hasBackgroundColor().not()) {
                // Only DEFAULT cards without a background color get the container's side inset.
                // Colored or swim-lane cards start at 0.dp.
                AppTheme.dimensions.teaserContainerHorizontalPadding.get(AppTheme.size)
            } else {
                0.dp
            }
        // Swim-lane teasers past the first position get an extra 16.dp on top. For example, a
        // square swim-lane teaser at teaserPosition 2 gets 16.dp, while one at position 1 gets
        // 0.dp.
        val topPadding = if (type == SectionType.DEFAULT || data.teaserPosition <= 1) 0.dp else 16.dp
        modifier
            .padding(
                horizontal = paddingHorizontal,
                vertical = type.containerVerticalPadding,
            )
            .padding(
                top = topPadding,
            )
    }.let {
        // DEFAULT cards span the available width. Swim-lane cards take the section's fixed
        // itemWidth and itemHeight, and a null value collapses that dimension to 0.dp.
        if (type == SectionType.DEFAULT) {
            it.fillMaxWidth()
        } else {
            it
                .width(width = type.itemWidth ?: 0.dp)
                .height(height = type.itemHeight ?: 0.dp)
                .fillMaxSize()
        }
    }
        .conditional(type.aspectRatio != null) {
            // This is only reached when aspectRatio is non-null, as checked by the condition
            // above.
            aspectRatio(ratio = type.aspectRatio!!)
        }
        .conditional(teaser.hasBackgroundColor()) {
            // The padded modifier is not used; only the background is applied
            if (type == SectionType.DEFAULT) {
                padding(horizontal = 16.dp)
            }
            // The brand background is applied to the modifier after the padding steps above, so it
            // fills the card's area within that padding.
            background(color = brandBackgroundColor(teaser.backgroundColor))
        }

/**
 * This is called by both the tap and the long-press handlers of the button area.
 */
private fun onPodcastClick(
    teaser: PodcastTeaser,
    onInteraction: (FeedInteraction) -> Unit,
) {
    // The play button starts the podcast (the card itself opens the teaser's destination). A tap
    // does nothing when the teaser has no podcastId; the button is only shown when it is present.
    teaser.podcastId?.let { podcastId ->
        onInteraction(FeedInteraction.PodcastClick(podcastId))
    }
}
