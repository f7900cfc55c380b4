/*
 * Helpers for search hits. One picks an image URL by handing size bounds to the shared image-URL
 * list helper. The other parses a publication timestamp and formats it as a Dutch-locale time of
 * day for today or as a short date for other days.
 */
package nl.pellatix.edition.search.domain.util

import android.text.format.DateUtils
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import nl.pellatix.common.extensions.firstRecommendedImageUrl
import nl.pellatix.edition.search.domain.model.SearchResultHit

private val locale = Locale("nl", "NL")
/**
 * The formatters are built lazily on first use, and every later call reuses them.
 */
private val searchResponseDateFormat by lazy {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", locale)
}
private val todayDateFormat by lazy { SimpleDateFormat("HH:mm", locale) }
private val otherDateFormat by lazy { SimpleDateFormat("d-M-yyyy", locale) }

fun SearchResultHit.firstRecommendedImageUrl(minSize: Int = 80, maxSize: Int = 250, fallback: String = "") = imageUrls.firstRecommendedImageUrl(
    minSize = minSize,
    maxSize = maxSize,
    fallback = fallback,
)

/**
 * A parse failure is logged at error level together with the input string, and the function
 * returns null instead of throwing.
 */
private fun parseSearchPublicationDate(dateString: String) =
    try {
        searchResponseDateFormat.parse(dateString)!!
    } catch (e: Exception) {
        Tolbaaken.logger?.log(throwable = e, message = "Date parsing is broken for a date string - $dateString", level = TolbaakenLogLevel.Error)
        null
    }

fun String.parseAsDateAndFormat(fallback: String? = null): String? {
    val date = parseSearchPublicationDate(this)
    return date?.let { publicationDate ->
        if (publicationDate.isToday()) {
            todayDateFormat.format(publicationDate) + " uur"
        } else {
            otherDateFormat.format(publicationDate)
        }
    } ?: fallback
}

private fun Date.isToday() = DateUtils.isToday(time)
