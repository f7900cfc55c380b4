/*
 * Sealed, serializable base that the duo and list teaser groups extend.
 */
package nl.pellatix.edition.feed.domain.model.teaser.group

import kotlinx.serialization.Serializable

@Serializable
sealed class AbstractTeaserGroup
