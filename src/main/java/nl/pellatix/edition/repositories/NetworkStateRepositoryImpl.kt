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
    override val isConnected: Boolean
        get() = connectivityManagerWrapper.isConnected
    override val isOnCellular: Boolean
        get() = connectivityManagerWrapper.isOnCellular
}
