/*
 * Sealed base type for teaser elements, so `when` checks can be exhaustive.
 */
package nl.pellatix.edition.feed.domain.model.teaser.element

sealed class AbstractTeaserElement
