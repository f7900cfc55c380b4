/*
 * Renders one basic feed teaser as a clickable column of image, label, title and intro. Each part
 * comes from the first matching element in the teaser's content. The public composable gathers
 * read-history state and, when the teaser has a background color, one text color shared by every
 * text part. It then gets its container modifier from generateTeaserModifier. The section type
 * decides outer padding, size and aspect ratio, while the background flag adds inner padding
 * around the image and text.
 */
package nl.pellatix.edition.feature.component.teaser.basic.variations

import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.behaviour.rememberReadHistoryState
import nl.pellatix.edition.feature.component.behaviour.teaserClicked
import nl.pellatix.edition.feature.component.model.TeaserContentViewData
import nl.pellatix.edition.feature.component.model.TeaserViewData
import nl.pellatix.edition.feature.component.model.hasBackgroundColor
import nl.pellatix.edition.feature.component.style.brandBackgroundColor
import nl.pellatix.edition.feature.component.teaser.basic.BasicTeaserContentImage
import nl.pellatix.edition.feature.component.teaser.basic.BasicTeaserContentLabelAndSubLabel
import nl.pellatix.edition.feature.component.teaser.basic.BasicTeaserContentTitle
import nl.pellatix.edition.feature.component.teaser.basic.label.BasicTeaserBrandTypography
import nl.pellatix.edition.feature.component.teaser.generic.TeaserContentIntro
import nl.pellatix.edition.feature.component.utils.fixTextColorWithBackground
import nl.pellatix.edition.feature.component.utils.itemHeight
import nl.pellatix.edition.feature.component.utils.itemWidth
import nl.pellatix.edition.feature.component.utils.toTextAlign
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.readhistory.ui.applyReadHistory
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.edition.ui.components.system.AppTheme as EditionTheme

@Composable
internal fun BasicTeaserItemViewStyleDefault(
    teaser: TeaserViewData.Basic,
    sectionType: SectionType,
    onInteraction: (FeedInteraction) -> Unit,
) {
    // Delegated state, so a change in read history recomposes the teaser; it is applied last in
    // the modifier chain through applyReadHistory.
    val readHistoryState by rememberReadHistoryState(teaser = teaser)
    // The text color is derived from the same brandBackgroundColor call that paints the container,
    // so text contrast follows the actual fill; without a background the value stays null and is
    // passed unchanged to every text part.
    val textColorOnBackgroundColor: Color? = if (teaser.hasBackgroundColor()) {
        AppTheme.colors.textPrimary.fixTextColorWithBackground(
            backgroundColor = brandBackgroundColor(teaser.decoration.backgroundColor?.invoke()),
        )
    } else {
        null
    }
    Column(
        modifier = generateTeaserModifier(basic = teaser, type = sectionType, position = teaser.trackingData.teaserPosition)
            .clickableWithBounce {
                // The click goes through teaserClicked with the teaser and the caller's callback
                // rather than invoking onInteraction directly.
                teaserClicked(teaser = teaser, onInteraction = onInteraction)
            }
            .applyReadHistory(readHistory = readHistoryState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null content list counts as empty, so no parts render but the container keeps its
        // padding, size and background.
        val teaserContent = teaser.content.orEmpty()
        // Only the first element of each kind is used and later duplicates are ignored; render
        // order is always image, label, title, intro, whatever the order in content.
        val imageElement = teaserContent.filterIsInstance<TeaserContentViewData.ImageElement>().firstOrNull()
        val labelElement = teaserContent.filterIsInstance<TeaserContentViewData.LabelElement>().firstOrNull()
        val titleElement = teaserContent.filterIsInstance<TeaserContentViewData.TitleElement>().firstOrNull()
        val introElement = teaserContent.filterIsInstance<TeaserContentViewData.IntroElement>().firstOrNull()

        // Both conditions can hold at once: a default-section teaser with a background and an
        // own-media label gets 16dp on start, top and end plus the theme's image-to-label gap
        // below.
        val imageModifier = Modifier
            .conditional(labelElement != null && labelElement.fromOtherMedia.not()) {
                padding(bottom = EditionTheme.dimensions.basicTeaserImageLabelPadding.get(EditionTheme.size))
            }
            .conditional(sectionType == SectionType.DEFAULT && teaser.hasBackgroundColor()) {
                padding(start = 16.dp, top = 16.dp, end = 16.dp)
            }
        imageElement?.let { image ->
            BasicTeaserContentImage(
                modifier = imageModifier,
                item = image,
                overlayIcon = teaser.overlayIcon,
            )
        }
        // Label and title both start with an x050 bottom gap; the intro gets no modifier and so no
        // padding.
        var labelModifier = Modifier.padding(bottom = Spacing.x050)
        var titleModifier = Modifier.padding(bottom = Spacing.x050)

        // With a background, 16dp horizontal inset keeps label and title text off the edges of the
        // colored box.
        if (teaser.hasBackgroundColor()) {
            titleModifier = titleModifier.padding(horizontal = 16.dp)
            labelModifier = labelModifier.padding(horizontal = 16.dp)
        }

        labelElement?.let { label ->
            BasicTeaserContentLabelAndSubLabel(
                modifier = labelModifier,
                item = label,
                labelColor = textColorOnBackgroundColor,
                subLabelColor = textColorOnBackgroundColor,
                isPaidContent = teaser.paidContent,
                alignment = teaser.decoration.textAlignment,
            )
        }
        // The title gets the alignment converted through toTextAlign, while the label receives the
        // raw decoration value.
        titleElement?.let { title ->
            BasicTeaserContentTitle(
                modifier = titleModifier,
                item = title,
                contentColor = textColorOnBackgroundColor,
                textAlign = teaser.decoration.textAlignment.toTextAlign(),
            )
        }
        introElement?.let { intro ->
            TeaserContentIntro(
                element = intro,
                textColor = textColorOnBackgroundColor,
                textStyle = BasicTeaserBrandTypography.intro,
                textAlign = teaser.decoration.textAlignment.toTextAlign(),
            )
        }
    }
}

// Container padding and sizing depend on whether the teaser sits in the default feed or in a horizontal section.
@Composable
private fun generateTeaserModifier(
    basic: TeaserViewData.Basic,
    type: SectionType,
    position: Int,
): Modifier {
    // Example: a non-default section at position 2 gets x125 vertical padding, 0.dp horizontal
    // padding and an extra x200 start. Positions 0 and 1 get x000 start, so the first item sits
    // flush.
    val verticalPadding = if (type == SectionType.DEFAULT) Spacing.x200 else Spacing.x125
    val horizontalPadding = if (type == SectionType.DEFAULT) {
        if (basic.hasBackgroundColor()) {
            EditionTheme.dimensions.teaserContainerHorizontalWithBgPadding.get(EditionTheme.size)
        } else {
            EditionTheme.dimensions.teaserContainerHorizontalPadding.get(EditionTheme.size)
        }
    } else 0.dp
    val startPadding = if (type != SectionType.DEFAULT && position > 1) Spacing.x200 else Spacing.x000
    return Modifier
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
        .padding(start = startPadding)
        .then(
            when (type) {
                // The default section fills the width. Other sections use a fixed width and height
                // from the type, falling back to 0.dp when unset. fillMaxSize comes after them and
                // so fills only within those bounds.
                SectionType.DEFAULT -> Modifier.fillMaxWidth()
                else -> Modifier
                    .width(type.itemWidth ?: 0.dp)
                    .height(type.itemHeight ?: 0.dp)
                    .fillMaxSize()
            },
        )
        .conditional(type.aspectRatio != null) {
            // The aspect ratio is applied after the size, with matchHeightConstraintsFirst false
            // so width constraints are tried first.
            aspectRatio(ratio = type.aspectRatio!!, matchHeightConstraintsFirst = false)
        }
        .conditional(basic.hasBackgroundColor()) {
            // The background is added after the outer padding, so the padded margin stays
            // uncolored.
            background(brandBackgroundColor(basic.decoration.backgroundColor?.invoke()))
        }
}
