/*
 * Private Dutch locale and a date formatter giving full weekday, day, month name and year.
 */
package nl.pellatix.edition.domain.analytics

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.LazyThreadSafetyMode.PUBLICATION

private val nlLocale by lazy(PUBLICATION) { Locale("nl") }

private val CNV_ARTICLE_DATE_FORMATTER =
    SimpleDateFormat("EEEE d MMMM yyyy", nlLocale)
