/*
 * Holds one teaser entry of a list as a serializable value, with nullable link, text, image,
 * publish time and game reference fields.
 */
package nl.pellatix.edition.list.teaser.domain

import kotlinx.serialization.Serializable
import nl.pellatix.edition.game.domain.GameId

/**
 * Only paidContent, gameId and excludeFromReadState have defaults, so under default Json settings
 * only they may be missing from decoded input.
 */
@Serializable
data class ListTeaserItem(
    val shortId: String?,
    val externalUrl: String?,
    val title: String?,
    val label: String?,
    val subLabel: String?,
    val paidContent: Boolean = false,
    val image: ListTeaserImage?,
    val publishedAt: String?,
    val gameId: GameId? = null,
    val excludeFromReadState: Boolean = false,
)
