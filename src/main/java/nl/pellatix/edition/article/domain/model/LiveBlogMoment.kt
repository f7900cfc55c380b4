/*
 * One live blog moment; its private id still counts in equals, hashCode and toString.
 */
package nl.pellatix.edition.article.domain.model

data class LiveBlogMoment(
    val dateTime: String,
    private val id: String,
    val content: List<Block>,
    val title: String?,
    val hasNext: Boolean,
)
