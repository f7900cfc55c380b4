/*
 * Turns a Retrofit call of R into a call of RepositoryResult<R>, so service methods get results
 * instead of exceptions. Both enqueue and execute pass the delegate's response through
 * toRepositoryResult and wrap it in Response.success, so the outer response is always a success.
 * Cancellation, request, timeout and execution state are forwarded to the delegate or read from
 * it.
 */
package nl.pellatix.network.retrofit

import nl.pellatix.domain.NetworkApiException
import nl.pellatix.domain.RepositoryResult
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Wraps a Retrofit call so that responses and failures are delivered as a [RepositoryResult]
 * instead of being thrown. Failures are mapped to a [NetworkApiException].
 */
internal class RepositoryCall<R>(
    private val delegate: Call<R>,
) : Call<RepositoryResult<R>> {

    /**
     * A non-2xx response becomes an exception result: a 404, for example, is passed whole to
     * NetworkApiHttpException.fromResponse. A 2xx response with a non-null parsed body becomes
     * ofSuccess(body).
     */
    private fun Response<R>.toRepositoryResult(): RepositoryResult<R> {
        return if (!isSuccessful) {
            RepositoryResult.ofException(
                NetworkApiException.NetworkApiHttpException.fromResponse(
                    this
                )
            )
        } else {
            // A successful response must carry a body; a null body (for example a 204) is delivered
            // as an unknown exception result.
            val body = body() ?: return RepositoryResult.ofException(
                NetworkApiException.UnknownNetworkApiException(
                    IllegalStateException("Response body is null")
                )
            )
            RepositoryResult.ofSuccess(body)
        }
    }

    /**
     * Failures are delivered as a successful response holding the mapped exception.
     */
    override fun enqueue(callback: Callback<RepositoryResult<R>>) {
        return delegate.enqueue(object : Callback<R> {
                override fun onResponse(call: Call<R>, response: Response<R>) {
                    // Reports with this@RepositoryCall, not the delegate's call, so the callback
                    // gets back the same Call object it was enqueued on.
                    callback.onResponse(
                        this@RepositoryCall,
                        Response.success(response.toRepositoryResult())
                    )
                }

                override fun onFailure(call: Call<R>, throwable: Throwable) {
                    // Timeouts and unknown hosts both become TimeoutException, and any other
                    // throwable is wrapped as UnknownNetworkApiException.
                    val networkApiException: NetworkApiException = when(throwable) {
                        is SocketTimeoutException -> NetworkApiException.TimeoutException(throwable)
                        is UnknownHostException -> NetworkApiException.TimeoutException(throwable)
                        else -> NetworkApiException.UnknownNetworkApiException(throwable)
                    }
                    callback.onResponse(
                        this@RepositoryCall, Response.success(
                            RepositoryResult.ofException(
                                networkApiException
                            )
                        )
                    )
                }
            })
    }

    /**
     * Clones the delegate and wraps the copy, so a retried call is adapted the same way and can
     * run again.
     */
    override fun clone(): Call<RepositoryResult<R>> = RepositoryCall(delegate.clone())
    /**
     * Only the returned response is converted here; an exception thrown by the delegate's execute
     * reaches the caller unmapped.
     */
    override fun execute(): Response<RepositoryResult<R>> {
        val response: Response<R> = delegate.execute()
        return Response.success(response.toRepositoryResult())
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    /**
     * Cancelling the wrapper cancels the underlying request, and the state queries below read the
     * delegate directly.
     */
    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
