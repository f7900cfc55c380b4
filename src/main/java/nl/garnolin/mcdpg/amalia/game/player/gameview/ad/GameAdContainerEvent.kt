/*
 * Results that an ad container reports: completion, error, or first readiness.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.ad

public enum class GameAdContainerEvent { Completed, Error, FirstTimeReady }
