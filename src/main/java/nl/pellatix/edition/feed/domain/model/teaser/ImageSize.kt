/*
 * Maps the feed's size keys to enum values.
 */
package nl.pellatix.edition.feed.domain.model.teaser

/**
 * The size keys of a teaser's image URL map, as the feed sends them.
 */
enum class ImageSize(val key: String) {
    RectangleLg("rectangle_lg"),
    WideLg("wide_lg");

    companion object {
        /**
         * Lookup is exact, so an unknown key or one in other casing gives null.
         */
        fun fromKey(key: String): ImageSize? = entries.firstOrNull { it.key == key }
    }
}
