/*
 * Builds an article id and paid flag from a bridge map, and returns null with a warning when the
 * map or either key is missing.
 */
package nl.pellatix.edition.domain.articledetail

import com.facebook.react.bridge.ReadableMap
import com.q42.tolbaaken.Tolbaaken

/**
 *  Describes meta data about the article.
 */
data class ArticleMetaData(val id: String, val paid: Boolean) {

    companion object {
        private const val ID = "id"
        private const val PAID = "paid"

        fun parseMetaData(metaData: ReadableMap?): ArticleMetaData? {
            if (metaData == null) {
                Tolbaaken.warn("No meta data provided")
                return null
            }

            // The hasKey checks turn absent keys into null, so one null test covers both fields.
            // For example, a map with id but no paid yields null.
            val hasPaidFlag = if (metaData.hasKey(PAID)) metaData.getBoolean(PAID) else null
            val articleId = if (metaData.hasKey(ID)) metaData.getString(ID) else null

            if (articleId == null || hasPaidFlag == null) {
                Tolbaaken.warn("No (correct) meta data provided: $metaData")
                return null
            }

            return ArticleMetaData(articleId, hasPaidFlag)
        }
    }
}
