/*
 * Holds the injected video tracking reducer factory and a map keyed by string, with values typed
 * as Any, that starts empty.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.tracking

import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.player.AmaliaVideoPlayerModernPlayerTrackingReducer

internal class AmaliaVideoPlayerModernPlayerTrackingReducerPool(
    private val videoTrackingReducerFactory: AmaliaVideoPlayerModernPlayerTrackingReducer.Factory
) {
    private val videoTrackingReducers = mutableMapOf<String, Any>()
}
