/*
 * Declares an internal player tracking reducer with an empty constructor and a nested public
 * Factory holding five collaborators: a tracking dispatcher, a scene provider, a tracking key
 * factory, a session id provider and a factory for delayed loopable tasks.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.tracking.player

import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider
import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask

internal class AmaliaVideoPlayerModernPlayerTrackingReducer(
) {

    /**
     * Each dependency is a private constructor property, and the factory declares no members that
     * read them.
     */
    public class Factory(
        private val dispatcher: MCDPGTrackingDispatcher,
        private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
        private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
        private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider,
        private val amaliaDelayedLoopableTaskFactory: AmaliaDelayedLoopableTask.Factory
    ) {

    }

}
