package nl.pellatix.edition.domain.analytics.dispatcher

import java.text.SimpleDateFormat

/**
 * Implementations supply the base bundle; loggedIn and userTrackingId may be read when building
 * it, and a null tracking id means none is known.
 */
interface EventFactory {
    /**
     * Whether the current user is logged In or not
     */
    val loggedIn: Boolean

    /**
     * User's tracking id
     */
    val userTrackingId: String?

    val dateFormat: SimpleDateFormat

    /** Creates the default tracking bundle
     */
    fun defaultTrackingBundle() : TrackingEventBundle
}
