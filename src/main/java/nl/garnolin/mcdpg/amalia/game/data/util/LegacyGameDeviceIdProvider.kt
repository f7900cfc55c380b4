/*
 * Picks the device id for game requests. When the legacy setting is on, it uses the Android secure
 * id; otherwise, or if that id is null, it uses AmaliaDeviceIdProvider.
 */
package nl.garnolin.mcdpg.amalia.game.data.util

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.game.data.AmaliaGameDataSettings
import nl.garnolin.mcdpg.amalia.util.platform.device.AmaliaAndroidDeviceSecureIdProvider

class LegacyGameDeviceIdProvider(
    private val settings: AmaliaGameDataSettings,
    private val androidDeviceSecureIdProvider: AmaliaAndroidDeviceSecureIdProvider,
    private val deviceIdProvider: AmaliaDeviceIdProvider
) {

    private val legacyDeviceId: String?
        get() = when {
            settings.isLegacyGameDeviceIdEnabled -> androidDeviceSecureIdProvider.secureId
            else -> null
        }

    /**
     * This is computed once, on first access. Later changes to the legacy setting do not change
     * the id already handed out.
     */
    val deviceId: String by lazy {
        legacyDeviceId ?: deviceIdProvider.deviceId
    }
}
