/*
 * Serializable teaser image: either a source URL with width and height defaulting to 0, or a
 * numeric id with a seo slug.
 */
package nl.pellatix.edition.list.teaser.domain

import kotlinx.serialization.Serializable

@Serializable
sealed class ListTeaserImage {

    @Serializable
    data class Url(
        val imageSource: String,
        val width: Int = 0,
        val height: Int = 0,
    ) : ListTeaserImage()

    @Serializable
    data class Id(
        val id: Int,
        val seoSlug: String,
    ) : ListTeaserImage()
}
