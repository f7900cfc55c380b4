package nl.pellatix.common.network

/**
 * Provides information about connectivity
 */
public interface NetworkStateProvider {
    /**
     * Returns if the device is connected to the internet or not.
     */
    public fun isConnected(): Boolean

    /**
     * Returns true if the device is connected to a cellular network.
     * Note that when isConnected() is false this will also be false.
     * If the device is connected and this is true, a mobile connection is used.
     * If the device is connected and this is false, a wlan connection is used.
     */
    public fun isOnCellular(): Boolean
}
