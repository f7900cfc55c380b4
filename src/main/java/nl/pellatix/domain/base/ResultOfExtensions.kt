/*
 * Helpers around ResultOf: builders for its two cases, and transforms that change one case and
 * pass the other through untouched.
 */
package nl.pellatix.domain.base

/**
 * Typed with Nothing as its error type, so it fits any ResultOf<R, E>, which map relies on.
 */
fun <R> success(data: R): ResultOf<R, Nothing> = ResultOf.Success(data)

fun <E> error(error: E): ResultOf.Error<E> = ResultOf.Error(error)

/** A [Result] as a [ResultOf]: its value, or the exception it failed with. */
fun <R> Result<R>.toResultOf(): ResultOf<R, Throwable> = fold(
    onSuccess = { success(it) },
    onFailure = { error(it) },
)

/**
 * An error comes back as the same instance, and transform runs only on success.
 */
inline fun <R, E, T> ResultOf<R, E>.map(transform: (R) -> T): ResultOf<T, E> = when (this) {
    is ResultOf.Success -> success(transform(value))
    is ResultOf.Error -> this
}

/**
 * The suspending twin of map; it is not inline, so transform is a suspend lambda.
 */
suspend fun <R, E, T> ResultOf<R, E>.mapSuspend(transform: suspend (R) -> T): ResultOf<T, E> = when (this) {
    is ResultOf.Success -> success(transform(value))
    is ResultOf.Error -> this
}

inline fun <R, E, F> ResultOf<R, E>.mapError(transform: (E) -> F): ResultOf<R, F> = when (this) {
    is ResultOf.Success -> this
    is ResultOf.Error -> error(transform(error))
}

/** The value of a success, or [orElse] of the error. */
inline fun <R, E> ResultOf<R, E>.successOrElse(orElse: (E) -> R): R = when (this) {
    is ResultOf.Success -> value
    is ResultOf.Error -> orElse(error)
}

/**
 * Null for an error and also for a success holding null, so null alone cannot tell them apart.
 */
fun <R, E> ResultOf<R, E>.getSuccessValueOrNull(): R? = (this as? ResultOf.Success)?.value

fun <R, E> ResultOf<R, E>.isError(): Boolean = this is ResultOf.Error
