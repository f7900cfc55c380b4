/*
 * Renders one group of article content items as a styled block. ArticleGroupContent lays out each
 * item as HTML text, followed by spacing or a divider chosen by the item's type. It hands that
 * whole column to GroupStyledContainer as its content. GroupStyledContainer chooses one private
 * container per background style, and each container wraps the same content in its own border,
 * side lines, short top rule, icon or background. The caller's modifier, carrying the width limit
 * and bottom padding, reaches each container's Column, and most of the drawn lines take their
 * color from borderColor.
 */
package nl.pellatix.edition.article.presentation.ui.body

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.body.GroupViewData
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.ui.components.html.HtmlText
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.resources

/**
 * Shows a group of paragraphs with a certain color and padding.
 */
@Composable
fun ArticleGroupContent(
    group: GroupViewData,
    onLinkClicked: (String) -> Unit
) {
    // The bottom padding is added before the container's border, so it becomes space outside the
    // border and background. The group spacings inside the block below are spaced within the
    // border instead.
    GroupStyledContainer(
        modifier = Modifier
            .restrictedContentWidth()
            .padding(bottom = group.spacings.bottomPadding[AppTheme.size]),
        style = group.backgroundStyle
    ) {
        // This top spacer sits inside the container, so it widens the bordered or shaded area. The
        // outer bottom padding does not.
        Spacer(Modifier.height(group.spacings.topPadding))
        // Each item's text is padded horizontally by Spacing.x200. The container rules that use
        // the same horizontal padding line up with this indent.
        group.content.forEachIndexed { index, content ->
            HtmlText(
                html = content.html(resources()),
                modifier = Modifier.padding(horizontal = Spacing.x200),
                style = content.style[AppTheme.size].copy(color = group.foregroundColor()),
                linkColor = content.linkTextColor(),
                onLinkClicked = remember(onLinkClicked) {
                    { onLinkClicked(it) }
                }
            )
            // This check is true only for the final item. With three items, index 2 gives 2 + 1 ==
            // 3.
            val isLast = index + 1 == group.content.size

            // Only Paragraph reads isLast. Any content type not matched here gets no spacing after
            // its text.
            when (content) {
                is GroupViewData.Content.SubHeader -> {
                    // When displayHeaderDivider is set, the divider replaces
                    // subHeaderBottomPadding and brings its own vertical padding of Spacing.x200.
                    if (group.displayHeaderDivider) {
                        Divider(
                            modifier = Modifier.padding(vertical = Spacing.x200),
                            thickness = Spacing.x0125,
                            color = borderColor()
                        )
                    } else {
                        Spacer(Modifier.height(group.spacings.subHeaderBottomPadding))
                    }
                }

                is GroupViewData.Content.ChapterHeader -> {
                    Spacer(modifier = Modifier.height(group.spacings.chapterHeaderBottomPadding))
                }

                is GroupViewData.Content.Paragraph -> {
                    // Paragraphs get extra space below them, except the last one
                    Spacer(
                        Modifier.conditional(!isLast) {
                            // For a single-paragraph group, that paragraph is also the last item,
                            // so it gets no paragraphBottomPadding.
                            height(group.spacings.paragraphBottomPadding)
                        }
                    )
                }

                else -> Unit
            }
        }
        // This spacing stays inside the border or background, unlike the bottomPadding applied
        // through the modifier.
        Spacer(Modifier.height(group.spacings.groupBottomPadding))
    }
}

/**
 * The caller's modifier goes to the inner Column, not the Box. The width limit, the bottom padding
 * and the border therefore frame only the column.
 */
@Composable
private fun GroupLibelleContainer(modifier: Modifier, content: @Composable () -> Unit) {
    // The Box stacks the icon over the column so the icon can overlap the border.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = modifier.border(width = Spacing.x0125, color = borderColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
        // The icon is centered at the top and shifted up 6dp, which places it over the column's
        // top border line.
        Image(
            painter = painterResource(R.drawable.article_group_top_icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = (-6).dp)
        )
    }
}

@Composable
private fun GroupDeMorgenContainer(modifier: Modifier, content: @Composable () -> Unit) {
    // The color is read once so the border, the side line and the remember key all use the same
    // value.
    val borderColor = borderColor()

    val modifierWithBackground = modifier
        .border(width = Spacing.x0125, color = borderColor)
        .drawBehind(onDraw = remember(borderColor) {
            {
                // The line runs down the left edge at x = 0 and is centered on that edge. Half of
                // its Spacing.x050 stroke falls outside the bounds, and it is thicker than the
                // Spacing.x0125 border.
                drawLine(
                    color = borderColor,
                    start = Offset(0f, 0f),
                    end = Offset(0f, size.height),
                    strokeWidth = Spacing.x050.toPx()
                )
            }
        })

    Column(
        modifier = modifierWithBackground,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

/**
 * The remember(borderColor) below keeps the same draw lambda while the color is unchanged, so the
 * modifier compares equal across recompositions.
 */
@SuppressLint
@Composable
private fun GroupHetParoolContainer(modifier: Modifier, content: @Composable () -> Unit) {
    val borderColor = borderColor()

    val modifierWithBackground = modifier
        .drawBehind(
            onDraw = remember(borderColor) {
                {
                    drawLine(
                        color = borderColor,
                        start = Offset(0f, 0f),
                        end = Offset(0f, size.height),
                        strokeWidth = Spacing.x0125.toPx()
                    )
                }
            })

    Column(
        modifier = modifierWithBackground,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The rule has the same horizontal padding as the text, so its visible 50dp line starts at
        // the text indent.
        Divider(
            modifier = Modifier
                .padding(horizontal = Spacing.x200)
                .width(50.dp),
            thickness = Spacing.x075,
            color = AppTheme.colors.foregroundPrimary
        )
        content()
    }
}

@Composable
private fun GroupHumoContainer(modifier: Modifier, content: @Composable () -> Unit) {
    val borderColor = borderColor()
    // The light and dark entries are resolved here in composition, before the background modifier
    // uses them.
    val backgroundColor = RawColor(
        light = AppLightColors.turbo100,
        dark = AppDarkColors.neutral_300
    )()

    val modifierWithBackground = modifier
        .border(width = Spacing.x0125, color = borderColor)
        .drawBehind(onDraw = remember(borderColor) {
            {
                // The stroke is centered on x = 0. The background modifier comes later in the
                // chain and paints after drawBehind, so it covers the inner half of the stroke.
                drawLine(
                    color = borderColor,
                    start = Offset(0f, 0f),
                    end = Offset(0f, size.height),
                    strokeWidth = Spacing.x050.toPx()
                )
                // This mirrors the left line at size.width, giving the block thick lines on both
                // sides.
                drawLine(
                    color = borderColor,
                    start = Offset(size.width, 0f),
                    end = Offset(size.width, size.height),
                    strokeWidth = Spacing.x050.toPx()
                )
            }
        })
        .background(backgroundColor)

    Column(
        modifier = modifierWithBackground,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
private fun GroupTrouwContainer(modifier: Modifier, content: @Composable () -> Unit) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This rule has no horizontal padding, so it starts at the container's edge rather than at
        // the text indent.
        Divider(
            modifier = Modifier.width(70.dp),
            thickness = Spacing.x0125,
            color = AppTheme.colors.foregroundPrimary
        )
        content()
    }
}

/**
 * This container draws only a thin left line and no border.
 */
@Composable
private fun GroupVerticalStartLineContainer(modifier: Modifier, content: @Composable () -> Unit) {
    val borderColor = borderColor()
    val modifierWithBackground = modifier
        .drawBehind(
            onDraw = remember(borderColor) {
                {
                    // The line spans the full measured height, so it grows with the number of
                    // content items.
                    drawLine(
                        color = borderColor,
                        start = Offset(0f, 0f),
                        end = Offset(0f, size.height),
                        strokeWidth = Spacing.x0125.toPx()
                    )
                }
            },
        )

    Column(
        modifier = modifierWithBackground,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
private fun GroupVolkskrantContainer(modifier: Modifier, content: @Composable () -> Unit) {
    // This container sets its own neutral_600 pair instead of the shared neutral_1000 from
    // borderColor.
    val borderColor = RawColor(light = AppLightColors.neutral_600, dark = AppDarkColors.neutral_600)
    val modifierPadder = modifier
        .border(width = Spacing.x0125, color = borderColor())


    Column(
        modifier = modifierPadder,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The rule's length is Spacing.x700 and it is indented like the text. It sits directly
        // under the top border, before the content's top spacer.
        Divider(
            modifier = Modifier
                .padding(horizontal = Spacing.x200)
                .width(Spacing.x700),
            thickness = Spacing.x075,
            color = AppTheme.colors.foregroundPrimary
        )
        content()
    }
}

@Composable
private fun GroupStyledContainer(
    modifier: Modifier,
    style: GroupViewData.BackgroundStyle,
    content: @Composable () -> Unit
) {
    // Two styles, Neutral among them, share the thin left-line container.
    when (style) {
        GroupViewData.BackgroundStyle.Neutral -> GroupVerticalStartLineContainer(
            modifier,
            content
        )

        GroupViewData.BackgroundStyle.DeMorgen -> GroupDeMorgenContainer(modifier, content)
        GroupViewData.BackgroundStyle.HetParool -> GroupHetParoolContainer(modifier, content)
        GroupViewData.BackgroundStyle.Humo -> GroupHumoContainer(modifier, content)
        GroupViewData.BackgroundStyle.Libelle -> GroupLibelleContainer(modifier, content)
        GroupViewData.BackgroundStyle.Margriet -> GroupVerticalStartLineContainer(modifier, content)
        GroupViewData.BackgroundStyle.Trouw -> GroupTrouwContainer(modifier, content)
        // Any style not listed here falls through to the else branch, which emits nothing, so that
        // group's text is not shown at all.
        GroupViewData.BackgroundStyle.Volkskrant -> GroupVolkskrantContainer(modifier, content)
        else -> Unit
    }
}

/**
 * Both palettes use their neutral_1000 entry. The trailing invoke resolves the pair, and that is
 * why this helper must be composable.
 */
@Composable
private fun borderColor() =
    RawColor(light = AppLightColors.neutral_1000, dark = AppDarkColors.neutral_1000)()
