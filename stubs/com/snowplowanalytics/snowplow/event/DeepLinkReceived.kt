// Stand-in for the Snowplow Android tracker v2+ (not served): a deep link that opened the app.
package com.snowplowanalytics.snowplow.event

class DeepLinkReceived(val url: String) : SelfDescribing(SCHEMA, emptyMap()) {
    var referrer: String? = null
        private set

    fun referrer(referrer: String?) = apply { this.referrer = referrer }

    override val data: Map<String, Any?>
        get() = mapOf("url" to url, "referrer" to referrer).filterValues { it != null }

    companion object {
        const val SCHEMA = "iglu:com.snowplowanalytics.mobile/deep_link_received/jsonschema/1-0-0"
    }
}
