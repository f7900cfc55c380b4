/*
 * Parses ISO 8601 timestamps into a ZonedDateTime, converts them to the device zone and formats
 * them with localeNl patterns. Every public helper goes through parseIso8601 and
 * fromUtcToSystemZone. The top-level helpers catch parse failures and turn them into null or an
 * empty text.
 */
package nl.pellatix.common.dateformatter

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import nl.pellatix.common.extensions.localeNl

/**
 * Date and time formatting of the article pages. Timestamps are ISO 8601; one without an offset
 * counts as UTC. Texts are Dutch.
 */
object DateTimeUtil {

    /**
     * Builds a new formatter per call from the pattern and localeNl.
     */
    fun getFormatter(pattern: String): DateTimeFormatter = DateTimeFormatter.ofPattern(pattern, localeNl)

    /** The instant of [dateTime] in the device's time zone. */
    fun fromUtcToSystemZone(dateTime: String): ZonedDateTime =
        parseIso8601(dateTime).withZoneSameInstant(ZoneId.systemDefault())

    /** "5 januari 2024" */
    fun toDayInMonthAndYear(dateTime: String): String =
        fromUtcToSystemZone(dateTime).format(getFormatter("d MMMM yyyy"))

    /** "5 januari 2024, 14:05" */
    fun toDayInMonthAndYearWithTime(dateTime: String): String =
        fromUtcToSystemZone(dateTime).format(getFormatter("d MMMM yyyy, HH:mm"))

    internal fun parseIso8601(dateTime: String): ZonedDateTime {
        // parseBest tries ZonedDateTime first and falls back to LocalDateTime when the text has no
        // offset or zone; text matching neither throws DateTimeParseException.
        val parsed: TemporalAccessor = DateTimeFormatter.ISO_DATE_TIME.parseBest(
            dateTime, ZonedDateTime::from, LocalDateTime::from,
        )
        // An offset-less T13:05:00 becomes 13:05 UTC, which a device at UTC+1 shows as 14:05.
        return parsed as? ZonedDateTime ?: (parsed as LocalDateTime).atZone(ZoneOffset.UTC)
    }
}

/**
 * The ISO 8601 timestamp as a date-time in the device's time zone, or null when it is missing or
 * not ISO 8601.
 */
fun String?.parseISO8601ToUserDefault(): LocalDateTime? =
    this?.let { runCatching { DateTimeUtil.fromUtcToSystemZone(it).toLocalDateTime() }.getOrNull() }

/** Epoch milliseconds as a date-time in the device's time zone. */
fun Long.parseMillisecondsToLocalDateTime(): LocalDateTime =
    LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())

/**
 * The publication time of a timeline teaser, "14:05 uur" with the suffix given; an unreadable
 * timestamp gives an empty text.
 */
fun String.parseDate(publishedAtHoursSuffix: String): String =
    runCatching { DateTimeUtil.fromUtcToSystemZone(this) }.getOrNull()
        ?.let { "${it.format(DateTimeUtil.getFormatter("HH:mm"))} $publishedAtHoursSuffix" }
        .orEmpty()
