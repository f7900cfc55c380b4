/*
 * Renders an article review block: an optional title and description, then a row of rating stars,
 * wrapped in a frame chosen by the review's background style, followed by a bottom gap.
 * ArticleReviewContent builds the base modifier and hands its content to ReviewStyledContainer,
 * which picks one of four frame composables by style. The frame composables add a border and/or
 * vertical edge lines on top of that modifier, then emit the content in a top-aligned Column.
 * Text, stars and the bottom gap read spacing from AppTheme for the current screen size.
 */
package nl.pellatix.edition.article.presentation.ui.body

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.body.ReviewViewData
import nl.pellatix.edition.article.model.body.ReviewViewData.BackgroundStyle.DeMorgen
import nl.pellatix.edition.article.model.body.ReviewViewData.BackgroundStyle.HetParool
import nl.pellatix.edition.article.model.body.ReviewViewData.BackgroundStyle.Humo
import nl.pellatix.edition.article.model.body.ReviewViewData.BackgroundStyle.Simple
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.screensize.isLarge
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ViewDataColor

/**
 * The modifier order is deliberate. Width is restricted first, the background is painted within
 * that width, and the frame's border or lines are applied after it. The frame is drawn over the
 * background because ReviewStyledContainer appends its modifiers to this chain.
 */
@Composable
fun ArticleReviewContent(
    review: ReviewViewData,
) = ReviewStyledContainer(
    modifier = Modifier
        .restrictedContentWidth()
        .background(review.colors.backgroundColor())
        .fillMaxWidth(),
    viewData = review,
) {
    val dimensions = AppTheme.dimensions
    val size = AppTheme.size

    Spacer(modifier = Modifier.height(dimensions.articleReviewTopPadding.get(size)))

    // A null title emits nothing, and its bottom padding is skipped with it. The same holds for a
    // null description below.
    review.title?.let { title ->
        Text(
            text = title.let { t -> if (review.isTitleUppercase) t.uppercase() else t },
            modifier = Modifier
                .padding(bottom = dimensions.articleReviewTitleBottomPadding.get(size))
                .reviewHorizontalPadding(),
            color = AppTheme.colors.foregroundPrimary,
            style = review.titleStyle.get(size),
        )
    }

    review.description?.let { description ->
        Text(
            text = description,
            modifier = Modifier
                .padding(bottom = dimensions.articleReviewDescriptionBottomPadding.get(size))
                .reviewHorizontalPadding(),
            color = AppTheme.colors.foregroundPrimary,
            style = review.descriptionStyle.get(size),
        )
    }

    // `also` runs after the container has emitted. The bottom spacer is therefore a sibling placed
    // after the framed block, outside its background and border.
    RatingStars(review)
}.also { ReviewBottomSpacer() }

/**
 * Draws a thin border on all four sides plus a thicker line down the left edge. Both use the
 * shared borderColor.
 */
@Composable
private fun GroupDeMorgenContainer(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val borderColor = borderColor()

    Column(
        modifier = modifier
            .border(
                width = Spacing.x0125,
                color = borderColor,
            )
            .drawBehind {
                // The stroke is centred on x = 0, so it runs along the left border edge rather
                // than inside the padding.
                drawLine(
                    borderColor,
                    start = Offset(0f, 0f),
                    end = Offset(0f, size.height),
                    strokeWidth = Spacing.x050.toPx(),
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}

/**
 * Has no full border, only a left-edge line.
 */
@SuppressLint
@Composable
private fun GroupHetParoolContainer(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val borderColor = borderColor()

    Column(
        modifier = modifier
            .drawBehind {
                // The line starts Spacing.x050 below the top and runs to the bottom, so the top of
                // the edge stays open. Its stroke is Spacing.x075, wider than the other styles'
                // x050.
                drawLine(
                    borderColor,
                    start = Offset(0f, Spacing.x050.toPx()),
                    end = Offset(0f, size.height),

                    strokeWidth = Spacing.x075.toPx(),
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}

/**
 * Like the DeMorgen frame, but with thick lines on both the left edge (x = 0) and the right edge
 * (x = size.width).
 */
@Composable
private fun GroupHumoContainer(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val borderColor = borderColor()

    Column(
        modifier = modifier
            .border(
                width = Spacing.x0125,
                color = borderColor,
            )
            .drawBehind {
                drawLine(
                    borderColor,
                    start = Offset(0f, 0f),
                    end = Offset(0f, size.height),
                    strokeWidth = Spacing.x050.toPx(),
                )
                drawLine(
                    borderColor,
                    start = Offset(size.width, 0f),
                    end = Offset(size.width, size.height),
                    strokeWidth = Spacing.x050.toPx(),
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}

/**
 * The only frame whose colour comes from the view data. The ViewDataColor is resolved to a Color
 * through its composable invoke.
 */
@Composable
private fun SimpleBorder(
    modifier: Modifier,
    color: ViewDataColor,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .border(
                width = Spacing.x0125,
                color = color(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}

/**
 * `composed` is needed so AppTheme can be read at composition time inside a Modifier factory.
 * Callers chain it after their bottom padding, so the horizontal inset applies inside that
 * spacing.
 */
fun Modifier.reviewHorizontalPadding() = composed {
    val dimensions = AppTheme.dimensions
    val size = AppTheme.size
    // Large screens use the medium horizontal padding. Every other size uses the small one.
    val horizontalPadding = if (AppTheme.size.isLarge()) dimensions.articleReviewHorizontalMediumPadding else dimensions.articleReviewHorizontalSmallPadding

    padding(
        horizontal = horizontalPadding.get(size),
        vertical = 0.dp,
    )
}

@Composable
private fun RatingStars(
    data: ReviewViewData,
    totalStars: Int = 5,
    minStars: Int = 0,
) {
    // With minStars = 0, only a negative rating hides the row. A rating of 0 shows five empty
    // stars.
    if (data.rating < minStars) return

    Row(
        modifier = Modifier
            .reviewHorizontalPadding()
            .semantics { contentDescription = "${data.rating}/$totalStars" },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(totalStars) { index ->
            val isUnselected = index >= data.rating
            val starId = if (isUnselected) data.ratingEmptyStarRes else data.ratingStarRes
            val starColor = if (isUnselected) {
                data.colors.starOutlineColor()
            } else {
                data.colors.starFilledColor()
            }

            Icon(
                painter = painterResource(starId),
                contentDescription = null,
                modifier = Modifier.padding(
                    bottom = AppTheme.dimensions.articleReviewRatingBottomPadding.get(AppTheme.size),
                ),
                tint = starColor,
            )
        }
    }
}

/**
 * Builds a light/dark pair from neutral_1000 and resolves it to one Color for the current
 * composition. It is shared by the three group frames.
 */
@Composable
private fun borderColor() = RawColor(
    AppLightColors.neutral_1000,
    AppDarkColors.neutral_1000,
)()

@Composable
fun ReviewStyledContainer(
    modifier: Modifier,
    viewData: ReviewViewData,
    content: @Composable () -> Unit,
) {
    // Any style other than these four emits nothing, so the content inside it is not shown either.
    when (viewData.backgroundStyle) {
        DeMorgen -> GroupDeMorgenContainer(modifier) { content() }
        HetParool -> GroupHetParoolContainer(modifier) { content() }
        Humo -> GroupHumoContainer(modifier) { content() }
        Simple -> SimpleBorder(modifier, viewData.colors.borderColor) { content() }
        else -> {}
    }
}

@Composable
private fun ReviewBottomSpacer() {
    // Large screens get 40dp of bottom space. Every other size gets 32dp.
    val height = if (AppTheme.size.isLarge()) 40.dp else 32.dp
    Spacer(modifier = Modifier.height(height))
}
