/*
 * Read helpers over progress. Each checks for the type that carries the value, either a progress
 * state or a Finite progress, and returns null, Unknown or 0 when it is absent, so callers need no
 * casts.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.ext

import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState

/**
 * The progress of a playback state that carries one, else null.
 */
fun AmaliaPlayerPlaybackState.getProgressOrNull(): AmaliaProgress? = (this as? AmaliaProgressState)?.progress

/**
 * Shortcut for a whole player state; it reads that state's playback state.
 */
fun AmaliaPlayerState<*>.getProgressOrNull(): AmaliaProgress? = playbackState.getProgressOrNull()

fun AmaliaPlayerPlaybackState.getProgressOrUnknown(): AmaliaProgress = getProgressOrNull() ?: AmaliaProgress.Unknown

/**
 * JvmName keeps this top-level function apart from the extension of the same name, which would
 * otherwise have the same JVM signature.
 */
@JvmName("progressOrUnknownOf")
fun getProgressOrUnknown(playbackState: AmaliaPlayerPlaybackState): AmaliaProgress = playbackState.getProgressOrUnknown()

/**
 * Any progress that is not Finite gives null.
 */
fun AmaliaProgress.getPositionOrNull(): Long? = (this as? AmaliaProgress.Finite)?.position

fun AmaliaProgress.getDurationOrNull(): Long? = (this as? AmaliaProgress.Finite)?.duration

fun AmaliaProgress.getBufferedFractionOrNull(): Float? = (this as? AmaliaProgress.Finite)?.bufferedFraction

/**
 * Position as a percentage of the duration (30 s of 120 s gives 25); 0 when it is not finite or
 * the duration is unknown.
 */
fun getFraction(progress: AmaliaProgress): Float {
    val finite = progress as? AmaliaProgress.Finite ?: return 0f
    // Prevents division by zero or by a negative duration.
    if (finite.duration <= 0L) return 0f
    // Clamped to 0..100, so 150 s of 120 s gives 100 and a negative position gives 0.
    return (finite.position.toFloat() / finite.duration * 100f).coerceIn(0f, 100f)
}
