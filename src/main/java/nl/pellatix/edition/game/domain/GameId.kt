/*
 * A serializable game identifier: Default always carries a gameId, while every field of Legacy may
 * be null.
 */
package nl.pellatix.edition.game.domain

import kotlinx.serialization.Serializable

@Serializable
sealed class GameId {
    @Serializable
    data class Default(val gameId: String, val publicationId: String? = null) : GameId()

    @Serializable
    data class Legacy(val gameId: String? = null, val genreId: String? = null) : GameId()
}
