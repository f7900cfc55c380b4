/*
 * Draws a search hit's first recommended image through ImagePresenter as a square thumbnail, with
 * a width taken from the theme for the current screen size, optionally clipped to a circle, and
 * with the hit's label as its content description.
 */
package nl.pellatix.edition.search.ui.view

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.search.domain.model.SearchResultHit
import nl.pellatix.edition.search.domain.util.firstRecommendedImageUrl
import nl.pellatix.edition.ui.components.image.ImagePresenter
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme

@Composable
fun SearchItemViewImage(item: SearchResultHit, modifier: Modifier, isRound: Boolean = false) {
    val image = item.firstRecommendedImageUrl()
    val label = item.label
    // The order of the modifiers matters: width sets the total width, the 16dp vertical padding
    // sits inside it, and aspectRatio then makes the remaining area a square that is as wide as
    // that width.
    val modifiers = modifier
        .width(AppTheme.dimensions.searchItemImageSize.get(AppTheme.size))
        .padding(top =  16.dp, bottom = 16.dp)
        .aspectRatio(1.0f)
        .let {
            // Clipping last rounds only that square, not the padding.
            if (isRound) it.clip(CircleShape) else it
        }
    ImagePresenter(image = image, modifier = modifiers, contentDescription = label)
}
