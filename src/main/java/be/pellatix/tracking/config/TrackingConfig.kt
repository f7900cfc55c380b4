/*
 * Wraps sections of the init config as tracking configurations. The Snowplow case exposes the
 * section's fields through getters and keeps the section itself private.
 */
package be.pellatix.tracking.config

/**
 * The configuration of one tracking pipeline, taken from the init config.
 */
sealed class TrackingConfig {

    data class Snowplow(private val config: InitConfig.Snowplow) : TrackingConfig() {
        val collectorUrl: String get() = config.collectorUrl
        val namespace: String get() = config.namespace
        val appId: String get() = config.appId
        val schema: InitConfig.Snowplow.Schema get() = config.schema
        val defaultValues: InitConfig.Snowplow.DefaultValues get() = config.defaultValues
    }
}
