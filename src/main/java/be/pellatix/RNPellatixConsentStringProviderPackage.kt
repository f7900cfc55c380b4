/*
 * Hooks a consent-string module into React Native: each createNativeModules call builds a new list
 * holding one new RNPellatixConsentStringProviderModule bound to the given context, and the
 * package supplies no view managers.
 */
package be.pellatix

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

internal class RNPellatixConsentStringProviderPackage : ReactPackage {
 override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
  val modules: MutableList<NativeModule> = ArrayList()
  modules.add(RNPellatixConsentStringProviderModule(reactContext))
  return modules
 }

 /**
  * The empty list means this package adds no native UI components.
  */
 override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
  return ArrayList()
 }
}
