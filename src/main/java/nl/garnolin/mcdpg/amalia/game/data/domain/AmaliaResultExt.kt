/*
 * Helpers that transform AmaliaResult values without unwrapping them. mapSuccess and flatMap act
 * on a success and pass failures through unchanged, while mapFailure acts only on a failure.
 */
package nl.garnolin.mcdpg.amalia.game.data.domain

import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Maps a success; an exception thrown by [transform] turns the result into a failure.
 */
@Suppress("TooGenericExceptionCaught")
internal inline fun <T, R> AmaliaResult<T>.mapSuccess(transform: (T) -> R): AmaliaResult<R> =
    when (this) {
        is AmaliaResult.Success -> try {
            AmaliaResult.Success(transform(value))
        } catch (e: Exception) {
            AmaliaResult.Failure(e)
        }
        is AmaliaResult.Failure -> this
    }

/**
 * Unlike mapSuccess, an exception thrown by transform here propagates to the caller.
 */
internal inline fun <T> AmaliaResult<T>.mapFailure(transform: (Throwable) -> Throwable): AmaliaResult<T> =
    when (this) {
        is AmaliaResult.Success -> this
        is AmaliaResult.Failure -> AmaliaResult.Failure(transform(e))
    }

/**
 * Exceptions from transform propagate as well, and a Failure that transform returns becomes the
 * result.
 */
internal inline fun <T, R> AmaliaResult<T>.flatMap(transform: (T) -> AmaliaResult<R>): AmaliaResult<R> =
    when (this) {
        is AmaliaResult.Success -> transform(value)
        is AmaliaResult.Failure -> this
    }

/**
 * Example: for a two-argument function f, f.curry()(1)(2) equals f(1, 2).
 */
internal fun <A, B, R> ((A, B) -> R).curry(): (A) -> (B) -> R = { a -> { b -> this(a, b) } }
