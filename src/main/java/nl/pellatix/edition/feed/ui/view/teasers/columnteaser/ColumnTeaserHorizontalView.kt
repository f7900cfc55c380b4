/*
 * Lays out a column teaser as a row, with the ColumnTeaserContent text block on the left and an
 * optional fixed-size image on the right. The text block takes whatever width the image leaves,
 * and every text, colour and alignment argument is passed to ColumnTeaserContent unchanged.
 */
package nl.pellatix.edition.feed.ui.view.teasers.columnteaser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme

/**
 * sectionType, isPaidContent and textAlign have no defaults, so every caller must supply them; the
 * element arguments may be null.
 */
@Composable
fun ColumnTeaserHorizontalView(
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
    // The row is as tall as its tallest child, and Top alignment keeps the text block at the top
    // when the image is taller.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) makes the row measure the image first and give the text the rest, so a
        // 360dp-wide row leaves 256dp for the text; the bottom padding applies inside that slot.
        ColumnTeaserContent(
            modifier = Modifier
                .padding(
                    // Bottom padding depends on the current window size class
                    bottom = AppTheme.dimensions.columnTeaserBottomPadding.get(AppTheme.size)
                )
                .weight(1f),
            labelElement = labelElement,
            titleElement = titleElement,
            introElement = introElement,
            contentColor = contentColor,
            isLabelSublabelVerticalAligned = isLabelSublabelVerticalAligned,
            sectionType = sectionType,
            isPaidContent = isPaidContent,
            textAlign = textAlign
        )
        // The image is drawn only when both imageElement and its image are non-null, and
        // Alignment.Bottom pins it to the row's bottom edge.
        imageElement?.image?.let { image ->
            ImagePresenter(
                image = image.imageSource,
                modifier = Modifier.size(104.dp).align(Alignment.Bottom),
                contentDescription = image.imageSource,
            )
        }
    }
}
