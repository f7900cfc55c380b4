/*
 * Receives the finished client settings rather than a builder and returns without reading them.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.client.api.AmaliaClientSettings

private object AmaliaConfigurationConfigure22 : (AmaliaClientSettings) -> Unit {
    override fun invoke(settings: AmaliaClientSettings) = Unit
}
