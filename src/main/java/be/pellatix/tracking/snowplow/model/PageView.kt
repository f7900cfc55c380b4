/*
 * Holds page-view parameters and reads the screen title and page URL once, at construction, with
 * stringValue under the keys "screen_name" and "url_name", passing the configured page title and
 * URL as defaults.
 */
package be.pellatix.tracking.snowplow.model

import be.pellatix.tracking.config.TrackingConfig
import be.pellatix.tracking.util.stringValue

data class PageView(
    override val parameters: Map<String, Any>,
    private val config: TrackingConfig.Snowplow
) : SnowplowEvent() {
    companion object

    val pageTitle: String =
        parameters.stringValue(
            key = "screen_name",
            defaultValue = config.defaultValues.pageTitle,
            required = true
        )

    val pageUrl: String =
        parameters.stringValue(
            key = "url_name",
            defaultValue = config.defaultValues.pageUrl,
            required = true
        )
}
