/*
 * Lists the destination-player event kinds, each tied to a snake_case eventName string; the
 * entries match AmaliaLegacyGameTrackingEventName one for one.
 */
package nl.garnolin.mcdpg.amalia.tracking.game.destination

public enum class AmaliaGameDestinationPlayerTrackingEventName(public val eventName: String) {
    GamePlay("game_play"),
    GameStarted("game_started"),
    GameHeartbeat("game_heartbeat"),
    GameStop("game_stop"),
    GameEnded("game_ended"),
    GameShare("game_share"),
    GameAdStarted("game_ad_started"),
    GameAdEnded("game_ad_ended")
}
