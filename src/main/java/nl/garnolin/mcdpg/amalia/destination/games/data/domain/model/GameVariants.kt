package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

/**
 * Represents the variants
 * @property items The items for the variants
 * @property selectedVariantIndex The index of the selected variant.
 */
public data class GameVariants(
    val selectedVariantIndex: Int,
    val items: List<GameVariant>
)
