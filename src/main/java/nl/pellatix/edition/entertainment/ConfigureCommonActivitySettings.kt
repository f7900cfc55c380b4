/*
 * A function object that can be passed as a builder lambda for common activity settings; its empty
 * body keeps every default.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.common.activity.AmaliaCommonActivitySettings

object ConfigureCommonActivitySettings : (AmaliaCommonActivitySettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaCommonActivitySettings.Builder) {
        // Use builder to override default settings
    }
}
