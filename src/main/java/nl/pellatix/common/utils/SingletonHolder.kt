package nl.pellatix.common.utils

import nl.pellatix.common.annotation.ReactNativeUsage

/**
 * A thread-safe, lazy-initialized singleton holder.
 *
 * The instance is created on first call to [getInstance].
 * Offers a double check, by checking creation state and instance creation.
 *
 * Use when a singleton needs a runtime argument ([A]) to instantiate.
 */
@ReactNativeUsage
open class SingletonHolder<T : Any, in A>(private val creator: (A) -> T) {

    /**
     * Guards only against creator reentering getInstance on the same thread; it is read and
     * written under the lock.
     */
    private var creating: Boolean = false

    @Volatile
    private var instance: T? = null

    @Suppress("SynchronizeOnNonFinalField", "UNCHECKED_CAST")
    fun getInstance(arg: A): T {
        // Fast path without locking; the @Volatile field makes a published instance visible to
        // other threads.
        val checkInstance = instance
        if (checkInstance != null) {
            return checkInstance
        }

        return synchronized(this) {
            // Rechecked under the lock because another thread may have created the instance
            // between the first check and acquiring it.
            val checkInstanceAgain = instance
            if (checkInstanceAgain != null) {
                checkInstanceAgain
            } else {
                // A creator that calls getInstance again reenters this lock on the same thread and
                // fails here instead of recursing.
                check(!creating) { "Recursion detected in instantiation" }
                creating = true
                try {
                    // The arg from the first successful call wins; later args are ignored once an
                    // instance exists.
                    val created = creator(arg)!!
                    instance = created
                    instance as T
                } finally {
                    // Reset even if creator throws, so a later call can retry creation.
                    creating = false
                }
            }
        }
    }
}
