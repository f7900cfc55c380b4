/*
 * Plugs the app's React view managers into React Native through ArticleDetailUtil.
 */
package nl.pellatix.edition.ui.shared.reactcomponent

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import nl.pellatix.edition.ui.articledetail.reactpackage.ArticleDetailUtil

/**
 * Registers the app's own React views (the edition image view); it adds no native modules.
 */
class EditionReactComponentsPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    /**
     * Delegates the list to ArticleDetailUtil, so a view manager added there reaches every React
     * instance built with this package.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        ArticleDetailUtil.createViewManagers()
}
