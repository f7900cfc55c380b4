/*
 * Applied to the games destination data settings builder, its empty invoke leaves every setting
 * unchanged.
 */
package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataSettings

internal object DestinationGamesDataSettingsConfiguration : (AmaliaDestinationGamesDataSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaDestinationGamesDataSettings.Builder) {
    }
}
