/*
 * A function object that can be passed as a builder lambda for legacy media source settings; its
 * empty body keeps every default.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceSettings

object ConfigureLegacyMediasourceSettings : (AmaliaPlayerLegacyMediasourceSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPlayerLegacyMediasourceSettings.Builder) {
        // Use builder to override default settings
    }
}
