/*
 * Fixed interaction event names for the miniplayer's close and open-fullscreen actions, used by
 * the interaction tracker.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

internal object PodcastMiniplayerTrackingNames {
    val Close = AmaliaInteractionTrackingEventName("player_mini_close")
    val OpenFullscreen = AmaliaInteractionTrackingEventName("player_mini_open_fullscreen")
}
