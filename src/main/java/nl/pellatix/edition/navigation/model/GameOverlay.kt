/*
 * Parcelable targets for a game overlay: a game within a publication, game details, or a legacy
 * genre or game identified only by id.
 */
package nl.pellatix.edition.navigation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class GameOverlay : Parcelable {
    @Parcelize
    data class GamePublication(val gameId: String, val publicationId: String) : GameOverlay()

    @Parcelize
    data class GameDetails(val gameId: String) : GameOverlay()

    @Parcelize
    data class LegacyGenre(val id: String) : GameOverlay()

    @Parcelize
    data class LegacyGame(val id: String) : GameOverlay()
}
