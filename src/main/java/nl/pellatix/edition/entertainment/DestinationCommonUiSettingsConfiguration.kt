/*
 * Applied to the common destination UI settings builder, its empty invoke leaves every setting as
 * it was.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.destination.common.ui.AmaliaDestinationCommonUiSettings

internal object DestinationCommonUiSettingsConfiguration :
    (AmaliaDestinationCommonUiSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaDestinationCommonUiSettings.Builder) {
    }
}
