/*
 * Immutable article header data, with text, image, overlay style, authors and source brand; only
 * blockId, publicationDate and isPremium must be set.
 */
package nl.pellatix.edition.article.domain.model

data class Header(
    val blockId: String,
    val label: String?,
    val subLabel: String?,
    val title: String?,
    val intro: String?,
    val information: Information?,
    val imageOverlayStyle: ImageOverlayStyle?,
    val image: Image?,
    val isPremium: Boolean,
    val authors: List<Author>?,
    val publicationDate: String,
    val sourceBrand: SourceBrand?,
)
