/*
 * Lays out a column teaser by stacking the ColumnTeaserContent text block and an optional image in
 * a Box, so the two overlap rather than sitting side by side. It takes the same arguments as the
 * horizontal variant and passes them to ColumnTeaserContent unchanged.
 */
package nl.pellatix.edition.feed.ui.view.teasers.columnteaser

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserImageElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserIntroElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserTitleElement
import nl.pellatix.edition.ui.components.image.ImagePresenter

@Composable
fun ColumnTeaserVerticalView(
    labelElement: TeaserLabelElement? = null,
    titleElement: TeaserTitleElement? = null,
    introElement: TeaserIntroElement? = null,
    imageElement: TeaserImageElement? = null,
    contentColor: Color? = null,
    isLabelSublabelVerticalAligned: Boolean = true,
    sectionType: SectionType,
    isPaidContent: Boolean,
    textAlign: TextAlign
) {
    // Box children share one area, and a later child is drawn above an earlier one, so the image
    // paints over any text it overlaps.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The 16dp end padding keeps the text off the right edge, but it does not reserve any room
        // for the image.
        ColumnTeaserContent(
            modifier = Modifier.padding(end = 16.dp),
            labelElement = labelElement,
            titleElement = titleElement,
            introElement = introElement,
            contentColor = contentColor,
            isLabelSublabelVerticalAligned = isLabelSublabelVerticalAligned,
            sectionType = sectionType,
            isPaidContent = isPaidContent,
            textAlign = textAlign
        )
        // The image is shown only when both imageElement and its image are non-null, and the 140dp
        // square is centred horizontally on the Box's bottom edge.
        imageElement?.image?.let { image ->
            ImagePresenter(
                image = image.imageSource,
                modifier = Modifier.size(140.dp).align(Alignment.BottomCenter),
                contentDescription = image.imageSource,
            )
        }
    }
}
