/*
 * Formats article dates with a fixed day-month-year pattern.
 */
package nl.pellatix.common.dateformatter

import java.text.SimpleDateFormat
import java.util.Date
import nl.pellatix.common.extensions.localeNl

/** "5 januari 2024" in the device's time zone. */
class ArticleDateFormatterSimpleDate : ArticleDateFormatter {
    /**
     * A fresh SimpleDateFormat is made per call, so no instance is shared between threads.
     */
    override fun formatDateFromTimeInMilliSec(timeInMillis: Long): String =
        SimpleDateFormat("d MMMM yyyy", localeNl).format(Date(timeInMillis))
}
