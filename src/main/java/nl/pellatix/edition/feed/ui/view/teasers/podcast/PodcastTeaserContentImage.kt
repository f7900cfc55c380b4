/*
 * Shows a podcast teaser's image, sized by the section type: default sections get a 2:1 box across
 * the full width, and swimlane sections get a fixed height that is looked up for the current
 * screen size. Nothing is drawn when there is no image.
 */
package nl.pellatix.edition.feed.ui.view.teasers.podcast

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.ui.components.image.ImagePresenter
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme

@Composable
fun PodcastTeaserContentImage(modifier: Modifier, image: String?, sectionType: SectionType) {
    // The DEFAULT height of 0.dp is never applied, because the DEFAULT branch below uses an aspect
    // ratio instead of this height.
    val imageHeight = when (sectionType) {
        SectionType.DEFAULT -> 0.dp
        SectionType.SWIM_LANE_RECTANGLE -> AppTheme.dimensions.teaserSwimlaneRectangleImageHeight.get(AppTheme.size)
        SectionType.SWIM_LANE_SQUARE -> AppTheme.dimensions.teaserSwimlaneSquareImageHeight.get(AppTheme.size)
    }
    // A null image emits nothing, so the caller's modifier, and any padding on it, has no effect.
    if (image != null) {
        ImagePresenter(
            image = image,
            modifier = when (sectionType) {
                // An aspect ratio of 2 makes the height half the width, so a 360dp-wide teaser
                // gets a 180dp-tall image.
                SectionType.DEFAULT -> modifier.aspectRatio(2f)
                else -> modifier.height(imageHeight)
            }.fillMaxWidth(),
            contentDescription = image,
        )
    }
}
