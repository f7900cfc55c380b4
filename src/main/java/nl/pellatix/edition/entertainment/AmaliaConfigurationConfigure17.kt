/*
 * Configuration hook for the media data settings builder that leaves every builder value as it
 * was.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataSettings

private object AmaliaConfigurationConfigure17 : (AmaliaMediaDataSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaMediaDataSettings.Builder) = Unit
}
