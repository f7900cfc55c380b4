/*
 * Names the places a tracking event can come from, each paired with a string value.
 */
package nl.garnolin.mcdpg.amalia.tracking.data

enum class AmaliaTrackingEventOrigin(val value: String) {
    Undefined("Undefined"),
    AudioPlayer("AudioPlayer"),
    VideoPlayer("VideoPlayer"),
    VideoOverlay("VideoOverlay"),
    GamesDestinationPlayer("GamesDestinationPlayer"),
    PushNotification("PushNotification"),
    CarPlay("CarPlay"),
    /**
     * The only entry whose value differs from its constant name, so reading name or value gives
     * different strings.
     */
    PodcastDestination("podcast_destination"),
    VideoDestination("VideoDestination"),
    GamesDestination("GamesDestination"),
    GameOverlay("GameOverlay")
}
