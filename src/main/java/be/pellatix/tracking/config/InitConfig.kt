package be.pellatix.tracking.config

import be.pellatix.tracking.base.annotation.Generated
import kotlinx.serialization.Serializable

/**
 * The init config: one section per pipeline; a missing section leaves that pipeline off.
 */
@Serializable
@Generated
data class InitConfig(
    val snowplow: Snowplow? = null
) {
    @Serializable
    @Generated
    data class Snowplow(
        val collectorUrl: String,
        val namespace: String,
        val appId: String,
        val schema: Schema,
        val defaultValues: DefaultValues
    ) {
        /**
         * The Iglu schemas of the entities and events this SDK builds itself.
         */
        @Serializable
        @Generated
        data class Schema(
            val jsonConsent: String,
            val screenViewId: String,
            val userContext: String,
            val trackingError: String
        )

        /**
         * Values used when an event's parameters leave them out.
         */
        @Serializable
        @Generated
        data class DefaultValues(
            val pageTitle: String,
            val pageUrl: String,
            val eventCategory: String,
            val eventAction: String,
            val eventLabel: String? = null,
            val eventProperty: String? = null,
            val eventValue: Double? = null
        )
    }
}
