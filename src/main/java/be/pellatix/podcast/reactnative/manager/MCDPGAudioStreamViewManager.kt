/*
 * Exposes a native audio stream view to React Native. React creates the view through
 * createViewInstance, and each "data" prop from JavaScript is parsed into AudioStreamProperties
 * and handed to the view on the main dispatcher.
 */
package be.pellatix.podcast.reactnative.manager

import androidx.annotation.VisibleForTesting
import be.pellatix.podcast.reactnative.properties.AudioStreamProperties
import be.pellatix.podcast.reactnative.view.MCDPGRNAudioStreamView
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MCDPGAudioStreamViewManager(context: ReactApplicationContext) : ViewGroupManager<MCDPGRNAudioStreamView>() {

    /**
     * A getter, so each access builds a fresh scope on the main dispatcher, and launched
     * coroutines share no parent job.
     */
    private val main get() = CoroutineScope(Dispatchers.Main)

    @VisibleForTesting
    override fun createViewInstance(themedReactContext: ThemedReactContext): MCDPGRNAudioStreamView {
        return MCDPGRNAudioStreamView(themedReactContext)
    }

    @ReactProp(name = "data")
    fun setData(view: MCDPGRNAudioStreamView, data: ReadableMap?) {
        // A null map returns here, so the view keeps its last properties.
        val properties = data?.let {
            AudioStreamProperties.fromReadableMap(it)
        } ?: return

        // Parsing runs on the calling thread, and only the view update is posted to the main
        // dispatcher.
        main.launch {
            view.setAudioStreamProperties(properties)
        }
    }

    override fun getName(): String {
        return "RNMCDPGAudioStreamEmbed"
    }

    override fun onDropViewInstance(view: MCDPGRNAudioStreamView) {
    }
}
