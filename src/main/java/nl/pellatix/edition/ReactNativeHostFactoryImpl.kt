/*
 * Holds a given ReactNativeHost and exposes its instance manager, read from the host on first
 * access.
 */
package nl.pellatix.edition

import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost

class ReactNativeHostFactoryImpl(
    override val reactNativeHost: ReactNativeHost
) : ReactNativeHostFactory {

    /**
     * The lazy delegate reads the host's manager once and then returns that same value.
     */
    override val reactNativeInstanceManager: ReactInstanceManager by lazy { reactNativeHost.reactInstanceManager }
}
