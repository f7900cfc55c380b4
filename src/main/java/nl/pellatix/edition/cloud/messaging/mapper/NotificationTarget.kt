/*
 * Models where a notification URL can deep-link to, and offers quick checks on the URL's
 * authority. The predicates parse the URL only to compare its authority. targetId passes the whole
 * URL to UrlToNotificationTarget.parseUrl and returns the identifier that the resulting variant
 * carries. For EomEditorial that identifier is the edition URL, not an id.
 */
package nl.pellatix.edition.cloud.messaging.mapper

import android.net.Uri

/** Deep-link target parsed from a notification URL. */
internal sealed class NotificationTarget {
    data class Edition(val id: String) : NotificationTarget()
    data class Article(val articleId: String) : NotificationTarget()
    data class EomEditorial(val editionUrl: String) : NotificationTarget()
    object Unknown : NotificationTarget()

    companion object {

        private fun hasAuthority(url: String?, expected: String): Boolean {
            url ?: return false
            return Uri.parse(url).authority == expected
        }

        fun isEomEditorial(url: String?): Boolean = hasAuthority(url, "eom-editorial-published")
        /**
         * parseUrl has no branch for this authority, so targetId yields null for such URLs.
         */
        fun isEomPublish(url: String?): Boolean = hasAuthority(url, "eom-published")
        fun isEditionUrl(url: String?): Boolean = hasAuthority(url, "open-edition")
        fun isArticleUrl(url: String?): Boolean = hasAuthority(url, "open-article")

        /**
         * The edition / article identifier carried by a notification URL,
         * or null if none can be determined.
         */
        fun targetId(url: String?): String? {
            url ?: return null
            return when (val target = UrlToNotificationTarget.parseUrl(url)) {
                is Edition -> target.id
                is Article -> target.articleId
                is EomEditorial -> target.editionUrl
                Unknown -> null
            }
        }
    }
}
