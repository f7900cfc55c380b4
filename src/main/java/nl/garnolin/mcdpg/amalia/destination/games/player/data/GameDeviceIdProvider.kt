package nl.garnolin.mcdpg.amalia.destination.games.player.data

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider

/**
 * Provides the device id for games, resolved once on first access.
 */
internal class GameDeviceIdProvider(
    private val deviceIdProvider: AmaliaDeviceIdProvider,
) {

    /**
     * The underlying provider is read once, on first access, and every game after that reuses the
     * same value for the lifetime of this instance.
     */
    val deviceId: String by lazy {
        deviceIdProvider.deviceId
    }
}
