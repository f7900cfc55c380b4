/*
 * Warns about each header name that appears more than once on an outgoing request, then passes the
 * request on untouched. It only logs and never blocks or alters traffic.
 */
package nl.pellatix.edition.util.httpnetwork

import com.q42.tolbaaken.Tolbaaken

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports a request that carries a header more than once, as happens when two interceptors each
 * add it; the request goes on unchanged.
 */
class DupHeaderCheckingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // names() holds each name once, so a header sent twice gives a single warning saying it
        // was sent 2 times.
        request.headers.names()
            .filter { request.headers(it).size > 1 }
            .forEach { Tolbaaken.w("Header '$it' is sent ${request.headers(it).size} times to ${request.url.host}") }
        return chain.proceed(request)
    }
}
