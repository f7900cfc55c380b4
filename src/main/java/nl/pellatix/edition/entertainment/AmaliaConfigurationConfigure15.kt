/*
 * Configuration hook for the content auth settings builder; it returns immediately with the
 * builder untouched.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.auth.content.AmaliaAuthContentSettings

private object AmaliaConfigurationConfigure15 : (AmaliaAuthContentSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaAuthContentSettings.Builder) = Unit
}
