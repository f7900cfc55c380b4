package nl.pellatix.edition.domain.analytics.dispatcher

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Sealed class representing the different scopes of the application, which works like a global variable used to enrich tracking events.
 * For each scope, tracking data such as specific identifiers can be added.
 */
sealed class AnalyticsScope {
    private data class Edition(val editionId: String, val editionDate: String) : AnalyticsScope(){
        override fun applyScopeProperties(bundle: TrackingEventBundle) {
            // Both Edition and Cnv write the page identifier key, so whichever scope is applied
            // last decides its value in the bundle.
            bundle.put(
                "edition_id" to editionId,
                "edition_date" to editionDate,
                AnalyticsEventConst.EVENT_KEY_PAGE_IDENTIFIER to AnalyticsEventConst.PageIdentifier.Edition.key
            )
        }
    }

    // cnvId is sent as pdf_id and cnvDate as pdf_date
    private data class Cnv(val cnvId: String, val cnvDate: String) : AnalyticsScope(){
        override fun applyScopeProperties(bundle: TrackingEventBundle) {
            bundle.put(
                "pdf_id" to cnvId,
                "pdf_date" to cnvDate,
                AnalyticsEventConst.EVENT_KEY_PAGE_IDENTIFIER to "cnv",
            )
        }
    }

    private data class Feed(val feedName: String): AnalyticsScope(){
        override fun applyScopeProperties(bundle: TrackingEventBundle) {
            bundle.put(
                AnalyticsEventConst.EVENT_KEY_PAGE_IDENTIFIER to "live feed",
                "feed_identifier" to feedName,
            )
        }
    }

    /**
     * Single shared instance; newOtherScope and noScope return the same object on every call.
     */
    private object Other: AnalyticsScope() {
        override fun applyScopeProperties(bundle: TrackingEventBundle) {
            bundle.put(AnalyticsEventConst.EVENT_KEY_PAGE_IDENTIFIER to "other")
        }
    }

    private object Unset: AnalyticsScope() {
        /**
         * Adds nothing to the bundle, so no page identifier is set by this scope.
         */
        override fun applyScopeProperties(bundle: TrackingEventBundle) {
        }
    }

    companion object {
        /**
         * PUBLICATION may build more than one instance under a race, but only one is kept.
         * SimpleDateFormat is not thread-safe, so concurrent format calls on the shared instance
         * can interfere.
         */
        private val dateFormat by lazy(LazyThreadSafetyMode.PUBLICATION) {
            SimpleDateFormat("yyyy-MM-dd", Locale("nl")).apply {
                // Dates are formatted in Amsterdam time regardless of device zone; e.g. 23:30 UTC
                // on a winter day already counts as the next calendar day.
                this.timeZone = TimeZone.getTimeZone("Europe/Amsterdam")
            }
        }

        /** Creates a new feed scope with the given feed name
         */
        fun newFeedScope(feedName: String): AnalyticsScope = Feed(feedName)

        /** Creates a new edition scope with the given edition ID and edition date
         */
        fun newEditionScope(editionId: String, editionDate: Long): AnalyticsScope =
            newEditionScope(
                editionId,
                dateFormat.format(Date(editionDate))
            )

        /** Creates a new edition scope with the given edition ID and the formatted edition date
         */
        fun newEditionScope(editionId: String, formattedEditionDate: String): AnalyticsScope =
            Edition(editionId, formattedEditionDate)

        /** Creates a new CNV scope with the given CNV ID and date
         */
        fun newCnvScope(cnvId: Int, date: Long): AnalyticsScope = Cnv(cnvId.toString(), dateFormat.format(date))

        /** Creates a new Other scope
         */
        fun newOtherScope(): AnalyticsScope = Other

        /** Creates a new Unset scope
         */
        fun noScope(): AnalyticsScope = Unset
    }

    /**
     * Used to update TrackingEventBundle users by applying the scope properties used to track later. (eg. page identifier)
     */
    abstract fun applyScopeProperties(bundle: TrackingEventBundle)

}
