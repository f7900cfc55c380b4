/*
 * A closed set of three singleton alignments along one axis.
 */
package nl.pellatix.edition.feed.domain.model.teaser.extra

sealed class ContentAlignment {
    object StartOrTop : ContentAlignment()
    object Center : ContentAlignment()
    object EndOrBottom : ContentAlignment()
}
