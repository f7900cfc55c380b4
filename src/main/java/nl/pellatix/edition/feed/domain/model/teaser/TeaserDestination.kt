/*
 * Serializable sealed set of click targets. Each one is written with its type discriminator and
 * read back into the same subtype.
 */
package nl.pellatix.edition.feed.domain.model.teaser

import kotlinx.serialization.Serializable
import nl.pellatix.edition.game.domain.GameId

/**
 * Where a teaser leads when it is clicked.
 */
@Serializable
sealed class TeaserDestination {
    @Serializable
    data class Article(val shortId: String) : TeaserDestination()

    /**
     * A dossier (story stream); its external URL ends in "-storystream".
     */
    @Serializable
    data class Dossier(val externalUrl: String) : TeaserDestination()

    @Serializable
    data class Url(val externalUrl: String) : TeaserDestination()

    @Serializable
    data class Game(val gameId: GameId) : TeaserDestination()

    /**
     * Carries no data; as a data object it gets equality and a readable toString.
     */
    @Serializable
    data object Unknown : TeaserDestination()
}
