/*
 * Recognizes edition deeplinks by matching a Uri's whole path against two patterns. Each subtype
 * reads the edition id from a fixed path segment. isEditionDeeplink and fromUri check the same
 * regexes in the same order, so a path matching both becomes an EditionIdDeeplink. A Uri with no
 * path is neither.
 */
package nl.pellatix.edition.domain.eom

import android.net.Uri

sealed class EditionDeeplink(
    open val uri:Uri
) {
    abstract val editionId: String?
    companion object {
        fun isEditionDeeplink(uri: Uri): Boolean {
            val path = uri.path ?: return false
            return (EditionIdDeeplink.regex.matches(path) || EditionMobileDeeplink.regex.matches(path))
        }

        fun fromUri(uri: Uri): EditionDeeplink? {
            val path = uri.path ?: return null
            return when {
                EditionIdDeeplink.regex.matches(path) -> EditionIdDeeplink(uri)
                EditionMobileDeeplink.regex.matches(path) -> EditionMobileDeeplink(uri)
                else -> null
            }
        }
    }

    data class EditionIdDeeplink(override val uri:Uri) : EditionDeeplink(uri) {
        /**
         * For /editie/id/X the segments are editie, id, X, so index 2 gives X. A path ending at
         * /editie/id/ has no third segment and yields null.
         */
        override val editionId: String?
            get() = uri.pathSegments.getOrNull(EDITION_ID_PATH_INDEX)

        companion object {
            val regex = """/editie/id/.*""".toRegex()
            private const val EDITION_ID_PATH_INDEX = 2
        }
    }

    data class EditionMobileDeeplink(override val uri:Uri) : EditionDeeplink(uri) {
        /**
         * The segments are rest, mobile, vN, eom, content, and then the id at index 5.
         */
        override val editionId: String?
            get() = uri.pathSegments.getOrNull(EDITION_ID_PATH_INDEX)

        companion object {
            // \d matches one digit only, so v10 does not match. matches requires the whole path to
            // fit the pattern.
            val regex = """/rest/mobile/v\d/eom/content/.*""".toRegex()
            private const val EDITION_ID_PATH_INDEX = 5
        }
    }
}
