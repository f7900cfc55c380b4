/*
 * Draws a square list-teaser thumbnail from optional image data, or nothing when there is none.
 * One modifier chain, built from the theme's screen-size dimensions, is shared by both image
 * kinds. It adds padding, a fixed width, an optional circular clip and a 1:1 aspect ratio. Akamai
 * images are requested at the thumbnail width in pixels. URL images go through a private helper
 * that picks which drawable to show when loading fails.
 */
package nl.pellatix.edition.list.teaser.ui.content

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import nl.pellatix.edition.list.teaser.R
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserItemViewData
import nl.pellatix.edition.ui.components.image.AkamaiImage
import nl.pellatix.edition.ui.components.image.AkamaiImageType
import nl.pellatix.edition.ui.components.image.ImagePresenter
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.ui.icon.dpg

@Composable
internal fun ListTeaserItemViewImage(
    title: String? = null,
    imageViewData: ListTeaserItemViewData.Image? = null,
    modifier: Modifier = Modifier,
    isRound: Boolean = false,
    withLogoErrorResource: Boolean = false
) {
    val imageModifier = modifier
        .padding(
            top = AppTheme.dimensions.listTeaserItemThumbnailImagePaddingTop.get(AppTheme.size),
            bottom = AppTheme.dimensions.listTeaserItemThumbnailImagePaddingBottom.get(AppTheme.size)
        )
        .width(AppTheme.dimensions.listTeaserItemThumbnailImageSize.get(AppTheme.size))
        .conditional(isRound) {
            // The height is fixed to the same size as the width before clipping, so a round
            // thumbnail is clipped to a circle rather than an oval.
            height(AppTheme.dimensions.listTeaserItemThumbnailImageSize.get(AppTheme.size)).clip(CircleShape)
        }
        .aspectRatio(1f)
    when (imageViewData) {
        is ListTeaserItemViewData.Image.Akamai -> {
            val thumbnailSize = AppTheme.dimensions.listTeaserItemThumbnailImageSize.get(AppTheme.size)
            // Converts the dp size to whole pixels for the resize request; for example, 64dp at
            // density 2.0 gives 128 px, and any fraction is truncated.
            val size = with(LocalDensity.current) { thumbnailSize.toPx() }.toInt()
            AkamaiImage(
                modifier = imageModifier,
                contentDescription = title,
                imageType = AkamaiImageType.ResizeWidth(imageViewData.id, size, imageViewData.seoSlug),
                previewPlaceholderImage = Icons.dpg.logo.logoPlaceholderSquareDrawable,
            )
        }
        is ListTeaserItemViewData.Image.Url -> {
            ListTeaserImageUrl(
                modifier = imageModifier,
                imageUrl = imageViewData.url,
                withLogoErrorResource = withLogoErrorResource,
                contentDescription = title,
            )
        }
        // With no image data nothing is composed, so no placeholder is drawn and no space is
        // taken.
        null -> {}
    }
}

@Composable
private fun ListTeaserImageUrl(
    modifier: Modifier,
    imageUrl: String,
    withLogoErrorResource: Boolean,
    contentDescription: String?
) {
    // Chooses the drawable shown when the URL fails to load: the logo placeholder when requested,
    // otherwise a grey image.
    val errorResource = if (withLogoErrorResource) {
        Icons.dpg.logo.logoPlaceholderSquareDrawable
    } else {
        R.drawable.grey_image
    }
    ImagePresenter(
        image = imageUrl,
        modifier = modifier,
        contentDescription = contentDescription,
        errorImageResource = errorResource
    )
}
