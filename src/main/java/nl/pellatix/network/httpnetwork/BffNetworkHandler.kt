/*
 * Gives BFF repositories a single entry point that turns offline state, HTTP errors and other
 * network failures into ResultOf.Error values. Coroutine cancellation is the one failure that
 * still propagates as an exception.
 */
package nl.pellatix.network.httpnetwork

import kotlin.coroutines.cancellation.CancellationException
import nl.pellatix.common.network.NetworkStateProvider
import nl.pellatix.domain.NetworkApiException
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.network.handleNetworkingError
import retrofit2.HttpException
import retrofit2.Response

/**
 * Base of the repositories that call the BFF: runs a call and hands back its outcome as a
 * [ResultOf] instead of throwing.
 */
abstract class BffNetworkHandler(private val networkStateProvider: NetworkStateProvider) {

    /**
     * Runs [block], or fails at once with a [NetworkApiException.TimeoutException] when the device
     * is offline. An HTTP error status becomes a [NetworkApiException.NetworkApiHttpException],
     * any other failure a [NetworkApiException] as [handleNetworkingError] maps it.
     */
    protected suspend fun <T> safeApiCall(
        block: suspend () -> ResultOf<T, NetworkApiException>,
    ): ResultOf<T, NetworkApiException> {
        // Checked before the block runs, so no request is attempted while offline and the caller
        // sees a timeout error straight away.
        if (!networkStateProvider.isConnected()) {
            return ResultOf.Error(NetworkApiException.TimeoutException(null))
        }
        return try {
            handleNetworkingError { block() }
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation keeps working; turning it into an error
            // result would let a cancelled caller carry on.
            throw exception
        } catch (exception: NetworkApiException.UnknownNetworkApiException) {
            // The unknown-exception wrapper is unpacked by its cause. An HttpException with a
            // response becomes the HTTP exception built from that response; a cause that is
            // already a NetworkApiException is used as it is; anything else keeps the wrapper.
            val cause = exception.cause
            // A cancellation hidden inside the wrapper is rethrown as well, for the same reason as
            // above.
            ResultOf.Error(
                when (cause) {
                    is CancellationException -> throw cause
                    is HttpException -> cause.response()?.buildNetworkApiException() ?: exception
                    is NetworkApiException -> cause
                    else -> exception
                }
            )
        } catch (exception: NetworkApiException) {
            // Must stay after the UnknownNetworkApiException clause, which is a
            // NetworkApiException, or that clause would never be reached.
            ResultOf.Error(exception)
        }
    }

    /**
     * Shared with subclasses so they map an unsuccessful Response they inspect themselves the same
     * way.
     */
    protected fun Response<*>.buildNetworkApiException(): NetworkApiException =
        NetworkApiException.NetworkApiHttpException.fromResponse(this)
}
