package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

/**
 * Represents a variant of the game
 * @property variantId The identifier of the variant
 * @property name The name of the variant
 * @property publications The publications for the game
 */
public data class GameVariant(
    val variantId: String,
    val name: String,
    val publications: List<GamePublicationItem>,
)
