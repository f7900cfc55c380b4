/*
 * Compares a Date against local midnight two days ahead.
 */
package nl.pellatix.common.date

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** True when this date falls on a calendar day after tomorrow, days counted in [timeZone]. */
fun Date.isLaterThanTomorrow(timeZone: TimeZone = TimeZone.getDefault()): Boolean {
    val startOfDayAfterTomorrow = Calendar.getInstance(timeZone).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        // Today's midnight plus two days: on a Monday at 10:00 this gives Wednesday 00:00.
        add(Calendar.DAY_OF_MONTH, 2)
    }
    // Not before means a Date exactly at that midnight counts as later.
    return !before(startOfDayAfterTomorrow.time)
}
