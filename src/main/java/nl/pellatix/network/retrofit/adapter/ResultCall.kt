/*
 * Wraps a Retrofit Call so each completed request reaches the caller as a Kotlin Result, with
 * failures held inside it rather than thrown or left as HTTP errors. enqueue and execute both
 * route the raw Response through checkResponseForResult. In enqueue, transport failures are mapped
 * to NetworkApiException subtypes, and the outer callback only ever receives onResponse with a
 * successful Response. State, cancelling, the request and the timeout come from the delegate.
 */
package nl.pellatix.network.retrofit.adapter

import nl.pellatix.domain.NetworkApiException
import nl.pellatix.domain.NetworkApiException.NetworkApiHttpException.Companion.fromResponse
import nl.pellatix.domain.NetworkApiException.NoResponseException
import nl.pellatix.domain.NetworkApiException.TimeoutException
import nl.pellatix.domain.NetworkApiException.UnknownNetworkApiException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class ResultCall<R>(private val delegate: Call<R>) : Call<Result<R>> {

    override fun enqueue(callback: Callback<Result<R>>) = delegate.enqueue(object : Callback<R> {
        override fun onResponse(call: Call<R>, response: Response<R>) {
            val result: Result<R> = checkResponseForResult(response)

            callback.onResponse(this@ResultCall, Response.success(result))
        }

        override fun onFailure(call: Call<R>, throwable: Throwable) {
            // Socket timeouts and unresolved hosts both map to TimeoutException, and every other
            // throwable is wrapped in UnknownNetworkApiException.
            val e = when (throwable) {
                is SocketTimeoutException -> TimeoutException(throwable)
                is UnknownHostException -> TimeoutException(throwable)
                else -> UnknownNetworkApiException(throwable)
            }

            callback.onResponse(this@ResultCall, Response.success(Result.failure(e)))
        }
    })

    /**
     * A 2xx response with a body becomes Result.success, and a 2xx with a null body becomes a
     * failure holding NoResponseException. Non-2xx statuses are converted by fromResponse, and a
     * NetworkApiException thrown while doing so is also returned as a failure.
     */
    private fun checkResponseForResult(response: Response<R>): Result<R> = try {
        if (response.isSuccessful) {
            response.body()?.let { Result.success(it) }
                    ?: Result.failure(NoResponseException)
        } else {
            Result.failure(fromResponse(response))
        }
    } catch (e: NetworkApiException) {
        Result.failure(e)
    }

    /**
     * Wraps a clone of the delegate, so the copy has its own executed and cancelled state.
     */
    override fun clone(): Call<Result<R>> = ResultCall(delegate.clone())

    override fun execute(): Response<Result<R>> {
        val response = delegate.execute()
        val result = checkResponseForResult(response)
        return Response.success(result)
    }

    override fun isExecuted() = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled() = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

}
