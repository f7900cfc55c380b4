/*
 * Derives feature switches from an optional init config; a null config or null snowplow entry
 * disables Snowplow.
 */
package be.pellatix.tracking.config

data class FeatureFlags(
    val snowplowEnabled: Boolean
) {
    companion object Factory {
        fun create(
            initConfig: InitConfig?
        ) = FeatureFlags(
            snowplowEnabled = initConfig?.snowplow != null
        )
    }
}
