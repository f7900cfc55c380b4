/*
 * Events GameAd sends its caller, including the extra FirstTimeReady.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.ad

public enum class GameAdEvent { FirstTimeReady, Ready, Completed, Error, Loading }
