/*
 * Turns a notification URL into a NotificationTarget by choosing a parser from the URI authority
 * and then validating that parser's query parameters. Each parser falls back to Unknown when a
 * required parameter is missing or blank, so callers never receive a target with an empty
 * identifier.
 */
package nl.pellatix.edition.cloud.messaging.mapper

import android.net.Uri

internal object UrlToNotificationTarget {

    fun parseUrl(url: String?): NotificationTarget {
        // Null or blank input returns early, before Uri.parse is reached.
        if (url.isNullOrBlank()) return NotificationTarget.Unknown
        val uri = Uri.parse(url)
        return when (uri.authority) {
            "open-edition" -> parseOpenEditionUrl(uri)
            "open-article" -> parseArticleDetailUrl(uri)
            "eom-editorial-published" -> parseEomEditorial(uri)
            else -> NotificationTarget.Unknown
        }
    }

    private fun parseEomEditorial(uri: Uri): NotificationTarget {
        val editionUrl = uri.getQueryParameter("editionUrl")
        val type = uri.getQueryParameter("type")
        // The type must repeat the authority value, so editionUrl=x with type=published yields
        // Unknown.
        if (editionUrl.isNullOrBlank()) return NotificationTarget.Unknown
        return if (type == "eom-editorial-published") NotificationTarget.EomEditorial(editionUrl) else NotificationTarget.Unknown
    }

    /**
     * `open-edition://?id=<editionId>&type=published` — published edition.
     * Any other type → [NotificationTarget.Unknown].
     */
    private fun parseOpenEditionUrl(uri: Uri): NotificationTarget {
        val id = uri.getQueryParameter("id")
        val type = uri.getQueryParameter("type")

        if (id.isNullOrBlank()) return NotificationTarget.Unknown
        if (type.isNullOrBlank()) return NotificationTarget.Unknown

        // Only "published" maps to Edition, so id=42&type=draft gives Unknown.
        return when (type) {
            "published" -> NotificationTarget.Edition(id)
            else -> NotificationTarget.Unknown
        }
    }

    /** `open-article://?articleId=<articleId>` — deep-link to an article. */
    private fun parseArticleDetailUrl(uri: Uri): NotificationTarget {
        val articleId = uri.getQueryParameter("articleId")
        if (articleId.isNullOrBlank()) return NotificationTarget.Unknown

        return NotificationTarget.Article(articleId)
    }
}
