package nl.garnolin.mcdpg.amalia.destination.games.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings
import kotlin.time.Duration.Companion.days

/**
 * [AmaliaModuleSettings] for the Games Destination data module.
 *
 * @param progressStateCacheAgeInMillis The amount of time in milliseconds that the progress state cache should be
 * considered valid.
 */
public data class AmaliaDestinationGamesDataSettings internal constructor(
    internal val progressStateCacheAgeInMillis: Long,
    internal val isFeedbackRequestEnabled: Boolean,
    internal val isPushNotificationSubscriptionEnabled: Boolean,
    internal val debugForceGameDetailsPushNotificationSubscription: Boolean,
) : AmaliaModuleSettings {
    /**
     * Builder for [AmaliaDestinationGamesDataSettings].
     */
    @AmaliaModuleDsl
    public class Builder {
        /**
         * Defaults to 28 days (4.days * 7), which is 2,419,200,000 ms. Both feature flags and the
         * debug override start disabled.
         */
        private var progressStateCacheAgeInMillis = DEFAULT_PROGRESS_STATE_CACHE_AGE
        private var isFeedbackRequestEnabled = false
        private var isPushNotificationSubscriptionEnabled = false
        private var debugForceGameDetailsPushNotificationSubscription = false

        /**
         * Build the [AmaliaDestinationGamesDataSettings] with the configured values.
         */
        public fun build(): AmaliaDestinationGamesDataSettings {
            // Arguments are passed by position, so they must stay in the constructor's parameter
            // order.
            return AmaliaDestinationGamesDataSettings(
                progressStateCacheAgeInMillis,
                isFeedbackRequestEnabled,
                isPushNotificationSubscriptionEnabled,
                debugForceGameDetailsPushNotificationSubscription,
            )
        }
    }

    /**
     * Public so callers can refer to the default cache age without building the settings.
     */
    public companion object {
        /**
         * Default age for the progress state cache in milliseconds (4 weeks).
         */
        public val DEFAULT_PROGRESS_STATE_CACHE_AGE: Long = (4.days * 7).inWholeMilliseconds
    }
}
