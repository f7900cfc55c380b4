/*
 * Renders a quote teaser as a Compose column: a branded divider in default sections only, then a
 * clickable inner column with optional labels and title. When the teaser has a background colour,
 * the primary text colour is adjusted against that background and passed to both texts. The inner
 * column's size, outer padding, background, border or bottom line come from
 * generateTeaserModifier, chosen by section type and theme dimensions. Labels and title get extra
 * inner padding whenever the teaser is boxed, meaning it has a background or the theme sets a
 * border for teasers without one.
 */
package nl.pellatix.edition.feed.ui.view.teasers.quote.styled

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.style.brandBackgroundColor
import nl.pellatix.edition.feature.component.teaser.generic.BrandedDivider
import nl.pellatix.edition.feature.component.utils.fixTextColorWithBackground
import nl.pellatix.edition.feature.component.utils.hasBackgroundColor
import nl.pellatix.edition.feature.component.utils.toTextAlign
import nl.pellatix.edition.feature.component.utils.containerVerticalPadding
import nl.pellatix.edition.feature.component.utils.itemHeight
import nl.pellatix.edition.feature.component.utils.itemWidth
import nl.pellatix.edition.feature.component.utils.teaserClicked
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.single.QuoteTeaser
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.view.teasers.quote.QuoteTeaserContentTitle
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.readhistory.ui.applyReadHistory
import nl.pellatix.readhistory.ui.rememberReadHistoryState

@Composable
internal fun QuoteTeaserComposeDefault(
    teaser: QuoteTeaser,
    sectionType: SectionType,
    onInteraction: (FeedInteraction) -> Unit,
    trackingData: TeaserPositionInFeedData,
) {
    // TEXT STYLING
    val textColor =
        if (teaser.hasBackgroundColor()) {
            // The brand background is resolved once here and handed to fixTextColorWithBackground,
            // so label and title share one colour. Without a background, null is passed on as
            // contentColor.
            AppTheme.colors.textPrimary.fixTextColorWithBackground(brandBackgroundColor(teaser.backgroundColor))
        } else {
            null
        }

    // DIMENSIONS
    val hasBorderWhenNoBackground =
        AppTheme.dimensions.teaserBorderThicknessWhenNoBackground.get(AppTheme.size).value > 0f
    // Read through a delegate, so a change in read-history state recomposes this teaser.
    val readHistoryState by rememberReadHistoryState(teaser)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Non-default sections show no divider. Their items are spaced by padding set in
        // generateTeaserModifier instead.
        if (sectionType == SectionType.DEFAULT) {
            val dividerColor = nl.pellatix.ui.compose.AppTheme.colors.dividerColor
            BrandedDivider(
                Modifier
                    .padding(
                        horizontal = AppTheme.dimensions.teaserDividerHorizontalPadding.get(AppTheme.size),
                    ),
                dividerColor,
            )
        }

        // Click handling and read history are chained after generateTeaserModifier. They therefore
        // act on the area inside its outer padding and sizing, not on the padding itself.
        Column(
            modifier =
                generateTeaserModifier(teaser, sectionType, trackingData)
                    .clickableWithBounce {
                        teaser.teaserClicked(onInteraction = onInteraction, trackingData = trackingData)
                    }
                    .applyReadHistory(readHistoryState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            teaser.labels?.let {
                val labelModifier =
                    Modifier
                        .padding(
                            bottom = AppTheme.dimensions.firstLineAndTitlePadding.get(AppTheme.size),
                        )
                        .let { modifier ->
                            if (teaser.hasBackgroundColor() || hasBorderWhenNoBackground) {
                                // A boxed teaser needs 16dp of space from its top edge. Side
                                // padding is added only in default sections. For example, a
                                // background teaser in a default section gets 16dp on top, left
                                // and right, plus firstLineAndTitlePadding below.
                                modifier
                                    .padding(top = 16.dp)
                                    .let {
                                        if (sectionType == SectionType.DEFAULT) it.padding(horizontal = 16.dp) else it
                                    }
                            } else {
                                modifier
                            }
                        }
                // Rendered only when labels is non-null. A teaser without labels starts directly
                // with its title.
                QuoteTeaserContentLabelAndSublabel(
                    modifier = labelModifier,
                    item = it,
                    contentColor = textColor,
                    textAlign = teaser.textAlignment.toTextAlign(),
                )
            }

            teaser.title?.let {
                val titleModifier =
                    Modifier
                        .padding(bottom = 4.dp)
                        .let { modifier ->
                            if (teaser.hasBackgroundColor() || hasBorderWhenNoBackground) {
                                // Unlike the labels, a boxed title gets 16dp side padding in every
                                // section type.
                                modifier.padding(horizontal = 16.dp)
                            } else {
                                modifier
                            }
                        }
                QuoteTeaserContentTitle(
                    modifier = titleModifier,
                    item = it,
                    contentColor = textColor,
                    textAlign = teaser.textAlignment.toTextAlign(),
                )
            }
        }
    }
}

// region Modifiers
@Composable
private fun generateTeaserModifier(
    teaser: QuoteTeaser,
    type: SectionType,
    trackingData: TeaserPositionInFeedData,
): Modifier {
    // Only default sections get the theme's horizontal container padding. Other section types use
    // fixed item widths.
    val horizontalTeaserPadding =
        if (type == SectionType.DEFAULT) {
            AppTheme.dimensions.teaserContainerHorizontalPadding.get(AppTheme.size)
        } else {
            0.dp
        }
    // Items after the first in a non-default section are spaced apart from the previous one
    val startPadding =
        if (type != SectionType.DEFAULT && trackingData.teaserPosition > 1) {
            // Worked case: teaserPosition 1 gets 0dp, and teaserPosition 2 or higher gets 16dp.
            // Default sections always get 0dp here.
            16.dp
        } else {
            0.dp
        }
    // The outer paddings come before sizing and background, so the background and border are drawn
    // inside them.
    return Modifier
        .padding(
            horizontal = horizontalTeaserPadding,
            vertical = type.containerVerticalPadding,
        )
        .padding(start = startPadding)
        .let { modifier ->
            if (type == SectionType.DEFAULT) {
                modifier.fillMaxWidth()
            } else {
                // Non-default items take the section's fixed width and height, falling back to 0dp
                // when a value is null. fillMaxSize then fills those fixed constraints.
                modifier
                    .width(type.itemWidth ?: 0.dp)
                    .height(type.itemHeight ?: 0.dp)
                    .fillMaxSize()
            }
        }
        .conditional(type.aspectRatio != null) {
            // The non-null assertion relies on the conditional's check of the same property.
            aspectRatio(type.aspectRatio!!)
        }
        .let { modifier ->
            if (teaser.hasBackgroundColor()) {
                modifier
                    .background(brandBackgroundColor(teaser.backgroundColor))
                    .let {
                        // The 12dp bottom padding only depends on the theme's bottom-line
                        // thickness being non-zero. No line is drawn in the background branch.
                        if (AppTheme.dimensions.teaserBottomLineThickness.get(AppTheme.size) != 0.dp) {
                            it.padding(
                                bottom = 12.dp,
                            )
                        } else {
                            it
                        }
                    }
            } else {
                val bottomBorderColor = AppTheme.colors.textPrimary
                val thickness = AppTheme.dimensions.teaserBottomLineThickness.get(AppTheme.size)
                val borderThickness = AppTheme.dimensions.teaserBorderThicknessWhenNoBackground.get(AppTheme.size)
                // A border for teasers without background takes precedence. In that case the
                // bottom line is not drawn, even if its thickness is non-zero.
                return@let when {
                    borderThickness.value > 0f -> {
                        modifier
                            .border(borderThickness, color = AppTheme.colors.textPrimary)
                            .padding(bottom = 12.dp)
                    }
                    thickness != 0.dp -> {
                        // remember is keyed on thickness and colour, so the draw lambda is rebuilt
                        // only when either one changes.
                        modifier
                            .drawBehind(
                                remember<DrawScope.() -> Unit>(thickness, bottomBorderColor) {
                                    {
                                        // Converted to pixels at draw time, so the current density
                                        // is used.
                                        val strokeWidth = thickness.toPx()
                                        // The stroke is centred half its width above the bottom
                                        // edge, so the whole line stays inside the bounds.
                                        // Example: 2dp at density 2 is 4px, so y equals height
                                        // minus 2.
                                        val y = size.height - strokeWidth / 2
                                        drawLine(
                                            color = bottomBorderColor,
                                            start = Offset(x = 0f, y = y),
                                            end = Offset(x = size.width, y = y),
                                            strokeWidth = strokeWidth,
                                        )
                                    }
                                },
                            )
                            .padding(bottom = 16.dp)
                    }
                    else -> {
                        // With neither a border nor a bottom line, the modifier is returned
                        // without decoration or extra bottom padding.
                        modifier
                    }
                }
            }
        }
}
// endregion
