/*
 * Two player tracking values from external stores, each possibly absent.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

data class AmaliaExternalTrackingProperties(
    val playerPlaybackMode: String?,
    val articleId: String?
)
