/*
 * A function object that can be passed as a builder lambda for legacy state settings; its empty
 * body keeps every default.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.player.legacy.state.AmaliaPlayerLegacyStateSettings

object ConfigureLegacyStateSettings : (AmaliaPlayerLegacyStateSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPlayerLegacyStateSettings.Builder) {
        // Use builder to override default settings
    }
}
