/*
 * Declares a suspending fetch whose nullable result is either Success or Failure.
 */
package be.pellatix.advertising.userprofile.base

interface RemoteIdManager {
    suspend fun fetch(): Result?

    sealed class Result {
        object Success : Result()
        // Carries the throwable behind an unsuccessful fetch.
        class Failure(val throwable: Throwable) : Result()
    }
}
