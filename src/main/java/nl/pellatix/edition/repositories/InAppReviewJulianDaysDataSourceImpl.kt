/*
 * Keeps two local-time Julian day numbers in SharedPreferences: the day of first use and the day
 * the review was last shown. The day counts are derived from these by subtracting from today. The
 * first-use day is stored lazily on its first read. The last-shown day uses -1 for never, so
 * daysSinceLastShown gives today + 1 until markShownToday has run.
 */
package nl.pellatix.edition.repositories

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.TimeZone

class InAppReviewJulianDaysDataSourceImpl(private val preferences: SharedPreferences) :
    InAppReviewJulianDaysDataSource {

    private val firstUsageDay get() = preferences.getReviewFirstInitDay()

    private val currentDay get() = getJulianDay(System.currentTimeMillis())

    private val lastKnownDayShown get() = preferences.getInt(LAST_SHOWN_KEY, -1)

    override val shownBefore: Boolean get() = lastKnownDayShown != -1

    override val daysSinceFirstUsage: Int get() = currentDay - firstUsageDay

    override val daysSinceLastShown: Int get() = currentDay - lastKnownDayShown

    override fun markShownToday() {
        preferences.edit {
            putInt(LAST_SHOWN_KEY, currentDay)
        }
    }

    private fun SharedPreferences.getReviewFirstInitDay(): Int {
        // A missing key reads as -1 and fails takeIf. Today's day is then written and returned, so
        // every later read sees that same day.
        return getInt(FIRST_INST_KEY, -1).takeIf { it > -1 } ?: currentDay.also { currentDay ->
            edit { putInt(FIRST_INST_KEY, currentDay) }
        }
    }

    companion object {

        private const val FIRST_INST_KEY = "review_first_init_day"
        private const val LAST_SHOWN_KEY = "review_last_shown_day"

        /**
         * Returns the Julian day number for the given time, shifted by a timezone offset.
         *
         * @param millis  Time of the day to convert: milliseconds since the Epoch
         * @param offsetMillis The timezone offset in milliseconds
         * @return The Julian day number
         */
        fun getJulianDay(
            millis: Long,
            offsetMillis: Long = TimeZone.getDefault().getOffset(millis).toLong()
        ): Int {
            // Adding the zone offset moves day boundaries to local midnight, so a day count
            // changes at midnight on the device rather than in UTC.
            val shiftedMillis: Long = millis + offsetMillis

            // whole days since the Unix epoch, rounded down
            val day = shiftedMillis / 86400000

            // Long division truncates toward zero, so negative inputs are stepped down to a floor.
            // For example, -1 ms gives day 0, corrected to -1, giving 2440587. 2440588 is the
            // Julian day number of 1970-01-01.
            return ((if ((shiftedMillis < 0) && (shiftedMillis % 86400000 != 0L)) day - 1 else day)
                + 2440588).toInt()
        }
    }
}
