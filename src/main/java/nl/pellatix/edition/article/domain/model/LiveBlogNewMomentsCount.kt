/*
 * Amount of new moments for one live blog id, with a time string.
 */
package nl.pellatix.edition.article.domain.model

data class LiveBlogNewMomentsCount(
    val amount: Int,
    val liveBlogId: String,
    val dateTime: String,
)
