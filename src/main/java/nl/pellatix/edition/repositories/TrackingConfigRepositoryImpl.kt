/*
 * Reads each tracking setting from the tracking section of ConfigProvider.
 */
package nl.pellatix.edition.repositories

import nl.pellatix.config.core.data.provider.ConfigProvider

internal class TrackingConfigRepositoryImpl(
    private val configProvider: ConfigProvider
) : TrackingConfigRepository {
    /**
     * These are getters, not stored values, so every read goes back to configProvider.tracking
     * instead of keeping a copy made at construction.
     */
    override val enabled: Boolean
        get() = configProvider.tracking.enabled

    override val initOptionClearCache: Boolean
        get() = configProvider.tracking.initOptionClearCache

    override val initOptionShipped: Boolean
        get() = configProvider.tracking.initOptionShipped
}
