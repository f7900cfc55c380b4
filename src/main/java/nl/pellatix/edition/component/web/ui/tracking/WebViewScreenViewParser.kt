/*
 * Builds a webview screen view event from a URL string. The string is parsed with OkHttp; if that
 * fails, the failure is logged and null is returned. Otherwise the encoded path becomes the screen
 * name. A regex over the raw string yields an article id and a page category. These, plus the
 * host, form the tracking data that the caller's extra entries are merged into.
 */
package nl.pellatix.edition.component.web.ui.tracking

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import javax.inject.Inject
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class WebViewScreenViewParser @Inject constructor() {

    fun invoke(urlString: String, extraTrackingData: Map<String, String>): ScreenViewEvent? {
        val url = urlString.toHttpUrlOrNull()
        return if (url != null) {
            // The regex runs on the raw string, not the parsed URL, so a prefix in the query or
            // fragment can also supply the id.
            val parsedArticleId = parseArticleId(urlString)
            val screenName = url.encodedPath
            createScreenViewEvent(url, screenName, parsedArticleId, extraTrackingData)
        } else {
            Tolbaaken.log(
                "Not able to parse $urlString for screen view event tracking",
                logLevel = TolbaakenLogLevel.Error,
            )
            null
        }
    }

    private fun createScreenViewEvent(
        url: HttpUrl,
        screenName: String,
        parsedArticleId: ParsedArticleId,
        extraTrackingData: Map<String, String>,
    ): ScreenViewEvent {
        val trackingData = buildExtraData(url, parsedArticleId)
        // With plus, a key in extraTrackingData replaces the built entry of the same name.
        return ScreenViewEvent.Webview(screenName, trackingData.plus(extraTrackingData))
    }

    private fun buildExtraData(url: HttpUrl, parsedArticleId: ParsedArticleId): Map<String, String> {
        // content_id is dropped when no prefix matched; the host and page_category are never null,
        // so they always stay.
        return mapOf(
            "screen_hostname" to url.host,
            "content_id" to parsedArticleId.id,
            "page_category" to parsedArticleId.pageCategory,
        ).filterNotNullValues()
    }

    private fun parseArticleId(input: String): ParsedArticleId {
        // Group 1 is the article prefix, group 2 the id that follows it
        val regex = "(/fs-|/ts-|/ls-|/es-|/a-|/cs-|~v|~b)([^/?]+)".toRegex()
        // find takes the leftmost match; for /nieuws/a-123?x=1 the prefix is /a- and the id is
        // 123, which ends at the first / or ?.
        val match = regex.find(input)
        val id = match?.groupValues?.get(2)
        val rawPageCategory = match?.groupValues?.get(1)
        val pageCategory = determinePageCategory(rawPageCategory)
        return ParsedArticleId(id, pageCategory)
    }

    private fun determinePageCategory(prefix: String?): String {
        // ~v is not in ARTICLE_ID_PREFIXES, so it gets its own category; a null prefix (no match)
        // gives other.
        return when (prefix) {
            "~v" -> "kijkverder"
            in ARTICLE_ID_PREFIXES -> "article"
            else -> "other"
        }
    }

    private fun <Key, Value> Map<Key, Value?>.filterNotNullValues(): Map<Key, Value> {
        val result = mutableMapOf<Key, Value>()
        for (entry in this) {
            if (entry.value != null) {
                result[entry.key] = entry.value as Value
            }
        }
        return result
    }

    private data class ParsedArticleId(
        val id: String?,
        val pageCategory: String,
    )

    companion object {
        private val ARTICLE_ID_PREFIXES = listOf("/fs-", "/ts-", "/ls-", "/es-", "/a-", "/cs-", "~b")
    }
}
