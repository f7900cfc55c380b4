/*
 * Extensions that move a player back or forward by a millisecond offset and seek there, clamped to
 * the media bounds; both abort, logging only, unless playback progress is finite.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.ext

import kotlin.time.Duration.Companion.seconds
import nl.garnolin.mcdpg.amalia.player.modern.core.player.AmaliaPlayer
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrUnknown
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

public fun AmaliaPlayer<*, *, *>.skipBackwards(millis: Long) {
    val progress = getProgressForSkip() ?: return
    val playPosition = progress.position - millis
    // Clamped so a skip past the start seeks to 0.
    seek(playPosition.coerceAtLeast(0))
}

public fun AmaliaPlayer<*, *, *>.skipForwards(millis: Long) {
    val progress = getProgressForSkip() ?: return
    // Stops one second short of the end: duration 60000, position 58000, skip 5000 seeks to 59000.
    val maxPosition = progress.duration - 1.seconds.inWholeMilliseconds
    val playPosition = progress.position + millis
    seek(playPosition.coerceAtMost(maxPosition))
}

private fun AmaliaPlayer<*, *, *>.getProgressForSkip(): AmaliaProgress.Finite? {
    val progress = getProgressOrUnknown(state.playbackState)
    if (progress !is AmaliaProgress.Finite) {
        log("Aborting skip - progress is not finite")
        return null
    }
    return progress
}
