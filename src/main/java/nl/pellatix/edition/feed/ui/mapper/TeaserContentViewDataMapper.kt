/*
 * Converts a teaser's domain elements into TeaserContentViewData items, one mapper per element
 * type. Label and title mappers return null when their text is missing, and the list mapper drops
 * those nulls, so only elements with text reach the UI. Hex color strings go through
 * hexToComposeColor, and enum-named strings go through valueOf, which throws on unknown names.
 */
package nl.pellatix.edition.feed.ui.mapper

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color
import nl.pellatix.edition.feature.component.model.TeaserContentViewData
import nl.pellatix.edition.feature.component.model.TeaserTypographySet
import nl.pellatix.edition.feed.domain.model.teaser.ImageSize
import nl.pellatix.edition.feed.domain.model.teaser.element.AbstractTeaserElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserImage
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserImageElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserIntroElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserTitleElement
import nl.pellatix.edition.feed.domain.model.teaser.extra.PositionAlignment
import nl.pellatix.edition.viewdata.RawColor

/**
 * Output keeps input order minus dropped items, for example [title with null value, image] becomes
 * [ImageElement].
 */
internal fun List<AbstractTeaserElement>.mapToTeaserContentViewData() = mapNotNull { teaserElement ->
    teaserElement.toTeaserContentViewData()
}

/**
 * Without an else branch this compiles only while these four subtypes cover AbstractTeaserElement.
 * The result is nullable because the label and title mappers can return null.
 */
fun AbstractTeaserElement.toTeaserContentViewData() = when (val teaserElement = this) {
    is TeaserImageElement -> teaserElement.toTeaserImageElement()
    is TeaserIntroElement -> teaserElement.toTeaserIntroElement()
    is TeaserLabelElement -> teaserElement.toTeaserLabelElement()
    is TeaserTitleElement -> teaserElement.toTeaserTitleElement()
}

/**
 * Keys that ImageSize.fromKey maps to null, and entries with null URLs, are removed by
 * filterNotNull. If two keys map to the same ImageSize, mapKeys keeps the later entry.
 */
fun TeaserImageElement.toTeaserImageElement() = TeaserContentViewData.ImageElement(
    image = image?.toViewData(),
    imageUrls = imageUrls?.mapKeys { (sizeKey, _) -> ImageSize.fromKey(sizeKey) }?.filterNotNull(),
    width = width,
    alignment = PositionAlignment.valueOf(alignment),
)

/**
 * Unlike title and label, a missing intro value becomes an empty string instead of dropping the
 * element.
 */
fun TeaserIntroElement.toTeaserIntroElement() = TeaserContentViewData.IntroElement(
    text = value.orEmpty(),
    textColor = textColor?.let { RawColor(hexToComposeColor(it)) },
    width = width,
)

/**
 * Without a label the whole element is dropped. Sub-label and its color may still be null.
 */
fun TeaserLabelElement.toTeaserLabelElement() = label?.let {
    TeaserContentViewData.LabelElement(
        labelText = it,
        labelColor = labelColor?.let { RawColor(hexToComposeColor(it)) },
        labelIconUrl = labelIconUrl,
        typographySet = TeaserTypographySet.valueOf(typographySet),
        subLabel = subLabel,
        subLabelColor = subLabelColor?.let { RawColor(hexToComposeColor(it)) },
        subLabelOnNewLine = subLabelOnNewLine,
        width = width,
    )
}

fun TeaserTitleElement.toTeaserTitleElement() = value?.let {
    TeaserContentViewData.TitleElement(
        titleText = it,
        textColor = textColor?.let { RawColor(hexToComposeColor(it)) },
        typographySet = TeaserTypographySet.valueOf(typographySet),
    )
}

/**
 * Returns null when there is no imageSource, so the ImageElement is kept without an image.
 */
fun TeaserImage.toViewData(): TeaserContentViewData.ImageElement.TeaserImage? =
    imageSource?.let { url ->
        TeaserContentViewData.ImageElement.TeaserImage(
            imageSource = url,
            imageHeight = height,
            imageWidth = width,
        )
    }

/**
 * Color.parseColor throws IllegalArgumentException on strings it cannot parse, failing the whole
 * teaser mapping. For example, "#FF0000" yields opaque red.
 */
fun hexToComposeColor(hexColor: String) = Color(AndroidColor.parseColor(hexColor))

// Drops every entry whose key or value is null.
private fun <K, V> Map<out K?, V?>.filterNotNull(): Map<K, V> = mapNotNull { (key, value) ->
    if (key != null && value != null) key to value else null
}.toMap()
