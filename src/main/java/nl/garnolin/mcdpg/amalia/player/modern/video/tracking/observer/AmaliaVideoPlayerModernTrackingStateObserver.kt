/*
 * Declares an internal state observer with an empty constructor, whose nested public Factory keeps
 * the tracking reducer pool privately.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.tracking.observer

import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.AmaliaVideoPlayerModernPlayerTrackingReducerPool

internal class AmaliaVideoPlayerModernTrackingStateObserver(
) {


    public class Factory(
        private val trackingReducerPool: AmaliaVideoPlayerModernPlayerTrackingReducerPool,
    ) {

    }
}
