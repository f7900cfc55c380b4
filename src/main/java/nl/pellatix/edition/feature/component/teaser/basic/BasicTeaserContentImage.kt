/*
 * Shows a teaser image in a full-width box twice as wide as it is tall, with a centered play icon
 * on top for video teasers. The first overload unwraps the element's nullable image and passes it
 * to the second, which does the drawing.
 */
package nl.pellatix.edition.feature.component.teaser.basic

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import nl.pellatix.edition.feature.component.model.OverlayIcon
import nl.pellatix.edition.feature.component.model.TeaserContentViewData
import nl.pellatix.edition.teaser.R
import nl.pellatix.edition.ui.components.image.ImagePresenter
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme

@Composable
internal fun BasicTeaserContentImage(
    modifier: Modifier,
    item: TeaserContentViewData.ImageElement,
    overlayIcon: OverlayIcon,
) {
    // A null image emits nothing, so no image area takes up space.
    item.image?.let { image ->
        BasicTeaserContentImage(modifier, image, overlayIcon)
    }
}

@Composable
internal fun BasicTeaserContentImage(modifier: Modifier = Modifier, item: TeaserContentViewData.ImageElement.TeaserImage, overlayIcon: OverlayIcon) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2f),
        contentAlignment = Alignment.Center
    ) {

        // Drawn first, so the icon that follows is stacked above it.
        ImagePresenter(
            item.imageSource,
            modifier = Modifier.fillMaxSize(),
            item.imageSource,
        )

        // Any other OverlayIcon value leaves the image without an icon.
        if (overlayIcon == OverlayIcon.Video) {
            Image(
                painter = painterResource(R.drawable.ic_video_teaser_play),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimensions.basicTeaserVideoIconSize.get(AppTheme.size)),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
