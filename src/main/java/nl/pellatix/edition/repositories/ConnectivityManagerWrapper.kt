/*
 * Reports whether the active network uses Wi-Fi or cellular transport, read from the network
 * capabilities in Android's ConnectivityManager.
 */
package nl.pellatix.edition.repositories

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

@Suppress("DEPRECATION")
@Deprecated("Use NetworkUtil instead")
interface ConnectivityManagerWrapper {
    class ConnectivityManagerWrapperImpl(
        private val connectivityManager: ConnectivityManager
    ): ConnectivityManagerWrapper{
        /**
         * Any other transport, such as Ethernet, counts as not connected here.
         */
        override fun isConnected(): Boolean {
            return isOnWifi() || isOnCellular()
        }

        /**
         * Defined only on the implementation, so callers holding the interface reach it only
         * through isConnected.
         */
        fun isOnWifi(): Boolean{
            // A null capabilities result, for example when no network is active, maps to false.
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)?: false
        }

        override fun isOnCellular(): Boolean {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)?: false
        }
    }

    fun isConnected(): Boolean

    fun isOnCellular(): Boolean
}
