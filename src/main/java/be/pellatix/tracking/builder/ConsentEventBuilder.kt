/*
 * Turns an optional TrackingConsent into a Snowplow self-describing JSON whose schema comes from
 * the Snowplow config's consent entry. Each consent flag maps to a fixed key, and some keys differ
 * from the property names, such as socialMedia for socialMediaCookies.
 */
package be.pellatix.tracking.builder

import be.pellatix.tracking.base.model.TrackingConsent
import be.pellatix.tracking.config.TrackingConfig
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

object ConsentEventBuilder {

    /**
     * consent may be null; every flag then falls back to false instead of being left out.
     */
    fun build(
        consent: TrackingConsent?,
        snowplowConfig: TrackingConfig.Snowplow
    ): SelfDescribingJson {
        // Example: a null consent yields all fifteen keys set to false, so the payload always has
        // the same shape.
        return SelfDescribingJson(
            snowplowConfig.schema.jsonConsent,
            mapOf(
                "advertising1" to (consent?.storeAndOrAccessInfoAllowed ?: false),
                "advertising2" to (consent?.selectBasicAdsAllowed ?: false),
                "advertising3" to (consent?.createPersonalisedAdsProfileAllowed ?: false),
                "advertising4" to (consent?.selectPersonalisedAdsAllowed ?: false),
                "advertising7" to (consent?.measureAdPerformanceAllowed ?: false),
                "advertising9" to (consent?.applyMarketResearchAllowed ?: false),
                "advertising10" to (consent?.developAndImproveProductsAllowed ?: false),
                "analytics" to (consent?.analytics ?: false),
                "deviceLocation" to (consent?.deviceLocation ?: false),
                "functional" to (consent?.functional ?: false),
                "marketing" to (consent?.marketing ?: false),
                "nonPersonalisedAds" to (consent?.nonPersonalisedAds ?: false),
                "personalisation" to (consent?.personalisation ?: false),
                "socialMedia" to (consent?.socialMediaCookies ?: false),
                "targetedAdvertising" to (consent?.targetedAdvertising ?: false),
            )
        )
    }
}
