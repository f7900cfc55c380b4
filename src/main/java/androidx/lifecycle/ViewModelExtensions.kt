package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import nl.pellatix.edition.foundation.coroutines.Coroutines

/**
 * A [CoroutineScope] for views tied to a [ViewModel].
 *
 * This [CoroutineScope] is cancelled when the view model is cleared, which is the end of its [Lifecycle].
 * Any long-running task that should be automatically stopped when their lifecycle ends, can be launched inside this
 * scope.
 */
val ViewModel.scope: CoroutineScope get() {
    // The key must stay stable: a different key would create a second scope that is not found on
    // later reads.
    val key ="androidx.lifecycle.ViewModelExtensions.JOB_KEY"
    // Read and stored under the view model's lock, so concurrent first reads share one scope.
    // SupervisorJob keeps one failed child from cancelling its siblings.
    return synchronized(this) {
        getCloseable<CustomCloseableCoroutineScope>(key)
            ?: CustomCloseableCoroutineScope(SupervisorJob() + Coroutines.MainImmediate).also { addCloseable(key, it) }
    }
}
