/*
 * Adds the brand header to each request that passes through, reading the brand from the
 * environment provider every time, then hands the request on down the OkHttp chain.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.client

import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironmentProvider
import okhttp3.Interceptor
import okhttp3.Response

internal class BffBrandHeaderInterceptor(
    private val environmentProvider: BffEnvironmentProvider
) : Interceptor {

    companion object {
        private const val BFF_BRAND_HEADER = "X-AmaliaBff-Brand"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Rebuilds the URL without changes, so the request keeps its original URL.
        val url = request.url.newBuilder().build()
        // add appends rather than replaces, so an existing header of the same name stays and both
        // are sent.
        val headers = request.headers.newBuilder()
            .add(BFF_BRAND_HEADER, environmentProvider.brand)
            .build()
        val newRequest = request.newBuilder()
            .url(url)
            .headers(headers)
            .build()
        return chain.proceed(newRequest)
    }
}
