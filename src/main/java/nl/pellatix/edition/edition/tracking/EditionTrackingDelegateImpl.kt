/*
 * Implements the edition tracking type by taking the edition tracker from the injected tracking
 * manager once, at construction, and keeping it in a private property.
 */
package nl.pellatix.edition.edition.tracking

import javax.inject.Inject
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.EditionTracker

class EditionTrackingDelegateImpl @Inject constructor(
    trackingManager: TrackingManager,
) : EditionTrackingDelegate {
    @Suppress("UnusedPrivateProperty")
    private val tracker: EditionTracker = trackingManager.edition
}
