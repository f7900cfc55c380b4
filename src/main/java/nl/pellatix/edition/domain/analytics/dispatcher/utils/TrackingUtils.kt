/*
 * Builds analytics screen names of the form /category/title~id for articles. The live variant
 * reads the category and id from a nested "content" map in the tracking data, and uses empty
 * strings when they are missing. The title is stripped and shortened so that the whole name fits a
 * 100-character budget.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.utils

object TrackingUtils {
    fun parseLiveScreenName(
        articleTitle: String,
        articleTrackingData: Map<*, *>?
    ): String {
        // A missing or non-map entry gives null here, and the next lines then fall back to empty
        // strings.
        val trackingContent = articleTrackingData?.get(TRACKING_DATA_CONTENT_KEY) as? Map<*, *>
        val articleId = trackingContent?.get(TRACKING_DATA_ID_KEY) as? String ?: ""
        val category =
            trackingContent?.get(TRACKING_DATA_CATEGORY_KEY) as? String ?: ""
        return generateArticleScreenName(category, articleTitle, articleId)
    }

    fun generateArticleScreenName(
        category: String,
        articleTitle: String,
        id: String
    ): String {
        // For example, with category "news" and id "123" the title may keep 100 - 3 - 4 - 3 = 90
        // characters.
        val screenName = getScreenName(articleTitle, maxLengthOfTitle(id, category))
        return "/$category/$screenName~$id"
    }

    // Screen names are limited to 100 characters, including the separators between category, title and id
    private fun maxLengthOfTitle(
        id: String?,
        category: String?,
        maxScreenNameLength: Int = 100,
        numberOfSlashes: Int = 3
    ) = maxScreenNameLength - (id?.length ?: 0) - (category?.length ?: 0) - numberOfSlashes

    private fun getScreenName(title: String, maxLength: Int): String {
        // Only ASCII letters, digits and spaces are kept, so "Café: nu!" becomes "Caf nu".
        // Characters are removed before the text is cut to length.
        return title.replace(Regex("[^A-Za-z0-9 ]"), "").take(maxLength)
    }
}
