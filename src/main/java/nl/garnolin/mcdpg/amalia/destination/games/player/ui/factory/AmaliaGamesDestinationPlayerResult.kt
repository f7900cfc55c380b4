/*
 * Outcomes the result contract builds from the player's activity result: success, a gone
 * publication together with its dialog text, or an unknown error.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.factory

/**
 * How a request to play a publication ended.
 */
public sealed interface AmaliaGamesDestinationPlayerResult {
    public object Success : AmaliaGamesDestinationPlayerResult

    public sealed interface Error : AmaliaGamesDestinationPlayerResult {
        /**
         * The publication can no longer be played; the backend says what to tell the player.
         */
        public data class GamePublicationGone(
            val title: String,
            val message: String,
            val cta: String,
        ) : Error

        /**
         * Any result that is not OK and carries no gone title.
         */
        public object Unknown : Error
    }
}
