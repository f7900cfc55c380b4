/*
 * Gives callers either a Retrofit response body or a NetworkApiException: transport failures are
 * mapped in handleNetworkingError, and non-2xx replies are thrown outside it.
 */
package nl.pellatix.network

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import nl.pellatix.domain.NetworkApiException
import retrofit2.Response

suspend fun <T: Any, R> T.runRetrofitCall(
  block: suspend (T) -> Response<R>
): R {
  val response = handleNetworkingError {
    block.invoke(this)
  }
  // isSuccessful means codes 200–299, so a 404, for instance, becomes an HTTP exception.
  if (!response.isSuccessful) {
    throw NetworkApiException.NetworkApiHttpException.fromResponse(response)
  }
  @Suppress("UNCHECKED_CAST")
  return response.body() as R
}

suspend fun <T>handleNetworkingError(
  block: suspend () -> T
): T {
  try {
    return block.invoke()
  } catch (error: SocketTimeoutException) {
    throw NetworkApiException.TimeoutException(error)
  } catch (error: UnknownHostException) {
    throw NetworkApiException.TimeoutException(error)
  } catch (error: ConnectException) {
    throw NetworkApiException.TimeoutException(error)
  } catch (error: Exception) {
    throw NetworkApiException.UnknownNetworkApiException(error)
  }
}
