/*
 * Lists legacy game event kinds with their snake_case eventName strings, the same eight values as
 * the destination-player enum.
 */
package nl.garnolin.mcdpg.amalia.tracking.game.legacy

public enum class AmaliaLegacyGameTrackingEventName(public val eventName: String) {
    GamePlay("game_play"),
    GameStarted("game_started"),
    GameHeartbeat("game_heartbeat"),
    GameStop("game_stop"),
    GameEnded("game_ended"),
    GameShare("game_share"),
    GameAdStarted("game_ad_started"),
    GameAdEnded("game_ad_ended")
}
