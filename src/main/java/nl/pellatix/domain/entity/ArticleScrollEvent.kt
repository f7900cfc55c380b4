package nl.pellatix.domain.entity

import java.util.HashMap

/**
 * Event created when user leaves article tree view.
 */
data class ArticleScrollEvent(
    /** What forced the user to exit the article. */
    val articleLeave: String? = null,
    /** ID of the element on which user left the article. */
    val lastElementId: String,
    /** Visibility of the last element on the screen. */
    val lastElementVisibilityPercentage: Int? = null,
    /** Index of the element on which the user left the article (0 index). */
    val lastElementIndex: Int,
    /** All elements within an article. */
    val elementTotal: Int
) {
    companion object {
        /**
         * Tolerates missing or mistyped keys: absent id becomes empty, absent index and total
         * become 0. Numbers of any type are accepted, so 3.0 from a JSON map becomes 3.
         */
        fun from(map: Map<String, Any>): ArticleScrollEvent {
            return ArticleScrollEvent(
                articleLeave = map["article_leave"] as? String,
                lastElementId = map["last_element_id"] as? String ?: "",
                lastElementVisibilityPercentage = (map["last_element_visibility_percentage"] as? Number)?.toInt(),
                lastElementIndex = (map["last_element_index"] as? Number)?.toInt() ?: 0,
                elementTotal = (map["element_total"] as? Number)?.toInt() ?: 0
            )
        }
    }

    /**
     * Optional fields are left out rather than stored as null, so from() reads them back as null
     * and the round trip keeps them.
     */
    fun getAsMap(): Map<String, Any> {
        // Capacity 5 matches the most keys this map can hold.
        val map = HashMap<String, Any>(5)
        if (articleLeave != null) {
            map["article_leave"] = articleLeave
        }
        map["last_element_id"] = lastElementId
        if (lastElementVisibilityPercentage != null) {
            map["last_element_visibility_percentage"] = lastElementVisibilityPercentage
        }
        map["last_element_index"] = lastElementIndex
        map["element_total"] = elementTotal
        return map
    }
}
