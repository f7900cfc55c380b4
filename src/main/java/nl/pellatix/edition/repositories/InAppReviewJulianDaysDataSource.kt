/*
 * Stored day counts and shown state that gate the in-app review prompt.
 */
package nl.pellatix.edition.repositories

interface InAppReviewJulianDaysDataSource {
    val daysSinceFirstUsage: Int
    val daysSinceLastShown: Int
    val shownBefore: Boolean

    fun markShownToday()
}
