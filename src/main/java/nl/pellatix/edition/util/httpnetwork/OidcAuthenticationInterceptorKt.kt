/*
 * Sets a Bearer Authorization header, replacing any existing value.
 */
@file:JvmName("OidcAuthenticationInterceptorKt")

package nl.pellatix.edition.util.httpnetwork

import okhttp3.Request

fun Request.addBearerToken(token: String): Request = newBuilder()
    .header("Authorization", "Bearer $token")
    .build()
