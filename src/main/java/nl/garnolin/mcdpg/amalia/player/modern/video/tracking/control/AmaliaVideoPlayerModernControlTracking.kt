/*
 * Declares an internal class that keeps the tracking reducer pool passed in as a private
 * constructor property.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.tracking.control

import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.AmaliaVideoPlayerModernPlayerTrackingReducerPool

internal class AmaliaVideoPlayerModernControlTracking(
    private val trackingReducerPool: AmaliaVideoPlayerModernPlayerTrackingReducerPool
)
