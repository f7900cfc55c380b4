/*
 * Holds shared tab timing: a 250 ms delay for the indicator slide-in.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common.tabs

import kotlin.time.Duration.Companion.milliseconds

internal object Constants {
    val tabIndicatorSlideInDelay = 250.milliseconds
}
