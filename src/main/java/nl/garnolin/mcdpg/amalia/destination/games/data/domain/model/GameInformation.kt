/*
 * Title, introduction text and icon image that describe a game.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

data class GameInformation(
    val title: String,
    val introduction: String,
    private val icon: Image
)
