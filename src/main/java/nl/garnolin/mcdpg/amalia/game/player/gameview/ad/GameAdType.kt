/*
 * Ad kinds, each paired with a private lowercase string value.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.ad

public enum class GameAdType(private val value: String) {
    Rewarded("reward"), Preroll("preroll")
}
