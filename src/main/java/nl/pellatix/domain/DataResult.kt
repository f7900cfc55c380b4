/*
 * Sealed result holding either a value or a Throwable cause, both private; the empty companion
 * gives extensions a receiver.
 */
package nl.pellatix.domain

@Deprecated("Will be removed. The domain does not care about data. It cares about domain")
sealed class DataResult<out T> {
    class Success<out T>(private val value: T) : DataResult<T>()
    class Failure<out T>(private val cause: Throwable) : DataResult<T>()

    companion object
}
