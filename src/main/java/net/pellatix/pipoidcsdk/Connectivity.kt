/*
 * Checks whether the device's currently active network offers internet capability, returning false
 * as soon as any step yields nothing.
 */
package net.pellatix.pipoidcsdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * True when the active network of the device reaches the internet; false without a context.
 */
internal fun isOnline(context: Context?): Boolean {
    // The as? cast turns a missing or unexpected service into false rather than an exception.
    val connectivityManager =
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    // This checks the declared internet capability, not NET_CAPABILITY_VALIDATED, so a network
    // that advertises internet counts as online even before it is verified.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
