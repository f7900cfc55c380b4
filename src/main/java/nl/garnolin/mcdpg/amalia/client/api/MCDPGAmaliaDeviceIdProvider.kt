/*
 * Wraps a device-ID provider obtained through Koin; the companion resolves the single defined in
 * clientApiModules lazily, so Amalia's Koin context must hold that module before instance is first
 * read.
 */
package nl.garnolin.mcdpg.amalia.client.api

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

/**
 * Holds the [AmaliaDeviceIdProvider] resolved from Amalia's Koin container.
 *
 * @see [AmaliaDeviceIdProvider]
 */
public class MCDPGAmaliaDeviceIdProvider(
    private val deviceIdProvider: AmaliaDeviceIdProvider
) {
    public companion object {
        private val instance: MCDPGAmaliaDeviceIdProvider by lazy {
            AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()
        }
    }
}
