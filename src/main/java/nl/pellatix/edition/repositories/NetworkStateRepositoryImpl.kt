/*
 * Answers connectivity questions for NetworkStateProvider callers. Each answer is fetched from the
 * wrapper at call time, and nothing is cached here.
 */
package nl.pellatix.edition.repositories

import javax.inject.Inject
import nl.pellatix.common.network.NetworkStateProvider

/**
 * Provides network connectivity state by delegating to [ConnectivityManagerWrapper].
 */
@Suppress("DEPRECATION")
@Deprecated("")
class NetworkStateRepositoryImpl @Inject constructor(private val connectivityManagerWrapper: ConnectivityManagerWrapper) :
    NetworkStateProvider {
    override fun isConnected(): Boolean = connectivityManagerWrapper.isConnected()
    override fun isOnCellular(): Boolean = connectivityManagerWrapper.isOnCellular()
}
