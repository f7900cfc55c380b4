package be.pellatix.tracking

/**
 * Provides the pageViewId that will be associated with the events tracked by integration with
 * tag manager.
 *
 */
interface PageViewIdProvider {
    /**
     *  The pageViewId that will be associated with the events tracked by integration with
     *  tag manager.
     */
    val pageViewId: String
}
