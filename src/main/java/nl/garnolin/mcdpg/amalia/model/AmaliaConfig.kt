/*
 * Serializable settings that hold ad-tag purpose identifiers and a Sentry configuration, each with
 * defaults.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

@Serializable
class AmaliaConfig {
    var adTagRequiredPurposes = arrayListOf("1", "2", "3", "4", "7", "9", "10")
    var sentry: SentryConfig = SentryConfig()
}
