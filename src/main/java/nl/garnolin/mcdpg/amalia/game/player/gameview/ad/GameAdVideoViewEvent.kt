/*
 * Video view states. GameAd forwards each one as the GameAdEvent of the same name.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.ad

public enum class GameAdVideoViewEvent { Ready, Completed, Error, Loading }
