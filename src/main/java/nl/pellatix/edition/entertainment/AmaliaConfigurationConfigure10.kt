/*
 * Configuration hook for the modern video settings builder that returns at once and leaves the
 * builder unchanged.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.player.modern.video.AmaliaPlayerModernVideoSettings

private object AmaliaConfigurationConfigure10 : (AmaliaPlayerModernVideoSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPlayerModernVideoSettings.Builder) = Unit
}
