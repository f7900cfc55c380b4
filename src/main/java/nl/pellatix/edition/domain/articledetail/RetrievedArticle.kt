/*
 * Builds an article model from a decoded JSON map and keeps the raw JSON text next to the fields
 * read from it. Each public factory produces the other form through PageRenderingParser's shared
 * map adapter, then passes both forms to fromArticle. This keeps articleData and the parsed fields
 * describing the same content. Missing or mistyped fields fall back to false, an empty string or
 * null instead of failing.
 */
package nl.pellatix.edition.domain.articledetail

import nl.pellatix.notifications.PageRenderingParser

data class RetrievedArticle(
    val articleData: String,
    val paid: Boolean,
    val articleId: String,
    val adConfigData: Map<*, *>?,
    val articleTrackingData: Map<*, *>?,
    val articleTitle: String,
    val articleShareUrl: String?,
    val articleShareTitle: String?,
    val articleImage: String? = null,
) {
    companion object {
        private const val adConfigKey = "advertisementConfig"
        private const val articleIdKey = "articleId"
        private const val articlePaidKey = "paid"
        private const val articleTitleKey = "title"
        private const val articleShareUrlKey = "shareUrl"
        private const val articleShareTitleKey = "shareTitle"
        private const val articleTrackingDataKey = "trackingData"

        /**
         * Follows the path images[0].image.src.url, and any missing level gives null. A first
         * image that is not a map makes the hard cast throw, and that exception is caught, printed
         * and turned into null.
         */
        private fun extractArticleImage(articleJson: Map<*, *>): String? {
            try {
                val imageUrl = (articleJson["images"] as? List<*>)
                    ?.getOrNull(0)
                    ?.let { it as Map<*, *> }
                    ?.get("image")
                    ?.let { it as? Map<*, *> }
                    ?.get("src")
                    ?.let { it as? Map<*, *> }
                    ?.get("url")
                    ?.let { it as? String }
                return imageUrl
            } catch (e: Exception){
                e.printStackTrace()
                return null
            }
        }

        private fun fromArticle(articleJson: Map<*, *>, articleData: String): RetrievedArticle {
            // A paid value sent as the string "true" is not a Boolean, so paid becomes false.
            val paid = articleJson[articlePaidKey] as? Boolean ?: false
            val articleId = articleJson[articleIdKey] as? String ?: ""
            val adConfigData = articleJson[adConfigKey] as? Map<*, *>
            val trackingData = articleJson[articleTrackingDataKey] as? Map<*, *>
            val title = articleJson[articleTitleKey] as? String ?: ""
            val shareUrl = articleJson[articleShareUrlKey] as? String
            val shareTitle = articleJson[articleShareTitleKey] as? String
            val articleImage = extractArticleImage(articleJson)

            return RetrievedArticle(articleData, paid, articleId, adConfigData, trackingData, title, shareUrl, shareTitle, articleImage)
        }

        fun fromArticleJson(articleJson: Map<Any, Any>): RetrievedArticle {
            val articleData = PageRenderingParser.mapAnyAnyAdapter.toJson(articleJson)!!
            return fromArticle(articleJson, articleData)
        }

        fun fromArticleString(articleData: String): RetrievedArticle {
            // The non-null assertion throws if the adapter returns null instead of an object.
            val articleJson = PageRenderingParser.mapAnyAnyAdapter.fromJson(articleData)!! as Map<*, *>
            return fromArticle(articleJson, articleData)
        }
    }
}
