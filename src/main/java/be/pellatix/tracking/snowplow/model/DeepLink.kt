/*
 * Holds deep-link parameters; a missing or non-String deep link URL becomes an empty string, and
 * the referrer stays null.
 */
package be.pellatix.tracking.snowplow.model

import be.pellatix.tracking.config.TrackingConfig

data class DeepLink(
    override val parameters: Map<String, Any>,
    private val config: TrackingConfig.Snowplow
) : SnowplowEvent() {
    companion object

    val referrerUrl: String? = parameters["referrer_url"] as? String
    val deepLinkUrl: String = (parameters["deep_link_url"] as? String).orEmpty()
}
