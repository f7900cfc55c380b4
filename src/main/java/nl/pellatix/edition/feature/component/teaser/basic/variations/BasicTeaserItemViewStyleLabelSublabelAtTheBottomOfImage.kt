/*
 * Renders a basic teaser as a clickable vertical column: a top box with the image and the
 * label/sublabel overlaid at its bottom edge, then the title, then the intro. From
 * `teaser.content` it takes the first element of each type. A type that is absent means its part
 * is not drawn. `generateTeaserModifier` builds the outer modifier, which sets size, padding,
 * aspect ratio and background from the section type. Whether the teaser has a background colour
 * also changes the padding of the title and intro, so coloured cards keep their text off the
 * edges.
 */
package nl.pellatix.edition.feature.component.teaser.basic.variations

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.feature.component.FeedInteraction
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
import nl.pellatix.edition.feature.component.utils.toTextAlign
import nl.pellatix.edition.feature.component.utils.itemHeight
import nl.pellatix.edition.feature.component.utils.itemWidth
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.ui.compose.AppTheme as UiAppTheme

@Composable
fun BasicTeaserItemViewStyleLabelSublabelAtTheBottomOfImage(
    teaser: TeaserViewData.Basic,
    sectionType: SectionType,
    onInteraction: (FeedInteraction) -> Unit,
) {
    // The position comes from the tracking data. In non-default sections it decides whether the
    // item gets a start gap.
    val modifier = generateTeaserModifier(
        basic = teaser,
        type = sectionType,
        position = teaser.trackingData.teaserPosition,
    )

    val textAlignment = teaser.decoration.textAlignment

    Column(
        modifier = modifier.clickableWithBounce {
            teaserClicked(teaser, onInteraction)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each lookup keeps only the first element of its type. A null content list or a missing
        // type gives null, and later elements of the same type are ignored.
        val imageElement = teaser
            .content
            ?.filterIsInstance<TeaserContentViewData.ImageElement>()
            ?.firstOrNull()
        val labelElement = teaser
            .content
            ?.filterIsInstance<TeaserContentViewData.LabelElement>()
            ?.firstOrNull()
        val titleElement = teaser
            .content
            ?.filterIsInstance<TeaserContentViewData.TitleElement>()
            ?.firstOrNull()
        val introElement = teaser
            .content
            ?.filterIsInstance<TeaserContentViewData.IntroElement>()
            ?.firstOrNull()

        // With neither an image nor a label the whole box and its bottom padding are skipped, so
        // the title becomes the first child.
        if (imageElement != null || labelElement != null) {
            // Children are aligned to `BottomCenter`, so the label is drawn over the bottom of the
            // image area. The outer bottom padding separates this stack from the title.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = AppTheme.dimensions.firstLineAndTitlePadding.get(AppTheme.size)),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Bottom padding on the image lifts it inside the box, so the bottom-aligned label
                // sits at or below the image's lower edge. Without an image, a 33 dp spacer gives
                // the box height of its own.
                if (imageElement != null) {
                    BasicTeaserContentImage(
                        modifier = Modifier.padding(
                            bottom = AppTheme.dimensions.basicTaserImageShiftUpBottomPadding.get(AppTheme.size)
                        ),
                        item = imageElement,
                        overlayIcon = teaser.overlayIcon,
                    )
                } else Spacer(modifier = Modifier.height(33.dp))

                if (labelElement != null) {
                    // An explicit label colour wins; otherwise the brand label typography colour
                    // is used. The sublabel colour stays null when none is set.
                    val labelTextColor = labelElement.labelColor?.invoke() ?: BasicTeaserBrandTypography.label.color
                    val labelSubLabelColor = labelElement.subLabelColor?.invoke()

                    val borderSize = AppTheme.dimensions.basicTeaserLabelSubLabelBorderThickness.get(AppTheme.size)

                    // Any positive border thickness forces a transparent background, even when the
                    // teaser has its own background colour. Example: a 1 dp border on a coloured
                    // teaser gives transparent. With a 0 dp border the brand background is used if
                    // the teaser has one, otherwise transparent.
                    val labelColor = when {
                        borderSize > 0.dp -> Color(red = 255, green = 255, blue = 255, alpha = 0)
                        teaser.hasBackgroundColor() -> brandBackgroundColor(teaser.decoration.backgroundColor?.invoke())
                        else -> Color(red = 255, green = 255, blue = 255, alpha = 0)
                    }

                    BasicTeaserContentLabelAndSubLabel(
                        modifier = Modifier.conditional(borderSize > 0.dp) {
                            this.border(
                                width = borderSize,
                                color = UiAppTheme.colors.textPrimary,
                            )
                        },
                        item = labelElement,
                        labelColor = labelTextColor,
                        subLabelColor = labelSubLabelColor,
                        backgroundColor = labelColor,
                        isPaidContent = teaser.paidContent,
                        alignment = teaser.decoration.textAlignment,
                    )
                }
            }
        }

        // The title always gets x200 horizontal padding. Extra bottom padding is added only on
        // coloured teasers.
        val paddingModifier = Modifier
            .padding(horizontal = Spacing.x200)
            .conditional(teaser.hasBackgroundColor()) {
                padding(bottom = AppTheme.dimensions.basicTeaserTitleBottomPaddingWhenBackground.get(AppTheme.size))
            }

        if (titleElement != null) {
            BasicTeaserContentTitle(
                modifier = paddingModifier,
                item = titleElement,
                contentColor = titleElement.textColor?.invoke(),
                textAlign = textAlignment.toTextAlign(),
            )
        }

        // The intro always gets x200 bottom padding. Its horizontal inset is added only when the
        // teaser has a background colour, unlike the title, which always has it.
        if (introElement != null) {
            TeaserContentIntro(
                modifier = Modifier
                    .padding(bottom = Spacing.x200)
                    .conditional(teaser.hasBackgroundColor()) { padding(horizontal = Spacing.x200) },
                element = introElement,
                textColor = introElement.textColor?.invoke(),
                textStyle = BasicTeaserBrandTypography.intro,
                textAlign = textAlignment.toTextAlign(),
            )
        }
    }
}

// Default sections fill the width; other sections get a fixed item size and a start gap after the first item.
@Composable
private fun generateTeaserModifier(
    basic: TeaserViewData.Basic,
    type: SectionType,
    position: Int,
): Modifier {
    // Default sections get x200 vertical padding and the theme's container horizontal padding.
    // Other sections use x125 vertically and no horizontal padding.
    val verticalPadding = if (type == SectionType.DEFAULT) Spacing.x200 else Spacing.x125
    val horizontalPadding = if (type == SectionType.DEFAULT) {
        AppTheme.dimensions.teaserContainerHorizontalPadding.get(AppTheme.size)
    } else {
        Spacing.x000
    }
    // Example: in a non-default section, position 1 gives no start gap and position 2 gives x200.
    // Default sections never get one.
    val startPadding = if (type != SectionType.DEFAULT && position > 1) Spacing.x200 else Spacing.x000

    val sizedModifier = Modifier
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
        .padding(start = startPadding)
        .let {
            if (type == SectionType.DEFAULT) {
                it.fillMaxWidth()
            } else {
                // A missing item width or height falls back to x000. The fixed width and height
                // come before `fillMaxSize`, so the fill can only reach those bounds.
                it.width(type.itemWidth ?: Spacing.x000)
                    .height(type.itemHeight ?: Spacing.x000)
                    .fillMaxSize()
            }
        }

    // The aspect ratio is applied after sizing, and the `!!` relies on the null check in the same
    // condition. The background comes after all the padding, so that padding stays outside the
    // coloured area.
    return sizedModifier
        .conditional(type.aspectRatio != null) {
            aspectRatio(type.aspectRatio!!)
        }
        .conditional(basic.hasBackgroundColor()) {
            background(brandBackgroundColor(basic.decoration.backgroundColor?.invoke()))
        }
}
