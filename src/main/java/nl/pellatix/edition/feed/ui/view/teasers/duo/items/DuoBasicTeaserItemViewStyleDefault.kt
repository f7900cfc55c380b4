/*
 * Renders one basic teaser of a duo row as a clickable column: an optional image with a play badge
 * for video, then label, title and intro, each taken from the first element of that type in the
 * teaser's content list. Whether the teaser has a background color picks the styling: with one,
 * the column is filled and text is recolored against it; without one, a bottom divider drawn by
 * drawBottomDivider and/or a border may appear. Each section's top padding depends on which
 * sections come before it, so adding or reordering sections shifts the spacing of later ones. All
 * sizes are theme dimensions resolved for the current screen size.
 */
package nl.pellatix.edition.feed.ui.view.teasers.duo.items

import androidx.compose.foundation.background
import nl.pellatix.edition.feature.component.model.TeaserTypographySet
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.style.brandBackgroundColor
import nl.pellatix.edition.feature.component.teaser.basic.label.overrideFontFamily
import nl.pellatix.edition.feature.component.teaser.generic.toBasicTeaserItemTitleString
import nl.pellatix.edition.feature.component.utils.fixTextColorWithBackground
import nl.pellatix.edition.feature.component.utils.hasBackgroundColor
import nl.pellatix.edition.feature.component.utils.teaserClicked
import nl.pellatix.edition.feature.component.utils.toTextAlign
import nl.pellatix.edition.feature.feed.R
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserImageElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserIntroElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserTitleElement
import nl.pellatix.edition.feed.domain.model.teaser.single.AbstractTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.BasicTeaser
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.ui.components.image.ImagePresenter
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.readhistory.ui.applyReadHistory
import nl.pellatix.readhistory.ui.rememberReadHistoryState
import nl.pellatix.ui.compose.AppTheme as ComposeAppTheme

@Composable
fun DuoTeaserItemBasicTeaser(
    teaser: BasicTeaser,
    onInteraction: (FeedInteraction) -> Unit,
    trackingData: TeaserPositionInFeedData,
    modifier: Modifier
) {
    // The read state is applied to the whole column below, so image and text change together when
    // the item is marked as read.
    val readState by rememberReadHistoryState(item = teaser)
    val backgroundColor = brandBackgroundColor(teaser.backgroundColor)
    // Border is on only when the theme gives a positive thickness for this screen size, and this
    // flag also drives the label and title paddings.
    val hasBorder = AppTheme.dimensions.teaserBorderThicknessWhenNoBackground.get(AppTheme.size) > 0.dp
    // With null content all four elements are null and only the empty, padded column remains;
    // further elements of the same type are ignored.
    val image = teaser.content?.filterIsInstance<TeaserImageElement>()?.firstOrNull()
    val label = teaser.content?.filterIsInstance<TeaserLabelElement>()?.firstOrNull()
    val title = teaser.content?.filterIsInstance<TeaserTitleElement>()?.firstOrNull()
    val intro = teaser.content?.filterIsInstance<TeaserIntroElement>()?.firstOrNull()
    // Modifier order matters: click handling and read history wrap everything, and background,
    // divider and border come before the paddings, so they cover the padded area too.
    Column(
        modifier = modifier
            .clickableWithBounce { teaser.teaserClicked(onInteraction, trackingData) }
            .applyReadHistory(readState)
            .conditional(teaser.hasBackgroundColor()) {
                background(backgroundColor)
            }
            .conditional(!teaser.hasBackgroundColor() && AppTheme.dimensions.teaserBottomLineThickness.get(AppTheme.size) != 0.dp) {
                val dividerThickness = AppTheme.dimensions.teaserBottomLineThickness.get(AppTheme.size)
                val dividerColor = AppTheme.colors.textPrimary
                // Keyed on thickness and color, so the same draw lambda is reused across
                // recompositions until one of them changes.
                val onDraw: DrawScope.() -> Unit = remember (dividerThickness, dividerColor) {
                    {
                        drawBottomDivider(dividerThickness, dividerColor)
                    }
                }
                drawBehind(onDraw)
            }
            .conditional(!teaser.hasBackgroundColor() && hasBorder) {
                // Border and bottom divider can both apply, and both use the primary text color.
                border(width = AppTheme.dimensions.teaserBorderThicknessWhenNoBackground.get(AppTheme.size), color = AppTheme.colors.textPrimary)
            }
            .padding(bottom = AppTheme.dimensions.duoTeaserItemVerticalBottomPadding.get(AppTheme.size))
            .conditional(image != null) {
                padding(top = AppTheme.dimensions.duoTeaserItemVerticalTopPaddingWithImage.get(AppTheme.size))
            }
            .conditional(image == null && backgroundColor != Color.White) {
                padding(top = AppTheme.dimensions.duoTeaserWithBGColorItemVerticalTopPaddingWithoutImage.get(AppTheme.size))
            }
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The box is only emitted when the image element carries a source; the padding choices
        // elsewhere test only whether an image element exists.
        image?.image?.imageSource?.let { imageUrl ->
            Box(
                modifier = Modifier
                    .padding(bottom = AppTheme.dimensions.duoTeaserItemContentImageBottomPadding.get(AppTheme.size))
                    .padding(
                        horizontal = AppTheme.dimensions.duoTeaserItemContentImageHorizontalPadding.get(AppTheme.size)
                    )
                    .fillMaxWidth()
                    .aspectRatio(AppTheme.dimensions.duoTeaserImageAspectRatio)
                ,
                contentAlignment = Alignment.Center
            ) {
                // The image source string also serves as the accessibility description.
                ImagePresenter(
                    image = imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = imageUrl
                )
                // Only the Video type draws an overlay, a play icon centered on the image, and
                // every other non-default type shows the plain image.
                if (teaser.contentType != AbstractTeaser.ContentType.Default) {
                    when (teaser.contentType) {
                        AbstractTeaser.ContentType.Video -> Image(
                            painter = painterResource(R.drawable.ic_video_teaser_play),
                            contentDescription = null,
                            modifier = Modifier.size(AppTheme.dimensions.duoTeaserVideoIconSize.get(AppTheme.size)),
                            contentScale = ContentScale.Fit
                        )
                        else -> {}
                    }
                }
            }
        }
        // Null means no override, so the title and intro fall back to their typography colors and
        // the label gets a null content color.
        val textColor = if (teaser.hasBackgroundColor()) {
            AppTheme.colors.textPrimary.fixTextColorWithBackground(
                backgroundColor = backgroundColor
            )
        } else {
            null
        }
        label?.let {
            DuoBasicTeaserContentLabelAndSubLabel(
                item = label,
                contentColor = textColor,
                isPaidContent = teaser.paidContent,
                alignment = teaser.textAlignment,
                modifier = Modifier
                    .conditional(image != null || hasBorder) {
                        padding(top = AppTheme.dimensions.duoTeaserItemTextContentTopPadding.get(AppTheme.size))
                    }
                    .conditional(teaser.hasBackgroundColor() || hasBorder) {
                        padding(horizontal = AppTheme.dimensions.duoTeaserItemTextContentWithBGColorHorizontalPadding.get(AppTheme.size))
                    }
            )
        }
        // The title is skipped when its element or its value is null, and the intro padding below
        // then no longer counts it only if the element itself is absent.
        title?.value?.let {
            Text(
                text = it.toBasicTeaserItemTitleString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .conditional(image != null || label != null || hasBorder) {
                        padding(top = AppTheme.dimensions.duoTeaserItemTitleTopPadding.get(AppTheme.size))
                    }
                    .conditional(teaser.hasBackgroundColor() || hasBorder) {
                        padding(horizontal = AppTheme.dimensions.duoTeaserItemTextContentWithBGColorHorizontalPadding.get(AppTheme.size))
                    }
                ,
                color = textColor ?: ComposeAppTheme.typography.duoBasicTeaser.title.color,
                textAlign = teaser.textAlignment.toTextAlign(),
                lineHeight = ComposeAppTheme.typography.duoBasicTeaser.title.lineHeight,
                overflow = TextOverflow.Ellipsis,
                style = ComposeAppTheme.typography.duoBasicTeaser.title.overrideFontFamily(TeaserTypographySet.valueOf(title.typographySet))
            )
        }
        intro?.value?.let {
            Text(
                text = it.toBasicTeaserItemTitleString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .conditional(image != null || label != null || title != null) {
                        padding(top = AppTheme.dimensions.duoTeaserItemIntroTopPadding.get(AppTheme.size))
                    }
                    .conditional(teaser.hasBackgroundColor() || hasBorder) {
                        padding(horizontal = AppTheme.dimensions.duoTeaserItemTextContentWithBGColorHorizontalPadding.get(AppTheme.size))
                    }
                ,
                color = textColor ?: ComposeAppTheme.typography.duoBasicTeaser.intro.color,
                textAlign = teaser.textAlignment.toTextAlign(),
                lineHeight = ComposeAppTheme.typography.duoBasicTeaser.intro.lineHeight,
                overflow = TextOverflow.Ellipsis,
                style = ComposeAppTheme.typography.duoBasicTeaser.intro
            )
        }
    }
}

// Draws a full-width line along the bottom edge, kept inside the bounds by half the stroke width.
fun DrawScope.drawBottomDivider(thickness: Dp, color: Color) {
    // Worked example: 2dp at density 2 gives a 4px stroke; with a 100px height the line is
    // centered at y 98 and covers 96 to 100.
    val strokeWidth = thickness.toPx()
    val startY = size.height - strokeWidth / 2
    drawLine(
        color = color,
        start = Offset(0f, startY),
        end = Offset(size.width, startY),
        strokeWidth = strokeWidth
    )
}
