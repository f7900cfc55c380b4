/*
 * Registers ReactAssetManager with React Native as the only native module, creating a fresh
 * instance for each application context it is given, and contributes no view managers.
 */
package nl.pellatix.edition.ui.shared.reactcomponent

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ReactAssetManagerPackage : ReactPackage {

	override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
		val modules: MutableList<NativeModule> = ArrayList()
		modules.add(ReactAssetManager(reactContext))
		return modules
	}

	override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
		return ArrayList()
	}
}
