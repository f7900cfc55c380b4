package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

/**
 * Represents the progress of a game.
 * @property gamePublicationId The identifier of the game
 * @property statusData The data of the game progress (Rank and Value)
 */
public data class GamePublicationProgress(
    public val gamePublicationId: String,
    public val statusData: GameStatusData
)
