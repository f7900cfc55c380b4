/*
 * Maps raw text for each branded feed element to its display form. Labels, sublabels and section
 * titles are uppercased, while some titles and the more button text pass through unchanged. The
 * remaining titles and the podcast length become styled AnnotatedString values.
 */
package nl.pellatix.edition.feed.ui.view

import androidx.compose.ui.text.AnnotatedString
import java.util.Locale
import nl.pellatix.edition.feature.component.style.StringAnnotator
import nl.pellatix.edition.feature.component.style.convertToClientFormat

/**
 * Locale.ROOT makes the casing independent of the device language, so the same input always gives
 * the same letters; for example, "title" becomes "TITLE" on any device.
 */
internal fun String.toSectionTitleString(): String = uppercase(Locale.ROOT)

/**
 * Returns the receiver itself, keeping the original casing for list titles.
 */
internal fun String.toListTeaserTitleString(): String = this
internal fun String.toListTeaserItemLabelString(): String = uppercase(Locale.ROOT)
internal fun String.toListTeaserItemSublabelString(): String = uppercase(Locale.ROOT)
internal fun String.toListTeaserItemTitleString(): String = this

internal fun String.toMoreButtonTextString(): String = this

internal fun String.toImageTeaserLabelString(): String = uppercase(Locale.ROOT)
internal fun String.toImageTeaserSublabelString(): String = uppercase(Locale.ROOT)
/**
 * Inside apply, `this` is the builder, so the receiver string is reached through the labelled
 * this. The string is converted to client format, and replaceTags runs on a StringAnnotator that
 * wraps the builder. Whatever is appended to the builder becomes the result, which is empty if
 * nothing is appended.
 */
internal fun String.toImageTeaserTitleString(): AnnotatedString =
    AnnotatedString.Builder().apply {
        StringAnnotator(
            this
        ).replaceTags(this@toImageTeaserTitleString.convertToClientFormat())
    }.toAnnotatedString()

internal fun String.toColumnTeaserLabelString(): String = uppercase(Locale.ROOT)
internal fun String.toColumnTeaserSublabelString(): String = uppercase(Locale.ROOT)
/**
 * Uses the same build steps as the image teaser title, applied to column teaser titles.
 */
internal fun String.toColumnTeaserTitleString(): AnnotatedString =
    AnnotatedString.Builder().apply {
        StringAnnotator(
            this
        ).replaceTags(this@toColumnTeaserTitleString.convertToClientFormat())
    }.toAnnotatedString()

internal fun String.toPodcastTeaserTitleString(): AnnotatedString =
    AnnotatedString.Builder().apply {
        StringAnnotator(
            this
        ).replaceTags(this@toPodcastTeaserTitleString.convertToClientFormat())
    }.toAnnotatedString()

internal fun String.toPodcastTeaserLabelString(): String = uppercase(Locale.ROOT)
internal fun String.toPodcastTeaserSublabelString(): String = uppercase(Locale.ROOT)
internal fun String.toPodcastTeaserPodcastLenghtStyle(): AnnotatedString =
    AnnotatedString.Builder().apply {
        StringAnnotator(
            this
        ).replaceTags(this@toPodcastTeaserPodcastLenghtStyle.convertToClientFormat())
    }.toAnnotatedString()

internal fun String.toBalconyTeaserTitleString(): AnnotatedString =
    AnnotatedString.Builder().apply {
        StringAnnotator(
            this
        ).replaceTags(this@toBalconyTeaserTitleString.convertToClientFormat())
    }.toAnnotatedString()

internal fun String.toQuoteTeaserLabelString(): String = uppercase(Locale.ROOT)
internal fun String.toQuoteTeaserSubLabelString(): String = uppercase(Locale.ROOT)
internal fun String.toQuoteTeaserTitleString(): AnnotatedString =
    AnnotatedString.Builder().apply {
        StringAnnotator(
            this
        ).replaceTags(this@toQuoteTeaserTitleString.convertToClientFormat())
    }.toAnnotatedString()
