/*
 * Sends leadform impression and click tracking events. Each event combines the page count, auction
 * id and template name stored by setup with the current page read from the shared leadform state.
 * setup has to run first, or events carry the initial defaults. Without a tracking manager nothing
 * is sent.
 */
package be.pellatix.advertising.banner.xandr

import be.pellatix.advertising.banner.base.tracking.AdvertisingTrackingEvent
import be.pellatix.advertising.banner.base.tracking.TrackingEventsManager
import be.pellatix.advertising.banner.leadform.LeadformState

internal class DefaultLeadformEventListener(
    private val leadformState: LeadformState,
    private val trackingEventsManager: TrackingEventsManager?
) : LeadformEventListener {

    /**
     * Holds its initial value until setup runs, as do the two strings below.
     */
    private var pageCount = 0
    private var auctionId = ""
    private var templateName = ""

    override fun setup(pageCount: Int, auctionId: String, templateName: String) {
        this.pageCount = pageCount
        this.auctionId = auctionId
        this.templateName = templateName
    }

    /**
     * The page index is read when the event fires, so it follows page changes made in
     * leadformState after setup.
     */
    override fun onLeadformImpression() {
        trackingEventsManager?.track(
            AdvertisingTrackingEvent.LeadformImpression(
                pageIndex = leadformState.currentPage.intValue,
                pageCount = pageCount,
                adAuctionId = auctionId,
                adTemplate = templateName
            )
        )
    }

    /**
     * adInteraction is sent as its string value, so CLOSE becomes leadform-close-click.
     */
    override fun onLeadformClick(ctaText: String, adInteraction: LeadformClickInteractionTypes) {
        trackingEventsManager?.track(
            AdvertisingTrackingEvent.LeadformClick(
                pageIndex = leadformState.currentPage.intValue,
                pageCount = pageCount,
                adAuctionId = auctionId,
                adTemplate = templateName,
                ctaText = ctaText,
                adInteraction = adInteraction.value
            )
        )
    }

    object Factory: LeadformEventListener.Factory {
        override fun create(
            leadformState: LeadformState,
            trackingEventsManager: TrackingEventsManager?
        ): LeadformEventListener = DefaultLeadformEventListener(leadformState, trackingEventsManager)

    }
}
