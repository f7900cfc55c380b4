/*
 * A function object that can be passed as a builder lambda for modern core settings; its empty
 * body keeps every default.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreSettings

object ConfigureModernCoreSettings : (AmaliaPlayerModernCoreSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPlayerModernCoreSettings.Builder) {
        // Use builder to override default settings
    }
}
