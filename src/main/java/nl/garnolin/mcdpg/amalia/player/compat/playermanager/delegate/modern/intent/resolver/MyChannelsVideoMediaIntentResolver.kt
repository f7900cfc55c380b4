/*
 * Bundles a VideoProductionInfoApi with an AmaliaNetworkExceptionMapper, both kept as private
 * constructor properties.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver

import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper

internal class MyChannelsVideoMediaIntentResolver(
    private val api: VideoProductionInfoApi,
    private val exceptionMapper: AmaliaNetworkExceptionMapper,
) {
}
