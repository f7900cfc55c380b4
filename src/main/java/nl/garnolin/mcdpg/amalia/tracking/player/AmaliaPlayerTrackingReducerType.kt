/*
 * Lists the two player kinds that tracking tells apart, video and audio.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

/**
 * Which player a tracking reducer reports for; it selects the type-specific default parameters.
 */
enum class AmaliaPlayerTrackingReducerType {
    VideoTracking,
    AudioTracking,
}
