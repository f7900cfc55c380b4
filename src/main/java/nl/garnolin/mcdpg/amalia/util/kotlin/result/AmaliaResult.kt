/*
 * Either a Success holding a value or a Failure holding a Throwable.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin.result

public sealed interface AmaliaResult<out T> {
    public data class Success<T>(val value: T) : AmaliaResult<T>
    public data class Failure(val e: Throwable) : AmaliaResult<Nothing>
}
