/*
 * Wraps a Retrofit Call so each completed request reaches the caller as a DataResult instead of an
 * HTTP error or a thrown failure. Both enqueue and execute pass the raw Response through
 * checkResponseForResult. enqueue also maps transport failures to NetworkApiException subtypes, so
 * the outer callback only ever gets onResponse carrying a successful Response. Execution state,
 * cancelling, the request and the timeout are all read from the delegate.
 */
package nl.pellatix.network.retrofit.adapter

import nl.pellatix.domain.DataResult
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

internal class DataResultCall<R>(private val delegate: Call<R>) : Call<DataResult<R>> {

    override fun enqueue(callback: Callback<DataResult<R>>) = delegate.enqueue(object : Callback<R> {
        override fun onResponse(call: Call<R>, response: Response<R>) {
            val result: DataResult<R> = checkResponseForResult(response)

            callback.onResponse(this@DataResultCall, Response.success(result))
        }

        override fun onFailure(call: Call<R>, throwable: Throwable) {
            // Socket timeouts and unresolved hosts both become TimeoutException, and any other
            // throwable is wrapped in UnknownNetworkApiException.
            val e = when (throwable) {
                is SocketTimeoutException -> TimeoutException(throwable)
                is UnknownHostException -> TimeoutException(throwable)
                else -> UnknownNetworkApiException(throwable)
            }

            callback.onResponse(this@DataResultCall, Response.success(DataResult.Failure<R>(e)))
        }
    })

    /**
     * A 2xx response with a body gives Success, and a 2xx with a null body (for example a 204)
     * gives Failure(NoResponseException). Any other status is turned into an exception by
     * fromResponse, and a NetworkApiException thrown along the way also ends as a Failure.
     */
    private fun checkResponseForResult(response: Response<R>): DataResult<R> = try {
        if (response.isSuccessful) {
            response.body()?.let { DataResult.Success(it) }
                    ?: DataResult.Failure(NoResponseException)
        } else {
            DataResult.Failure(fromResponse(response))
        }
    } catch (e: NetworkApiException) {
        DataResult.Failure(e)
    }

    /**
     * Wraps a clone of the delegate, so the copy has its own executed and cancelled state.
     */
    override fun clone(): Call<DataResult<R>> = DataResultCall(delegate.clone())

    override fun execute(): Response<DataResult<R>> {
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
