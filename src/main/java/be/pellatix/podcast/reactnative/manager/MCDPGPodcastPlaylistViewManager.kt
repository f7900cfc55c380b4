/*
 * Exposes a native podcast playlist view to React Native. The "data" prop must carry both a
 * programSlug and a playlistSlug, which are read on the calling thread and passed together to the
 * view's setup on the main dispatcher.
 */
package be.pellatix.podcast.reactnative.manager

import androidx.annotation.VisibleForTesting
import be.pellatix.podcast.reactnative.view.MCDPGRNPodcastPlaylistView
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MCDPGPodcastPlaylistViewManager(context: ReactApplicationContext) :
    ViewGroupManager<MCDPGRNPodcastPlaylistView>() {

    /**
     * A new main-dispatcher scope on each access.
     */
    private val main get() = CoroutineScope(Dispatchers.Main)

    @VisibleForTesting
    override fun createViewInstance(themedReactContext: ThemedReactContext): MCDPGRNPodcastPlaylistView {
        return MCDPGRNPodcastPlaylistView(themedReactContext)
    }

    @ReactProp(name = "data")
    fun setup(view: MCDPGRNPodcastPlaylistView, data: ReadableMap?) {

        // Both slugs are required. If the map or either string is null the method returns, so
        // setup is never called with only one slug. This early return is also why data counts as
        // non-null on the next line.
        val programSlug = data?.getString("programSlug") ?: return
        val playlistSlug = data.getString("playlistSlug")  ?: return

        main.launch {
            view.setup(programSlug, playlistSlug)
        }

    }

    override fun getName(): String {
        return "RNMCDPGPodcastPlaylistEmbed"
    }

    override fun onDropViewInstance(view: MCDPGRNPodcastPlaylistView) {
    }
}
