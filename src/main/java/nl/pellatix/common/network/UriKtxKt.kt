@file:JvmName("UriKtxKt")

package nl.pellatix.common.network

import android.net.Uri
import android.util.Patterns

/**
 * returns a map of all the query parameters from the [this] [Uri].
 * Query parameters are the string values after the question mark in the Uri.
 */
public fun Uri.getQueryParams(): Map<String, String> =
    queryParameterNames.mapNotNull { key ->
        getQueryParameter(key)?.let { param ->
            key to param
        }
    }.toMap()

/**
 * Checks if the [this] String is a valid webURL. For example:
 * "www.google.com" is True.
 * "www.google.com/logo.jpg" is True.
 */
public fun String?.isValidWebUrl(): Boolean =
    isNullOrEmpty().not() && Patterns.WEB_URL.matcher(this.orEmpty()).matches()
