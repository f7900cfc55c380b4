/*
 * Copies each outgoing request, sets the x-mychannels-brand header on the copy from the SDK
 * settings, and passes the copy down the chain.
 */
package nl.garnolin.mcdpg.amalia.network.interceptor

import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stamps every request to the MyChannels world API with the brand the SDK was installed for.
 */
internal class MyChannelsBrandHeaderInterceptor(
    private val sdkSettings: AmaliaSdkSettings
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any value already set under that name, so the request carries the brand
        // header exactly once.
        val request = chain.request().newBuilder()
            .header(BRAND_HEADER, sdkSettings.brand)
            .build()
        return chain.proceed(request)
    }

    private companion object {
        const val BRAND_HEADER = "x-mychannels-brand"
    }
}
