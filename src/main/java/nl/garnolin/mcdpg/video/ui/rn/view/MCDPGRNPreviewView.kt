/*
 * Bridges a preview video view to React Native: a listener on the view's player manager turns
 * player callbacks into events tagged with the view id. Full state changes replace the cached
 * ContentState, while UI and ad updates are written into that cached object, which is then sent
 * again whole. Content and ad progress share one timestamp and are throttled together. setSource
 * moves the listener from the old player manager to the new one.
 */
package nl.garnolin.mcdpg.video.ui.rn.view

import android.content.Context

import androidx.media3.common.text.Cue

import com.facebook.react.bridge.ReactContext

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat
import nl.garnolin.mcdpg.amalia.video.ui.view.preview.PreviewVideoView
import nl.garnolin.mcdpg.video.ui.rn.proxy.MCDPGEventEmitter
import nl.garnolin.mcdpg.video.ui.rn.proxy.MCDPGEventNames

class MCDPGRNPreviewView(context: Context) : PreviewVideoView(context), IMCDPGRNVideoView {

    // Minimum time between progress events sent to React Native
    private val stateInterval: Long by lazy { AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaPlayerCommonModule>().settings.progressionInterval }

    /**
     * The cast throws ClassCastException during construction unless the view's context is a
     * ReactContext.
     */
    private val eventEmitter: MCDPGEventNames = MCDPGEventEmitter.create(this.context as ReactContext)
    var state: ContentState = ContentState.Idle()

    var uuid = ""

    private var lastEvent: Long = 0
    private val stateListener = object : DefaultStateListener {
        override fun onProgressChanged(progress: Progress) {
            val now = System.currentTimeMillis()
            // Strict check: with an interval of 500 and lastEvent 1000, a tick at 1500 is dropped
            // and one at 1501 is sent; a dropped tick is not stored in state either.
            if (lastEvent + stateInterval < now) {
                state.progress = progress
                eventEmitter.onProgress(id, progress)
                lastEvent = now
            }
        }

        override fun onAdProgressChanged(progress: Progress) {
            val now = System.currentTimeMillis()
            if (lastEvent + stateInterval < now) {
                state.adState.progress = progress
                eventEmitter.onProgress(id, progress)
                lastEvent = now
            }
        }

        override fun onStateChanged(state: ContentState) {
            this@MCDPGRNPreviewView.state = state
            eventEmitter.onStateChanged(id, state)
        }

        // Mutates the cached object, so this UI state stays only until the next onStateChanged
        // swaps the object.
        override fun onUiStateChanged(uiState: UIState) {
            state.ui = uiState
            eventEmitter.onStateChanged(id, state)
        }

        override fun onAdStateChanged(key: String, adState: AdState) {
            state.adState = adState
            eventEmitter.onStateChanged(id, state)
        }

        override fun onControlClicked(control: Control) {
            eventEmitter.onControlClicked(id, control)
        }

        // These overrides only defer to the default listener and send nothing to React Native.
        override fun onAppEnteredBackground() {
            super.onAppEnteredBackground()
        }

        override fun onAppEnteredForeground() {
            super.onAppEnteredForeground()
        }

        override fun onCues(cues: List<Cue>) {
            super.onCues(cues)
        }

        override fun onError(error: AmaliaException) {
            super.onError(error)
        }

        override fun onVideoFormatChanged(videoFormat: VideoFormat) {
            super.onVideoFormatChanged(videoFormat)
        }
    }

    override fun setSource(mediaSource: VideoAmaliaMediaSource?) {
        // Removing from the current player manager before adding keeps the listener registered
        // only once, and a previous pooled manager sends no more events to it.
        playerManager?.removeStateListener(stateListener)
        // The base call can replace playerManager, so the next line reads it again.
        super.setSource(mediaSource)
        playerManager?.addStateListener(stateListener)
    }
}
