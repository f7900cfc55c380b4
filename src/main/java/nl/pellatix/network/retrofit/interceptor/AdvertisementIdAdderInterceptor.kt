/*
 * Adds the id from AdvertisementIdProvider to every outgoing request as an x-device-vendor-id
 * header, sending the request unchanged when the provider returns null. The provider is queried
 * again on each intercepted request.
 */
package nl.pellatix.network.retrofit.interceptor

import nl.pellatix.network.AdvertisementIdProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import javax.inject.Inject

class AdvertisementIdAdderInterceptor @Inject constructor(
    private val advertisementIdProvider: AdvertisementIdProvider
) : Interceptor {

    private fun getDeviceVendorId() = advertisementIdProvider.id

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        getDeviceVendorId()?.let {
            requestBuilder.addHeader("x-device-vendor-id", it)
        }
        return chain.proceed(requestBuilder.build())
    }
}
