/*
 * Renders an image teaser as a square, clickable card inside a column that can open with a branded
 * divider and that takes on the teaser's read-history state. ImageTeaserComposeView derives the
 * start inset, image URL and text alignment from the teaser and section, and leaves card sizing to
 * generateContainerModifier. That helper makes the card full width for the default section and
 * gives it the section's item size for other section types. The image is drawn before the teaser
 * content in the same box, so the content is layered above it.
 */
package nl.pellatix.edition.feed.ui.view.teasers.imageteaser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.teaser.generic.BrandedDivider
import nl.pellatix.edition.feature.component.utils.containerVerticalPadding
import nl.pellatix.edition.feature.component.utils.directionalAlignment
import nl.pellatix.edition.feature.component.utils.itemHeight
import nl.pellatix.edition.feature.component.utils.itemWidth
import nl.pellatix.edition.feature.component.utils.teaserClicked
import nl.pellatix.edition.feature.component.utils.verticalAlignment
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.extra.firstRecommendedImageUrl
import nl.pellatix.edition.feed.domain.model.teaser.single.ImageTeaser
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.ui.components.image.ImagePresenter
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme as ComponentsAppTheme
import nl.pellatix.readhistory.ui.applyReadHistory
import nl.pellatix.readhistory.ui.rememberReadHistoryState
import nl.pellatix.ui.compose.AppTheme

@Composable
fun ImageTeaserComposeView(
    teaser: ImageTeaser,
    sectionType: SectionType,
    trackingData: TeaserPositionInFeedData,
    onInteraction: (FeedInteraction) -> Unit,
    hasDivider: Boolean,
) {
    val textPosition = teaser.text?.position
    // Non-default sections indent teasers at positions above 1 by 16dp. For example, position 2 in
    // a non-default section gets 16.dp, while position 1, or any teaser in the default section,
    // gets 0.dp.
    val start =
        if (sectionType != SectionType.DEFAULT && trackingData.teaserPosition > 1) 16.dp else 0.dp
    val defaultImageUrl: CharSequence = teaser.firstRecommendedImageUrl()
    // The state is remembered for this teaser across recompositions, and its current value is
    // applied to the whole column, divider included.
    val readHistoryState = rememberReadHistoryState(teaser)

    Column(
        modifier = Modifier
            .padding(start = start)
            .applyReadHistory(readHistoryState.value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider sits above the card, and its horizontal padding is a theme dimension
        // resolved for the current screen size.
        if (hasDivider) {
            BrandedDivider(
                Modifier.padding(
                    horizontal = ComponentsAppTheme.dimensions.teaserDividerHorizontalPadding
                        .get(ComponentsAppTheme.size),
                ),
                color = AppTheme.colors.dividerColor,
            )
        }
        Box(
            generateContainerModifier(sectionType)
                .clickableWithBounce {
                    // A click reports through onInteraction together with the teaser's feed
                    // position data.
                    teaser.teaserClicked(onInteraction, trackingData)
                }
                .aspectRatio(1f)
                .semantics { contentDescription = teaser.toString() },
            contentAlignment = Alignment.TopStart,
        ) {
            // An empty URL skips the image entirely, but the box keeps its square shape and the
            // content still renders.
            if (defaultImageUrl.isNotEmpty()) {
                val imageModifier = Modifier.fillMaxSize()

                ImagePresenter(
                    image = defaultImageUrl,
                    modifier = imageModifier,
                    contentDescription = teaser.text?.title?.value,
                )
            }

            // The content comes after the image in the box, so it overlays the image; its vertical
            // placement follows the text position, which may be null.
            ImageTeaserContent(
                item = teaser,
                verticalAlignment = textPosition.directionalAlignment.verticalAlignment,
            )
        }
    }
}

@Composable
private fun generateContainerModifier(sectionType: SectionType): Modifier {
    // Only the default section gets horizontal container padding; other sections rely on the
    // column's start inset instead.
    val horizontalPadding = if (sectionType == SectionType.DEFAULT) {
        ComponentsAppTheme.dimensions.teaserContainerHorizontalPadding.get(ComponentsAppTheme.size)
    } else {
        0.dp
    }
    // Vertical padding comes from the section type in both branches, and it is applied before the
    // horizontal padding and the size constraints.
    return Modifier
        .padding(vertical = sectionType.containerVerticalPadding)
        .padding(horizontal = horizontalPadding)
        .then(
            if (sectionType == SectionType.DEFAULT) {
                Modifier.fillMaxWidth()
            } else {
                // Non-default sections take the section's item width and height, falling back to
                // 0.dp when either is null, and fillMaxSize then fills within those bounds.
                Modifier
                    .width(sectionType.itemWidth ?: 0.dp)
                    .height(sectionType.itemHeight ?: 0.dp)
                    .fillMaxSize()
            },
        )
}
