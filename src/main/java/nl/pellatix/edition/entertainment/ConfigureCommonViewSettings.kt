package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.common.view.AmaliaCommonViewSettings

/**
 * Function object given the view settings builder; with an empty body every default view setting
 * stays as it is.
 */
object ConfigureCommonViewSettings : (AmaliaCommonViewSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaCommonViewSettings.Builder) {
        // Use builder to override default settings
    }
}
