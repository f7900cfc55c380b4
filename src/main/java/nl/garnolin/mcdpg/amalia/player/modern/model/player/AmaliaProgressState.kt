/*
 * Lets a state expose its current progress as one AmaliaProgress case.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.player

interface AmaliaProgressState {
    val progress: AmaliaProgress
}
