/*
 * Exposes a native podcast episode view to React Native under the name returned by getName. Once
 * createViewInstance has built the view, each "id" prop from JavaScript is passed to it on the
 * main dispatcher.
 */
package be.pellatix.podcast.reactnative.manager

import androidx.annotation.VisibleForTesting
import be.pellatix.podcast.reactnative.view.MCDPGRNPodcastEpisodeView
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MCDPGPodcastEpisodeViewManager(context: ReactApplicationContext) :
    ViewGroupManager<MCDPGRNPodcastEpisodeView>() {

    /**
     * Built anew on each access, so coroutines launched here share no parent job.
     */
    private val main get() = CoroutineScope(Dispatchers.Main)

    @VisibleForTesting
    override fun createViewInstance(themedReactContext: ThemedReactContext): MCDPGRNPodcastEpisodeView {
        return MCDPGRNPodcastEpisodeView(themedReactContext)
    }

    @ReactProp(name = "id")
    fun setId(view: MCDPGRNPodcastEpisodeView, id: String?) {
        // A null id is ignored, so the view keeps whatever id it already had.
        if (id == null) return
        main.launch {
            view.setId(id)
        }

    }

    override fun getName(): String {
        return "RNMCDPGPodcastEpisodeEmbed"
    }

    override fun onDropViewInstance(view: MCDPGRNPodcastEpisodeView) {
    }
}
