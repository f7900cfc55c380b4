/*
 * Renders a "special" basic teaser as a vertical column holding the first image, label and title
 * found in the teaser content, in that order. The outer modifier comes from
 * generateTeaserModifier, which sets size, padding and either a brand background, a border or a
 * bottom divider based on the section type and theme dimensions; click handling and read-history
 * styling are then added to it. Whether the teaser has a background color, and whether the theme
 * sets a border thickness above zero, decide the horizontal padding of label and title and the
 * color passed to them. All dimensions are resolved for the current screen size through
 * EditionTheme.size.
 */
package nl.pellatix.edition.feature.component.teaser.basic.variations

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.behaviour.rememberReadHistoryState
import nl.pellatix.edition.feature.component.behaviour.teaserClicked
import nl.pellatix.edition.feature.component.model.TeaserContentViewData
import nl.pellatix.edition.feature.component.model.TeaserTypographySet
import nl.pellatix.edition.feature.component.model.TeaserViewData
import nl.pellatix.edition.feature.component.model.hasBackgroundColor
import nl.pellatix.edition.feature.component.style.brandBackgroundColor
import nl.pellatix.edition.feature.component.teaser.basic.BasicTeaserContentImage
import nl.pellatix.edition.feature.component.teaser.basic.BasicTeaserContentLabelAndSubLabel
import nl.pellatix.edition.feature.component.teaser.basic.BasicTeaserContentTitle
import nl.pellatix.edition.feature.component.utils.containerVerticalPadding
import nl.pellatix.edition.feature.component.utils.fixTextColorWithBackground
import nl.pellatix.edition.feature.component.utils.itemHeight
import nl.pellatix.edition.feature.component.utils.itemWidth
import nl.pellatix.edition.feature.component.utils.toTextAlign
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme as EditionTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.readhistory.ui.applyReadHistory
import nl.pellatix.ui.compose.AppTheme

@Composable
internal fun BasicTeaserItemViewStyleSpecial(
    teaser: TeaserViewData.Basic,
    sectionType: SectionType,
    onInteraction: (FeedInteraction) -> Unit,
) {
    // Delegated with `by`, so each recomposition reads the current read-history value, which is
    // applied last in the container modifier chain.
    val readHistoryState by rememberReadHistoryState(teaser)
    val hasBackgroundColor = teaser.hasBackgroundColor()
    // With a background, the primary text color is adjusted against the brand background color;
    // without one, null is passed as the color for the label and the title.
    val brandBackgroundColor = if (hasBackgroundColor) {
        AppTheme.colors.textPrimary.fixTextColorWithBackground(
            backgroundColor = brandBackgroundColor(teaser.decoration.backgroundColor?.invoke()),
        )
    } else {
        null
    }

    // Because clickableWithBounce is chained after the padding from generateTeaserModifier, the
    // click target covers only the area inside that outer padding.
    val teaserModifier = teaser.generateTeaserModifier(
        sectionType = sectionType,
        teaserPosition = teaser.trackingData.teaserPosition,
    ).clickableWithBounce { teaserClicked(teaser, onInteraction) }.applyReadHistory(readHistoryState)

    Column(
        modifier = teaserModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the first element of each type is used and later duplicates are ignored; null
        // content or a missing type gives null, and that part is not rendered.
        val imageElement =
            teaser.content?.filterIsInstance<TeaserContentViewData.ImageElement>()?.firstOrNull()
        val labelElement =
            teaser.content?.filterIsInstance<TeaserContentViewData.LabelElement>()?.firstOrNull()
        val titleElement =
            teaser.content?.filterIsInstance<TeaserContentViewData.TitleElement>()?.firstOrNull()

        // The image is the topmost child and gets no padding of its own, so it spans the column's
        // inner width.
        imageElement?.let {
            BasicTeaserContentImage(
                modifier = Modifier,
                item = it,
                overlayIcon = teaser.overlayIcon,
            )
        }

        val horizontalPaddingWithBackgroundColor =
            EditionTheme.dimensions.basicTeaserColoredHorizontalPadding.get(EditionTheme.size)
        val horizontalPaddingWithoutBackgroundColor =
            EditionTheme.dimensions.basicTeaserDefaultHorizontalPadding.get(EditionTheme.size)
        // The border is drawn only for teasers without a background, but a nonzero thickness still
        // makes label and title use the colored-teaser horizontal padding.
        val hasBorder = EditionTheme.dimensions.teaserBorderThicknessWhenNoBackground.get(EditionTheme.size) > 0.dp

        labelElement?.let {
            val labelModifier =
                if (it.fromOtherMedia) Modifier // Label from other media gets no additional padding
                else Modifier
                    .padding(bottom = EditionTheme.dimensions.firstLineAndTitlePadding.get(EditionTheme.size))
                    .conditional(imageElement != null || teaser.hasBackgroundColor() || hasBorder) {
                        // Keeps the label off the image above it or off the colored or bordered
                        // edge; with none of these present, the label sits at the top of the
                        // column.
                        padding(top = 10.dp)
                    }
                    .conditional(teaser.hasBackgroundColor() || hasBorder) {
                        padding(horizontal = horizontalPaddingWithBackgroundColor)
                    }
                    .conditional(!teaser.hasBackgroundColor()) {
                        padding(horizontal = horizontalPaddingWithoutBackgroundColor)
                    }

            // A single color is passed as the background, label and sub-label colors; it is null
            // when the teaser has no background.
            BasicTeaserContentLabelAndSubLabel(
                modifier = labelModifier,
                item = it,
                backgroundColor = brandBackgroundColor,
                labelColor = brandBackgroundColor,
                subLabelColor = brandBackgroundColor,
                alignment = teaser.decoration.textAlignment,
                isPaidContent = teaser.paidContent,
            )
        }
        titleElement?.let {
            // Title from other media skips the horizontal padding used without background color
            val isFromOtherMedia =
                it.typographySet == TeaserTypographySet.FromOtherMedia

            // Traced cases: with a background, the title gets the colored horizontal padding on
            // both sides plus the colored bottom padding; without a background, a regular title
            // gets the default horizontal padding; a title from other media with no background and
            // no border gets no padding.
            val titleModifier = Modifier
                .conditional(teaser.hasBackgroundColor() || hasBorder) {
                    padding(
                        start = horizontalPaddingWithBackgroundColor,
                        end = horizontalPaddingWithBackgroundColor,
                        bottom = EditionTheme.dimensions.basicTeaserColoredBottomPadding.get(EditionTheme.size),
                    )
                }
                .conditional(!isFromOtherMedia && !teaser.hasBackgroundColor()) {
                    padding(
                        horizontal = horizontalPaddingWithoutBackgroundColor,
                    )
                }

            // The decoration's text alignment is converted to a Compose TextAlign for the title.
            BasicTeaserContentTitle(
                item = it,
                modifier = titleModifier,
                contentColor = brandBackgroundColor,
                textAlign = teaser.decoration.textAlignment.toTextAlign(),
            )
        }
    }
}

/**
 * Builds the container modifier in Compose order, from outer to inner: section padding, the
 * position-based start indent, size, an optional aspect ratio, and then a background, a border or
 * a bottom divider.
 */
@Composable
private fun TeaserViewData.Basic.generateTeaserModifier(
    sectionType: SectionType,
    teaserPosition: Int,
): Modifier {
    // Example: in a non-default section, the teaser at position 1 gets no start indent and the one
    // at position 2 gets 16.dp; a missing itemWidth or itemHeight falls back to 0.dp before
    // fillMaxSize is applied.
    val modifier = Modifier
        .padding(
            horizontal = if (sectionType == SectionType.DEFAULT) {
                // Only DEFAULT sections get horizontal container padding, using a wider theme
                // value when the teaser has a background.
                if (hasBackgroundColor()) EditionTheme.dimensions.teaserContainerHorizontalWithBgPadding.get(EditionTheme.size) else EditionTheme.dimensions.teaserContainerHorizontalPadding.get(EditionTheme.size)
            } else {
                0.dp
            },
            vertical = sectionType.containerVerticalPadding,
        )
        // Non-default sections indent every teaser after the first one
        .padding(start = if (sectionType != SectionType.DEFAULT && teaserPosition > 1) 16.dp else 0.dp)
        .then(
            if (sectionType == SectionType.DEFAULT) Modifier.fillMaxWidth()
            else Modifier
                .width(sectionType.itemWidth ?: 0.dp)
                .height(sectionType.itemHeight ?: 0.dp)
                .fillMaxSize(),
        )
        .then(sectionType.aspectRatio?.let { aspectRatio -> Modifier.aspectRatio(aspectRatio.toFloat()) }
            ?: Modifier)

    // Chained after the padding, so the background fills only the padded inner area; in DEFAULT
    // sections with a nonzero bottom line thickness, extra bottom padding is added inside the
    // colored area, though no line is drawn there.
    return if (hasBackgroundColor()) {
        modifier.background(
            brandBackgroundColor(decoration.backgroundColor?.invoke()),
        )
            .conditional(
                sectionType == SectionType.DEFAULT &&
                    EditionTheme.dimensions.teaserBottomLineThickness.get(EditionTheme.size) != 0.dp,
            ) {
                padding(
                    bottom = EditionTheme.dimensions.basicTeaserColoredBottomPadding.get(EditionTheme.size),
                )
            }
    } else {
        // Read here in the composable scope because the drawBehind lambda below runs in a draw
        // scope, not during composition.
        val dividerColor = AppTheme.colors.textPrimary
        val bottomDividerThickness =
            EditionTheme.dimensions.teaserBottomLineThickness.get(EditionTheme.size)
        val borderThicknessWhenNoBackground =
            EditionTheme.dimensions.teaserBorderThicknessWhenNoBackground.get(EditionTheme.size)

        when {
            // The border takes precedence, so the border and the bottom divider are never both
            // drawn.
            borderThicknessWhenNoBackground > 0.dp ->
                modifier.border(borderThicknessWhenNoBackground, AppTheme.colors.textPrimary)

            // In DEFAULT sections the 16.dp padding is chained after drawBehind, so the divider
            // stays at the outer bottom edge and the content sits 16.dp above it.
            bottomDividerThickness != 0.dp ->
                modifier.drawBehind {
                    // Converted with the draw scope's density so the stroke matches the themed dp
                    // thickness.
                    val strokeWidthPx = bottomDividerThickness.toPx()
                    // Centers the stroke on a line half its width above the bottom edge, keeping
                    // it inside bounds: with a height of 200px and a 2px stroke, y is 199 and the
                    // line covers 198 to 200.
                    val verticalOffset = size.height - strokeWidthPx / 2

                    drawLine(
                        color = dividerColor,
                        strokeWidth = strokeWidthPx,
                        start = Offset(0f, verticalOffset),
                        end = Offset(size.width, verticalOffset),
                    )
                }
                    .then(if (sectionType == SectionType.DEFAULT) Modifier.padding(bottom = 16.dp) else Modifier)

            else -> modifier
        }
    }
}
