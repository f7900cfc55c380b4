/*
 * Its invoke leaves the tracking settings builder untouched, setting no tracking options.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.tracking.AmaliaTrackingSettings

internal object TrackingSettingsConfiguration : (AmaliaTrackingSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaTrackingSettings.Builder) {}
}
