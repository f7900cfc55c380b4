/*
 * Details of one game: its urn, information, variants and whether push notifications are
 * supported.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

data class GameDetails(
    private val gameId: String,
    val gameUrn: String,
    val info: GameInformation,
    val variants: GameVariants,
    val isPushNotificationSupported: Boolean
)
