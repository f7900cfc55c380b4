/*
 * Lists the player tracking events, each paired with the string used as its event name. Ad events
 * use the player_ad_ prefix instead of the constant's own name.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

enum class AmaliaPlayerTrackingEventName(val eventName: String) {
    PlayerLoaded("player_loaded"),
    PlayerStarted("player_started"),
    PlayerPlay("player_play"),
    PlayerPause("player_pause"),
    PlayerResume("player_resume"),
    PlayerEnded("player_ended"),
    PlayerSeeked("player_seeked"),
    PlayerHeartbeat("player_heartbeat"),
    PlayerMute("player_mute"),
    PlayerUnmute("player_unmute"),
    PlayerError("player_error"),
    PlayerBrandedContent15Secs("player_branded_content_15"),
    PlayerStop("player_stop"),
    AdStarted("player_ad_started"),
    AdEnded("player_ad_ended")
}
