/*
 * Configuration hook for the assets settings builder that returns at once without modifying it.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsSettings

private object AmaliaConfigurationConfigure19 : (AmaliaAssetsSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaAssetsSettings.Builder) = Unit
}
