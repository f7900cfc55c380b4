package be.pellatix.advertising.banner.base.tracking

import be.pellatix.advertising.banner.base.asIso8601String
import be.pellatix.advertising.banner.base.annotation.InDocumentation

import java.util.Date

/**
 * Advertising-related analytics events.
 */
@InDocumentation
sealed class AdvertisingTrackingEvent {
    abstract val name: String
    abstract val parameters: Map<String, String>

    /**
     * Leadform ad impression event
     *
     * @param pageIndex index of the page
     * @param pageCount total number of pages in the ad
     * @param adAuctionId ad auction id
     * @param adTemplate ad template associated with the impression
     */
    data class LeadformImpression(
        private val pageIndex: Int,
        private val pageCount: Int,
        private val adAuctionId: String,
        private val adTemplate: String
    ) : AdvertisingTrackingEvent() {
        // Equality uses only the constructor values, so two events with the same values are equal
        // even if their timestamps differ.
        override val name: String = "ad_impression"
        private val adProduct = "seamless-leadform"
        private val adInteraction = "leadform-impression"

        // Built once when the event is created, so ad_timestamp is the creation time, not the
        // delivery time. The page index is zero-based here but sent one-based: pageIndex 0 with
        // pageCount 3 gives "1" and "3".
        override val parameters: Map<String, String> = mapOf(
            "ad_product" to adProduct,
            "ad_interaction" to adInteraction,
            "ad_template" to adTemplate,
            "ad_page_index" to (pageIndex + 1).toString(),
            "ad_page_count" to pageCount.toString(),
            "ad_auction_id" to adAuctionId,
            "ad_timestamp" to Date().asIso8601String
        )
    }

    /**
     * Leadform ad interaction event
     *
     * @param pageIndex index of the page
     * @param pageCount total number of pages in the ad
     * @param adAuctionId ad auction id
     * @param adTemplate ad template associated with the interaction
     * @param ctaText cta text defined in the interaction
     * @param adInteraction leadform interaction type
     */
    data class LeadformClick(
        private val pageIndex: Int,
        private val pageCount: Int,
        private val adAuctionId: String,
        private val adTemplate: String,
        private val ctaText: String,
        private val adInteraction: String
    ) : AdvertisingTrackingEvent() {
        override val name: String = "ad_click"
        private val adProduct = "seamless-leadform"

        /**
         * Same scheme as LeadformImpression, but the caller supplies ad_interaction and ctaText
         * fills ad_text. Timestamp and one-based index are fixed when the event is created.
         */
        override val parameters: Map<String, String> = mapOf(
            "ad_product" to adProduct,
            "ad_interaction" to adInteraction,
            "ad_template" to adTemplate,
            "ad_page_index" to "${pageIndex + 1}",
            "ad_page_count" to "$pageCount",
            "ad_auction_id" to adAuctionId,
            "ad_text" to ctaText,
            "ad_timestamp" to Date().asIso8601String
        )
    }

    /**
     * Ad slide impression event
     *
     * @param adSlideIndex ad slide index of slide that is being shown
     * @param adSlideCount ad slide count of the ad that is being shown
     * @param adAuctionId ad auction id
     * @param adText text associated with the ad
     */
    data class AdCarouselSlideImpression(
        private val adSlideIndex: Int,
        private val adSlideCount: Int,
        private val adAuctionId: String,
        private val adText: String
    ) : AdvertisingTrackingEvent() {
        override val name: String = "ad_view_native"
        private val adProduct = "seamless-carousel"
        private val adInteraction = "slide-impression"

        /**
         * The slide index is sent one-based and the count is sent as given: adSlideIndex 2 of
         * adSlideCount 5 gives "3" and "5". Carousel events carry no timestamp.
         */
        override val parameters: Map<String, String> = mapOf(
            "ad_product" to adProduct,
            "ad_interaction" to adInteraction,
            "ad_slide_index" to "${adSlideIndex + 1}",
            "ad_slide_count" to "$adSlideCount",
            "ad_auction_id" to adAuctionId,
            "ad_text" to adText
        )
    }

    /**
     * Ad slide click event
     *
     * @param adSlideIndex ad slide index of slide that is being clicked
     * @param adSlideCount ad slide count of the ad that is being clicked
     * @param adAuctionId ad auction id
     * @param adText text associated with the ad
     */
    data class AdCarouselSlideClick(
        private val adSlideIndex: Int,
        private val adSlideCount: Int,
        private val adAuctionId: String,
        private val adText: String
    ) : AdvertisingTrackingEvent() {
        override val name: String = "ad_click_native"
        private val adProduct = "seamless-carousel"
        private val adInteraction = "slide-click"

        /**
         * Differs from the slide impression only in the event name and the ad_interaction value.
         */
        override val parameters: Map<String, String> = mapOf(
            "ad_product" to adProduct,
            "ad_interaction" to adInteraction,
            "ad_slide_index" to "${adSlideIndex + 1}",
            "ad_slide_count" to "$adSlideCount",
            "ad_auction_id" to adAuctionId,
            "ad_text" to adText
        )
    }
}
