@file:JvmName("HttpClientKt")

package be.pellatix.advertising.banner.base.http

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Response

/**
 * Extension method that handles (async) execution of an OkHttp [okhttp3.Call].
 */
suspend fun okhttp3.Call.await(): Response {
    return suspendCancellableCoroutine { cancellableContinuation ->
        enqueue(
            object : okhttp3.Callback {
                override fun onResponse(call: okhttp3.Call, response: Response) {
                    // The response is handed over unclosed, so the caller owns its body.
                    cancellableContinuation.resume(response)
                }

                override fun onFailure(call: okhttp3.Call, e: IOException) {
                    // Don't throw an error in case the execution is canceled
                    if (!cancellableContinuation.isCancelled) {
                        // After cancellation the coroutine has already been resumed with
                        // CancellationException, so resuming it again would fail.
                        cancellableContinuation.resumeWithException(e)
                    }
                }
            }
        )

        // Cancelling the coroutine also cancels the OkHttp call, so the network request does not
        // outlive its caller.
        cancellableContinuation.invokeOnCancellation {
            try {
                cancel()
            } catch (t: Throwable) {
                // Ignore if cancel() throws
            }
        }
    }
}
