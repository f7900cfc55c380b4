/*
 * Converts a teaser's game identifier DTO into the domain GameId by mapping each DTO subtype to
 * its matching variant, passing its fields through unchanged.
 */
package nl.pellatix.edition.game.data

import nl.pellatix.edition.game.domain.GameId
import nl.pellatix.edition.teasers.teasers.elements.GameIdentifierDto

fun GameIdentifierDto.toModel(): GameId =
    when (this) {
        is GameIdentifierDto.GameIdentifier -> GameId.Default(gameId, publicationId)
        is GameIdentifierDto.LegacyGameIdentifier -> GameId.Legacy(gameId, genreId)
    }
