package androidx.lifecycle

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// A CoroutineScope that cancels its context when it is closed.
internal class CustomCloseableCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context
    override fun close() {
        // Cancelling the context cancels its Job and so every coroutine launched in this scope;
        // close is invoked when the owning ViewModel is cleared.
        coroutineContext.cancel()
    }
}
