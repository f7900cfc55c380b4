/*
 * Exposes a React Native host and its instance manager through a companion SingletonHolder that
 * builds the factory from a Context. The host it creates reads a top-level flag for developer
 * support and gets its native packages from ReactNativePackagesBuilder.
 */
package nl.pellatix.edition

import android.app.Application
import android.content.Context
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import nl.pellatix.common.utils.SingletonHolder

/**
 * Read by getUseDeveloperSupport; while false, the host reports developer support as off.
 */
val UseReactNativeDeveloperSupport = false

interface ReactNativeHostFactory {

    val reactNativeHost: ReactNativeHost
    val reactNativeInstanceManager: ReactInstanceManager

    companion object : SingletonHolder<ReactNativeHostFactory, Context>(
        {
            /**
             * Any Context may be passed because only its applicationContext is used, but that must
             * be an Application for the cast to succeed.
             */
            ReactNativeHostFactoryImpl(object : ReactNativeHost(it.applicationContext as Application) {
                override fun getUseDeveloperSupport(): Boolean {
                    return UseReactNativeDeveloperSupport
                }

                // Packages are built from the host's Application each time the host asks for them.
                override fun getPackages(): List<ReactPackage> {
                    return ReactNativePackagesBuilder.createReactPackages(application)
                }
            })
        }
    )
}
