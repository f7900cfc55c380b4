/*
 * Applied to the video data settings builder, its empty invoke changes no setting.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.video.data.AmaliaVideoDataSettings

internal object VideoDataSettingsConfiguration : (AmaliaVideoDataSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaVideoDataSettings.Builder) {
    }
}
