/*
 * Declares an internal resolver tracking reducer with an empty constructor and a nested public
 * Factory holding a dispatcher, scene provider, key factory and session id provider.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.tracking.resolver

import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider

internal class AmaliaVideoPlayerModernResolverTrackingReducer(
) {


    /**
     * Unlike the player reducer's factory, this one takes no delayed loopable task factory.
     */
    public class Factory(
        private val dispatcher: MCDPGTrackingDispatcher,
        private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
        private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
        private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider
    ) {



    }
}
