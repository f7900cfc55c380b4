/*
 * Takes the overlay settings object itself, not a builder, and does nothing with it.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.overlay.AmaliaOverlaySettings

private object AmaliaConfigurationConfigure16 : (AmaliaOverlaySettings) -> Unit {
    override fun invoke(builder: AmaliaOverlaySettings) = Unit
}
