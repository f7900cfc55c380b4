/*
 * Configuration hook for the modern model settings builder that returns at once, leaving the
 * builder exactly as passed.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.player.modern.model.AmaliaPlayerModernModelSettings

private object AmaliaConfigurationConfigure11 : (AmaliaPlayerModernModelSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPlayerModernModelSettings.Builder) = Unit
}
