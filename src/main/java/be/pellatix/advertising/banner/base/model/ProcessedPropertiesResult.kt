/*
 * Bundles processed ad properties into one immutable value; only identifier may be null.
 */
package be.pellatix.advertising.banner.base.model

data class ProcessedPropertiesResult(
    val configMap: ConfigMap,
    val consents: Map<String, Boolean>,
    val iabConsentString: String,
    val clientTargeting: ClientTargeting,
    val userIds: UserIds,
    val identifier: String?
)
