package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

/**
 * Represents the result of a finished game.
 * @property gamePublicationId The identifier of the game
 * @property statusData The data resulting from the game (Rank and Value)
 */
public data class GamePublicationResult(
    public val gamePublicationId: String,
    public val statusData: GameStatusData
)
