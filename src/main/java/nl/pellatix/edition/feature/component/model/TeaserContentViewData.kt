/*
 * Models a basic teaser's drawable parts as a closed set of four kinds, so a when over them needs
 * no else branch. Image, intro and label carry a width, but the title has none. Label and title
 * both expose whether their typography set marks a teaser from another medium.
 */
package nl.pellatix.edition.feature.component.model

import nl.pellatix.edition.feed.domain.model.teaser.ImageSize
import nl.pellatix.edition.feed.domain.model.teaser.extra.PositionAlignment
import nl.pellatix.edition.viewdata.ViewDataColor

/**
 * One content element of a basic teaser, ready to draw. Width is the element's share of the
 * teaser's width.
 */
sealed class TeaserContentViewData {

    /**
     * Holds an optional image source with its pixel size, next to URLs keyed by ImageSize; either
     * may be null.
     */
    data class ImageElement(
        val image: TeaserImage?,
        val imageUrls: Map<ImageSize, String>?,
        val width: Double,
        val alignment: PositionAlignment?,
    ) : TeaserContentViewData() {
        data class TeaserImage(
            val imageSource: String,
            val imageHeight: Int,
            val imageWidth: Int,
        )
    }

    data class IntroElement(
        val text: String,
        val textColor: ViewDataColor?,
        val width: Double,
    ) : TeaserContentViewData()

    data class LabelElement(
        val labelText: String,
        val labelColor: ViewDataColor?,
        val labelIconUrl: String?,
        val typographySet: TeaserTypographySet?,
        val subLabel: String?,
        val subLabelColor: ViewDataColor?,
        val subLabelOnNewLine: Boolean,
        val width: Double,
    ) : TeaserContentViewData() {
        /** Labels of teasers from another medium are drawn unbranded. */
        val fromOtherMedia: Boolean get() = typographySet == TeaserTypographySet.FromOtherMedia
    }

    data class TitleElement(
        val titleText: String,
        val textColor: ViewDataColor?,
        val typographySet: TeaserTypographySet?,
    ) : TeaserContentViewData() {
        /**
         * True only for the FromOtherMedia set; a null set gives false.
         */
        val fromOtherMedia: Boolean get() = typographySet == TeaserTypographySet.FromOtherMedia
    }
}
