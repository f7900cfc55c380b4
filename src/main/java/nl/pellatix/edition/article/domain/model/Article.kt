/*
 * Groups an article's body blocks, header, publication and style with optional ad configuration,
 * information, sharing details and taxonomy.
 */
package nl.pellatix.edition.article.domain.model

data class Article(
    val advertisementConfigJson: String?,
    val body: List<Block>,
    val hasLiveBlog: Boolean,
    val header: Header,
    val information: Information?,
    val publication: Publication,
    val sharingDetails: SharingDetails?,
    val style: ArticleStyle,
    val taxonomy: Taxonomy?,
    val url: String,
)
