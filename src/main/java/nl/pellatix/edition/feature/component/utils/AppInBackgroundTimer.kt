/*
 * Shares one stop timestamp between saveOnStopMoment and isRefreshOnStartNeeded. The save must
 * come first, or the check returns false.
 */
package nl.pellatix.edition.feature.component.utils

import android.os.SystemClock

/**
 * Remembers when the app last went to the background, so a feed can refresh itself when the
 * reader comes back after a long absence.
 */
object AppInBackgroundTimer {
    /**
     * 30 × 60 × 1000 ms, which is 30 minutes.
     */
    private const val REFRESH_AFTER_MILLIS = 30 * 60 * 1000L

    private var onStopMoment: Long? = null

    fun saveOnStopMoment() {
        // elapsedRealtime counts through deep sleep and ignores wall-clock changes.
        onStopMoment = SystemClock.elapsedRealtime()
    }

    /**
     * True once per return from a background stay of [REFRESH_AFTER_MILLIS] or longer.
     */
    fun isRefreshOnStartNeeded(): Boolean {
        val stoppedAt = onStopMoment ?: return false
        onStopMoment = null
        return SystemClock.elapsedRealtime() - stoppedAt >= REFRESH_AFTER_MILLIS
    }
}
