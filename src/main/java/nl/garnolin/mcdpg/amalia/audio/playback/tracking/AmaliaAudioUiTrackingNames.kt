/*
 * Lists the interaction event names that the audio UI tracker sends, each wrapping a fixed
 * identifier string.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

object AmaliaAudioUiTrackingNames {
    val TeaserClicked = AmaliaInteractionTrackingEventName("teaser_click")
    val ShareClicked = AmaliaInteractionTrackingEventName("player_share")
    val ClickToDescription = AmaliaInteractionTrackingEventName("player_podcast_click_to_description")
    val ClickToPlayer = AmaliaInteractionTrackingEventName("player_podcast_click_to_player")
    val ShowDescription = AmaliaInteractionTrackingEventName("player_view_show_description")
}
