/*
 * Configuration hook for the modern tracking settings builder; invoking it changes nothing on the
 * builder and returns Unit.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingSettings

private object AmaliaConfigurationConfigure12 : (AmaliaPlayerModernTrackingSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPlayerModernTrackingSettings.Builder) = Unit
}
