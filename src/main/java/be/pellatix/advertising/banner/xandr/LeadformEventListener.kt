/*
 * Declares leadform tracking callbacks. setup records the page count, auction id and template name
 * for later impression and click events, and the Factory builds a listener bound to a leadform
 * state and optional tracking manager.
 */
package be.pellatix.advertising.banner.xandr

import be.pellatix.advertising.banner.base.tracking.TrackingEventsManager
import be.pellatix.advertising.banner.leadform.LeadformState

interface LeadformEventListener {

    fun setup(pageCount: Int, auctionId: String, templateName: String)
    fun onLeadformImpression()
    fun onLeadformClick(ctaText: String, adInteraction: LeadformClickInteractionTypes)

    interface Factory {
        fun create(
            leadformState: LeadformState,
            trackingEventsManager: TrackingEventsManager?
        ): LeadformEventListener
    }
}
