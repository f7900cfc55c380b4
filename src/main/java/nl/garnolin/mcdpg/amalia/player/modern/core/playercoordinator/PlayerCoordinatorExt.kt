/*
 * Bulk extensions that pause or dispose each player the coordinator lists.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.playercoordinator

public fun PlayerCoordinator<*, *>.pauseAll() {
    all.forEach { it.pause() }
}

public fun PlayerCoordinator<*, *>.disposeAll() {
    all.forEach { it.dispose() }
}
