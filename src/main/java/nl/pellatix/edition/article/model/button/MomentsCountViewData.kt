/*
 * Holds a live blog's moment count, its id and date-time text.
 */
package nl.pellatix.edition.article.model.button

data class MomentsCountViewData(
    val amount: Int,
    val liveBlogId: String,
    val dateTime: String,
)
