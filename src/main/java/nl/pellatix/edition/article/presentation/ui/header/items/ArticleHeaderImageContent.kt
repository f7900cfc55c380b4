/*
 * Draws an article header image in a Box whose width depends on the header alignment. Full-width
 * headers fill the available width but are capped at the theme's maximum content width for the
 * current screen size, while other alignments use the restricted content width.
 * ArticleImageContent draws the image, with a photo-credit modifier and a remembered click handler
 * built here.
 */
package nl.pellatix.edition.article.presentation.ui.header.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.article.model.body.ImageViewData
import nl.pellatix.edition.article.model.header.HeaderImageViewData
import nl.pellatix.edition.article.model.header.HeaderItemHorizontalAlignment
import nl.pellatix.edition.article.presentation.ui.body.ArticleImageContent
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
fun ArticleHeaderImageContent(
    viewData: HeaderImageViewData,
    alignment: HeaderItemHorizontalAlignment,
    onImageHeightSizeMeasured: ((Dp) -> Unit)? = {},
    onImageClicked: (imagePosition: Int) -> Unit
) {
    // widthIn comes before fillMaxWidth so the box fills the parent but never grows past the cap
    // on wide screens.
    val modifier = if (alignment == HeaderItemHorizontalAlignment.FullWidth) {
        Modifier
            .widthIn(max = AppTheme.dimensions.contentMaxWidth.get(AppTheme.size))
            .fillMaxWidth()
    } else {
        Modifier.restrictedContentWidth()
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The click lambda is remembered with viewData and onImageClicked as keys, so a new lambda
        // is built only when one of them changes.
        ArticleImageContent(
            Modifier,
            viewData.image,
            R.drawable.test_article_image,
            false,
            Modifier.toPhotoCreditModifier(
                alignment = alignment,
                photoCreditDecoration = viewData.image.photoCreditDecoration,
            ),
            onImageHeightSizeMeasured,
            remember(viewData, onImageClicked) {
                { position: Int ->
                    // Clicks are only forwarded when the image has a visible caption
                    if (viewData.image.caption is ImageViewData.Caption.Shown) {
                        onImageClicked(position)
                    }
                }
            }
        )
    }
}

/**
 * Padding is added only when both conditions hold. For example, FullWidth with WithBorder returns
 * the receiver unchanged, and so does any other alignment with any decoration.
 */
private fun Modifier.toPhotoCreditModifier(
    alignment: HeaderItemHorizontalAlignment,
    photoCreditDecoration: ImageViewData.PhotoCreditDecoration,
): Modifier {
    return if (
        alignment == HeaderItemHorizontalAlignment.FullWidth &&
        photoCreditDecoration != ImageViewData.PhotoCreditDecoration.WithBorder
    ) {
        // The padding keeps the credit away from the screen edges in full-width images.
        this.padding(horizontal = Spacing.x200)
    } else {
        this
    }
}
