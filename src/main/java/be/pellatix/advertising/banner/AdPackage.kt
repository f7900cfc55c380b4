/*
 * Exposes the ad banner view to React Native: the package adds no native modules and supplies one
 * AdViewManager, built anew on every createViewManagers call.
 */
package be.pellatix.advertising.banner

import be.pellatix.advertising.banner.base.annotation.InDocumentation
import be.pellatix.advertising.banner.view.Ad
import be.pellatix.advertising.banner.view.AdViewManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ViewManager

@InDocumentation
class AdPackage : ReactPackage {
    /**
     * Empty, so this package gives the bridge no callable modules, only the view manager below.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<Ad, LayoutShadowNode>> =
        listOf(AdViewManager())
}
