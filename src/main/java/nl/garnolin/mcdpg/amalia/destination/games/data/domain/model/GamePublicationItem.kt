package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

/**
 * Representing a game publication item
 * @property publicationId The identifier of the publication
 * @property name The name of the publication
 * @property icon The icon of the publication
 * @property largeIcon The large icon of the publication
 * @property spotlightCompletionText The completion text shown in the spotlight
 * @property playerState The state of the player for the game
 * @property isPremium Is it a premium publication
 */
public data class GamePublicationItem(
    val publicationId: String,
    val name: String,
    val icon: Image,
    val largeIcon: Image,
    val spotlightCompletionText: String,
    val playerState: PlayerState,
    val isPremium: Boolean
) {
    /**
     * Represents a state of the player for the publication.
     */
    public sealed interface PlayerState {

        /**
         * Player state for a publication that keeps no player state.
         */
        public object Stateless : PlayerState

        /**
         * Player states for a publication that tracks progress; the sealed hierarchy lets a `when`
         * over it be exhaustive without an else branch.
         */
        public sealed interface Stateful : PlayerState {

            /**
             * Indicates the player state where the player has started the game.
             */
            public sealed interface Started : Stateful {

                /**
                 * Started state where the game supplies a text describing the progress so far.
                 */
                public data class Progress(
                    val startedText: String
                ) : Started

                /**
                 * Started state with no progress text to show; kept apart from Progress so a blank
                 * string never stands in for missing progress.
                 */
                public object WithoutProgress : Started
            }

            /**
             * Completed state or player state where the player has completed the game
             */
            public sealed interface Completed : Stateful {

                /**
                 * Completed state indicates that the player has played the game and finished it with results
                 * @property completionText The result of the game.
                 */
                public data class Result(
                    val completionText: String
                ) : Completed

                /**
                 * WithoutResult state represent a completed state without any result being made.
                 */
                public object WithoutResult : Completed
            }

            /**
             * Idle state is available when the player has not started the game yet.
             */
            public object Idle : Stateful
        }
    }
}
