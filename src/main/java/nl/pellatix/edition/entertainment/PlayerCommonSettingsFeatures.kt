/*
 * Turns on the AmaliaConfigurationConfigure3Subtitles feature inside the features block of the
 * common player settings builder.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonSettings

internal object PlayerCommonSettingsFeatures :
    (AmaliaPlayerCommonSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPlayerCommonSettings.Builder) {
        builder.features {
            feature(AmaliaConfigurationConfigure3Subtitles)
        }
    }
}
