/*
 * Carries the game data module's settings; the Builder starts isLegacyGameDeviceId at false and
 * passes it through as isLegacyGameDeviceIdEnabled when build is called.
 */
package nl.garnolin.mcdpg.amalia.game.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public data class AmaliaGameDataSettings(
    val isLegacyGameDeviceIdEnabled: Boolean
) : AmaliaModuleSettings {

    @AmaliaModuleDsl
    public class Builder {
        private var isLegacyGameDeviceId: Boolean = false

        public fun build(): AmaliaGameDataSettings {
            return AmaliaGameDataSettings(
                isLegacyGameDeviceIdEnabled = isLegacyGameDeviceId
            )
        }
    }
}
