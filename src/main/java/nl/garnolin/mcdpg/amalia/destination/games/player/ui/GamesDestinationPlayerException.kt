package nl.garnolin.mcdpg.amalia.destination.games.player.ui

/**
 * Exception related to game destination.
 */
public data class GamesDestinationPlayerException internal constructor(
    private val gameId: String,
    private val variantId: String,
    private val publicationId: String,
    override val cause: Throwable
) : Exception("Error related to: gameId $gameId, variantId $variantId, publicationId $publicationId", cause)
