package nl.pellatix.domain

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.error
import nl.pellatix.domain.base.success

/**
 * Represents the result of a repository-call somewhere in the app. This result is always fetched
 * using suspended functions. Failures are logged through [Tolbaaken] when the result is created in
 * [runInRepositoryScope].
 */
@Deprecated("RepositoryResult is deprecated.")
sealed class RepositoryResult<T> {

    /**
     * The result has been successful. The loaded data is present in this result as [result].
     */
    private class Success<T>(val result: T): RepositoryResult<T>() {
        /**
         * Only Success overrides toString; a Failure prints with the default object
         * representation.
         */
        override fun toString(): String = "Success(result=$result)"
    }

    /**
     * The result has failed. Some exception has happened during data-fetching, data-processing etc.
     * The resulting exception is present in this result as [cause].
     */
    private class Failure<T>(val cause: RepositoryException): RepositoryResult<T>()

    /**
     * Creates a new [RepositoryResult] containing the original success, or the result of [block]
     * applied to the failure, or the original failure should [block] fail.
     */
    fun recover(block: (RepositoryException) -> T) = when (this) {
        is Success -> Success(this.result)
        is Failure -> {
            // Only Exception is caught; any other Throwable from block propagates out of recover.
            try {
                Success(block(this.cause))
            } catch (exception: Exception) {
                // This block fails, so the cause will still be the same.
                Failure(this.cause)
            }
        }
    }

    /**
     * Creates a new [RepositoryResult] containing the result of [transform] or the original
     * failure. This is a wrapper for easy mapping of the contained data.
     */
    fun <R> mapResult(transform: (T) -> R): RepositoryResult<R> {
        return when(this) {
            is Success -> try {
                // An exception from transform turns into a Failure rather than escaping to the
                // caller.
                Success(transform(this.result))
            } catch (exception: Exception) {
                // The new cause comes from the transform's exception, not from any earlier
                // failure.
                Failure(RepositoryException.of(exception))
            }
            is Failure -> Failure(cause)
        }
    }

    /**
     * Post-process a [RepositoryResult]. Useful for side-effects.
     *
     * Failures will be passed through.
     *
     * @return The original processed and unedited repository-call.
     */
    fun postProcess(process: (T) -> Unit): RepositoryResult<T> {
        // process runs only for Success and receives the value itself; this same instance is
        // returned either way.
        if (this is Success) process(this.result)
        return this
    }

    /**
     * Creates a new [RepositoryResult] containing the result of the suspending [transform] or the
     * original failure. This is a wrapper for easy mapping of the contained data.
     */
    suspend fun <R> mapResultSuspend(transform: suspend (T) -> R): RepositoryResult<R> {
        // Unlike mapResult, an exception thrown by transform is not caught here; it propagates to
        // the caller instead of becoming a Failure.
        return when(this) {
            is Success -> Success(transform(this.result))
            is Failure -> Failure(cause)
        }
    }

    /**
     * Executes a [transform] in the [RepositoryResult] scope. Useful when doing two or more calls
     * to different repositories, that require data from each other.
     *
     * Failures will be passed through.
     *
     * @return The mapped repository-call resembling a real-time execution within the repository
     * result scope.
     */
    suspend fun <R> mapInRepositoryScope(transform: suspend (T) -> RepositoryResult<R>) : RepositoryResult<R> {
        // The result of transform is returned as it is, so a Failure from the second repository
        // call replaces this Success.
        return when (this) {
            is Success -> transform(result)
            is Failure -> Failure(cause)
        }
    }

    /**
     * Transforms the the [RepositoryResult] to a value in a generalized interface for Java-like
     * semantics.
     */
    fun <R> transform(transformer: (T?, RepositoryException?) -> R) : R {
        // A Success holding null also passes null as the value, so transformer must check the
        // exception argument to tell the cases apart.
        return when (this) {
            is Success -> transformer(result, null)
            is Failure -> transformer(null, cause)
        }
    }

    /**
     * Handles the result should it be either successful resulting in [onSuccess], or otherwise.
     * This will call on a provided [coco], to be executed, which defaults to the [Dispatchers.Main].
     */
    @Deprecated("handleResult is deprecated.")
    suspend fun handleResult(
        coco: CoroutineContext = Dispatchers.Main,
        onError: (RepositoryException) -> Unit,
        onSuccess: (T) -> Unit,
    ) = withContext(coco) {
        // onSuccess also runs in coco and inside this try, so a RepositoryException it throws
        // itself reaches onError as well.
        try {
            onSuccess(get())
        } catch (exception: RepositoryException) {
            // Exceptions that are not RepositoryException are not caught and leave handleResult.
            onError(exception)
        }
    }

    /**
     * @return The resulting object. There are two possibilities: the data is successfully fetched
     * and processed (null or not), or it will throw an exception. This also means, should you call
     * this function, it WILL need a handler. Unsafe, but it keeps the hierarchy of exceptions
     * natural.
     * @throws RepositoryException. This is NOT a breach of contract.
     */
    fun get(): T {
        // A Failure rethrows its stored cause, so repeated calls throw the same exception
        // instance.
        return when (this) {
            is Success -> result
            is Failure -> throw cause
        }
    }

    /**
     * Will return the result, or `null` if anything bad (i.e. exception should happen). As always
     * with null results you should use this with caution. Could result in NPEs.
     */
    fun getOrNull(): T? {
        // null is returned both for a Failure and for a Success whose value is null.
        return when(this) {
            is Success -> result
            is Failure -> null
        }
    }

    /**
     * Factory methods for creating RepositoryResults in a Java-like fashion.
     */
    companion object {

        /**
         * Creates a successful [RepositoryResult] with the [value] as the contained object.
         */
        fun <T> ofSuccess(value: T): RepositoryResult<T> = Success(value)

        /**
         * Creates a failure [RepositoryResult] with the [value] as the contained object.
         */
        fun <T> ofException(value: Exception) : RepositoryResult<T> =
            Failure(RepositoryException.of(value))


        /**
         * The body of a repository is executed with [coco]. All exceptions thrown are logged and
         * wrapped in a failure.
         *
         * @return A [RepositoryResult] depending on the a success or a failure of calling [block] in
         * the provided coroutine context.
         */
        suspend fun <T : Any> runInRepositoryScope(
            coco: CoroutineContext, block: suspend () -> T
        ) : RepositoryResult<T> {
            // The block runs in coco, and the Success or Failure is built there before control
            // returns to the caller's context.
            return withContext(coco) {
                try {
                    Success(block())
                } catch (exception: Exception) {
                    // Logging is skipped when no logger is set; the Failure is still returned
                    // either way.
                    Tolbaaken.logger?.let { logger ->
                        Tolbaaken.log(
                            logger,
                            null,
                            "Error loading data in repository: ${exception.message}",
                            exception,
                            TolbaakenLogLevel.Error
                        )
                    }
                    // The thrown exception is wrapped through RepositoryException.of, so callers
                    // always see a RepositoryException as the cause.
                    ofException(exception)
                }
            }
        }

        /**
         * This maps Success to success and Failure to error, with the same value or cause, for use
         * with ResultOf.
         */
        fun <T> RepositoryResult<T>.toDomainResult(): ResultOf<T, RepositoryException> {
            return when (this) {
                is Success -> success(result)
                is Failure -> error(cause)
            }
        }

    }

}
