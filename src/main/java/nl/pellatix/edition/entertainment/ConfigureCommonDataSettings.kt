package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.common.data.AmaliaCommonDataSettings

/**
 * Function object that receives the data settings builder; its body is empty, so the library
 * defaults stay unchanged.
 */
object ConfigureCommonDataSettings : (AmaliaCommonDataSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaCommonDataSettings.Builder) {
        // Use builder to override default settings
    }
}
