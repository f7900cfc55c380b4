/*
 * Applied to the client settings object, its empty invoke changes nothing.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.client.api.AmaliaClientSettings

internal object ClientSettingsConfiguration : (AmaliaClientSettings) -> Unit {
    override fun invoke(builder: AmaliaClientSettings) {}
}
