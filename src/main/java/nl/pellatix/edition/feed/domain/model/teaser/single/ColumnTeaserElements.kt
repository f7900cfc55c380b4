/*
 * Picks a column teaser's image, intro, label and title out of its mixed content list by type, so
 * layout code can read each part by name.
 */
package nl.pellatix.edition.feed.domain.model.teaser.single

import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserImageElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserIntroElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserTitleElement

/** The first element of each kind in the column teaser's content, or null. */
val ColumnTeaser.imageElement: TeaserImageElement?
    get() = content?.filterIsInstance<TeaserImageElement>()?.firstOrNull()

/**
 * Null content, or content without an intro, gives null. Any later intro is ignored.
 */
val ColumnTeaser.introElement: TeaserIntroElement?
    get() = content?.filterIsInstance<TeaserIntroElement>()?.firstOrNull()

val ColumnTeaser.labelElement: TeaserLabelElement?
    get() = content?.filterIsInstance<TeaserLabelElement>()?.firstOrNull()

/**
 * Each getter filters the whole list again on every read.
 */
val ColumnTeaser.titleElement: TeaserTitleElement?
    get() = content?.filterIsInstance<TeaserTitleElement>()?.firstOrNull()
