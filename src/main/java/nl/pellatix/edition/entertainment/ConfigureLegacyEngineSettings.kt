/*
 * A function object that can be passed as a builder lambda for legacy engine settings; its empty
 * body keeps every default.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.player.legacy.engine.AmaliaPlayerLegacyEngineSettings

object ConfigureLegacyEngineSettings : (AmaliaPlayerLegacyEngineSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPlayerLegacyEngineSettings.Builder) {
        // Use builder to override default settings
    }
}
