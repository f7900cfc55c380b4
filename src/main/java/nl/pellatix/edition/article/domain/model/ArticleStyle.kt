/*
 * Turns a style string into one of a closed set of article style singletons, with the two overlay
 * variants grouped under a nested sealed class so callers can match any overlay at once.
 */
package nl.pellatix.edition.article.domain.model

import com.q42.tolbaaken.Tolbaaken

sealed class ArticleStyle {
    data object Basic : ArticleStyle()
    data object Column : ArticleStyle()
    data object Luxury : ArticleStyle()
    data object Uam : ArticleStyle()
    data object Advertorial : ArticleStyle()
    sealed class Overlay : ArticleStyle() {
        data object Default : Overlay()
        data object Opinion : Overlay()
    }

    companion object {
        /**
         * Matching is exact and case-sensitive. "DEFAULT" yields Basic, while "OVERLAY" yields
         * Overlay.Default.
         */
        fun fromValue(value: String): ArticleStyle =
            when (value) {
                "DEFAULT" -> Basic
                "COLUMN" -> Column
                "LUXURY" -> Luxury
                "UAM" -> Uam
                "ADVERTORIAL" -> Advertorial
                "OVERLAY" -> Overlay.Default
                "OPINION" -> Overlay.Opinion
                else -> {
                    // Any other string, such as "column" or an empty string, logs a warning and
                    // falls back to Basic.
                    Tolbaaken.warn { "Unknown article style $value, defaulting to Basic" }
                    Basic
                }
            }
    }
}
