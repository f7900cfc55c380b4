package nl.garnolin.mcdpg.amalia.game.player.gameview.tracking

/**
 * Events passed to the tracking callback. GameHeartbeat is fired by GamePlayerTracker on a fixed
 * 10-second loop; every other event is sent once for each call to its track method.
 */
public enum class AmaliaGamePlayerTrackingEvent {
    /**
     * Sent when the player is prepared for play.
     * This could be at the point a WebView for the game is created, and before any assets have been fetched.
     */
    GamePlayInitiated,

    /**
     * Sent when the game is playable.
     * This could be at the moment the game has been rendered to the WebView, or after a user has engaged in some way
     * in your player implementation (e.g. they tap a 'play' button).
     */
    GameStarted,

    /**
     * Sent at regular intervals while the game is being played.
     * The recommended implementation is to send this every 10 seconds.
     */
    GameHeartbeat,

    /**
     * Sent when the the game player is released from memory.
     */
    GameEnded,

    /**
     * Sent when a share to social media event occurs (e.g. the user taps on the share button of the player).
     */
    GameShare,

    /**
     * Sent when an advertisement starts.
     */
    GameAdStarted,

    /**
     * Sent when an ongoing advertisement is replaced or finishes playing
     */
    GameAdEnded,
}
