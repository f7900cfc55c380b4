package be.pellatix.advertising.banner.base

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * SimpleDateFormat is not thread-safe, and this single instance is shared by every parse and
 * format call.
 */
private val iso8601DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT)

/**
 * Parse an ISO8601 date string, or null when it can't be parsed
 */
internal fun String.asDate(): Date? {
    // Unparseable input gives null instead of an exception.
    return try {
        iso8601DateFormat.parse(this)
    } catch (_: ParseException) {
        null
    }
}

internal val Date.asIso8601String: String
    get() {
        return iso8601DateFormat.format(this)
    }
