/*
 * Builds a collapsible-list article header: one lazy item stacks the header image under a tinted
 * overlay box holding overlay rows, followed by one lazy item per remaining header row. Two
 * caller-owned height states are filled in from layout measurements and read back while composing
 * the overlay's bottom padding. As a result, the tint first covers the whole container, then
 * shrinks to the image area once both heights have been reported and the item recomposes.
 */
package nl.pellatix.edition.article.presentation.ui.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.header.HeaderItemHorizontalAlignment
import nl.pellatix.edition.article.model.header.HeaderViewData
import nl.pellatix.edition.article.presentation.interaction.ArticleInteraction
import nl.pellatix.edition.article.presentation.ui.header.items.ArticleHeaderImageContent
import nl.pellatix.edition.ui.components.modifier.onHeightPositioned
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

/**
 * The two MutableState parameters must outlive recomposition (held by the caller), because their
 * values are written during layout and only take effect on the next composition.
 */
fun LazyListScope.articleHeaderOverlayContent(
    overlay: HeaderViewData.Overlay,
    imageContainerHeightForOverlay: MutableState<Dp>,
    imageHeightForOverlay: MutableState<Dp>,
    density: Density,
    onInteraction: (interaction: ArticleInteraction) -> Unit,
) {
    item(
        content = {
            Box(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .onHeightPositioned(density) {
                        // Records the full item height, which calculateBottomPaddingForText
                        // compares with the image's own measured height.
                        imageContainerHeightForOverlay.value = it
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Without an image the header stays empty
                    val image = overlay.image ?: return@item
                    CompositionLocalProvider(
                        LocalContentColor provides AppTheme.colors.foregroundPrimary
                    ) {
                        // Clicks on the image are swallowed here, since the callback does nothing.
                        ArticleHeaderImageContent(
                            image,
                            HeaderItemHorizontalAlignment.FullWidth,
                            onImageHeightSizeMeasured = { imageHeightForOverlay.value = it },
                            onImageClicked = { },
                        )
                    }
                }

                // Overlay
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            bottom = calculateBottomPaddingForText(
                                imageContainerHeightForOverlay.value,
                                imageHeightForOverlay.value,
                            )
                        )
                        .background(Color.Black.copy(alpha = overlay.overlayOpacity)),
                    contentAlignment = overlay.overlayItemsVerticalAlignment.toBoxAlignment()
                ) {
                    // Rows are laid out top-down inside the tinted box, while the box's content
                    // alignment decides where this column sits vertically.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Keeps the first overlay row clear of the tinted box's top edge by a
                        // fixed theme spacing.
                        Spacer(Modifier.height(Spacing.x250))
                        overlay.overlayItems.forEach {
                            ArticleHeaderRow(it, onInteraction)
                        }
                    }
                }
            }
        }
    )

    // Each remaining row becomes its own lazy item below the overlay, so it is not tinted.
    items(overlay.otherItems) { content ->
        CompositionLocalProvider(
            LocalContentColor provides AppTheme.colors.foregroundPrimary
        ) {
            // Uses the same foreground colour as the image section, so these rows match its text
            // colour.
            ArticleHeaderRow(content, onInteraction)
        }
    }
}

/**
 * Returns how much of the container's bottom lies below the image, so the tint stops at the image
 * edge. For example, a 300dp container with a 240dp image gives 60dp. A container shorter than the
 * image gives 0dp rather than a negative padding.
 */
private fun calculateBottomPaddingForText(
    imageContainerHeightForOverlay: Dp,
    imageHeightForOverlay: Dp
) = if (imageHeightForOverlay > 0.dp) {
    (imageContainerHeightForOverlay - imageHeightForOverlay).coerceAtLeast(
        0.dp
    )
} else {
    // Before the image reports a height its state is still 0dp, so no padding is applied and the
    // tint spans the whole container.
    0.dp
}
