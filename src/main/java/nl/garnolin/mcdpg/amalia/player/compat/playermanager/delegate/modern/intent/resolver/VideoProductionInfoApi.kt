/*
 * Holds an AmaliaHttpClient, named mcWorldHttpClient, as its only private constructor dependency.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver

import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient

internal class VideoProductionInfoApi(
    private val mcWorldHttpClient: AmaliaHttpClient,
) {
}
