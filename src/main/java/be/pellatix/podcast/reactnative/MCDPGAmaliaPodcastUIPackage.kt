/*
 * Registers this library with React Native: one native module for the fullscreen launch calls and
 * three view managers, all built with the same application context.
 */
package be.pellatix.podcast.reactnative

import be.pellatix.podcast.reactnative.manager.MCDPGAudioStreamViewManager
import be.pellatix.podcast.reactnative.manager.MCDPGPodcastEpisodeViewManager
import be.pellatix.podcast.reactnative.manager.MCDPGPodcastPlaylistViewManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class MCDPGAmaliaPodcastUIPackage: ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // Holds the single bridge module, so the JS-side calls reach MCDPGAmaliaPodcastUIModule.
        return mutableListOf<NativeModule>().apply {
            add(MCDPGAmaliaPodcastUIModule(reactContext))
        }
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // A new instance of each manager is created for every call.
        return listOf(
            MCDPGPodcastEpisodeViewManager(reactContext),
            MCDPGPodcastPlaylistViewManager(reactContext),
            MCDPGAudioStreamViewManager(reactContext)
        )
    }
}
