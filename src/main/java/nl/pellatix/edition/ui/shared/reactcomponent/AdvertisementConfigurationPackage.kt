/*
 * Registers AdvertisementConfigurationModule with React Native and adds no views.
 */
package nl.pellatix.edition.ui.shared.reactcomponent

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import nl.pellatix.edition.domain.advertisement.AdvertisementConfigurationCacheImpl

class AdvertisementConfigurationPackage : ReactPackage {
    /**
     * The cache passed in is the AdvertisementConfigurationCacheImpl object itself, so every
     * module made here reads the same instance.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(AdvertisementConfigurationModule(AdvertisementConfigurationCacheImpl))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
