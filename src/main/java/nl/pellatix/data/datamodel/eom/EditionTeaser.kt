/*
 * A teaser item in an edition: the article id, reference, dimensions and link default to null,
 * while layers must be given.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditionTeaser(
    val articleId: String? = null,
    val articleRef: EditionArticleRef? = null,
    val dimensions: TeaserDimension? = null,
    val teaserLink: String? = null,
    override val layers: List<EditionFlexBox>
) : FlexItem {
    companion object {}
}
