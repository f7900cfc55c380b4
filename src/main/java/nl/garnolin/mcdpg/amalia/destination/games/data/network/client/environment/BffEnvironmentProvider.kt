/*
 * Reads the base URL and brand from the module's configured environment once, at construction, so
 * later changes to that setting aren't picked up.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment

import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataModule

internal class BffEnvironmentProvider(settings: AmaliaDestinationGamesDataModule) {

    val baseUrl = settings.bffEnvironment.baseUrl
    val brand = settings.bffEnvironment.brand
}
