/*
 * Forwards a controlled video view's player callbacks to React Native as progress, state and
 * control-click events keyed by the view id. One private ContentState is the source of every state
 * event: onStateChanged swaps it, and UI or ad updates patch it before it is re-sent. A single
 * lastEvent timestamp limits content and ad progress together to one event per interval. The
 * listener is re-registered around each setSource so it follows the current player manager.
 */
package nl.garnolin.mcdpg.video.ui.rn.view

import android.content.Context

import androidx.media3.common.text.Cue

import com.facebook.react.bridge.ReactContext

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.ControlledVideoView
import nl.garnolin.mcdpg.video.ui.rn.proxy.MCDPGEventEmitter
import nl.garnolin.mcdpg.video.ui.rn.proxy.MCDPGEventNames

class MCDPGRNVideoView(context: Context) : ControlledVideoView(context), IMCDPGRNVideoView {

    // Minimum time between progress events sent to React Native
    private val stateInterval: Long by lazy { AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaPlayerCommonModule>().settings.progressionInterval }

    private val eventEmitter: MCDPGEventNames = MCDPGEventEmitter.create(this.context as ReactContext)
    /**
     * Private here, so only the listener reads or writes it.
     */
    private var state: ContentState = ContentState.Idle()

    /**
     * Starting at 0 lets the first progress tick pass the check for any realistic interval.
     */
    private var lastEvent: Long = 0
    private val stateListener = object : DefaultStateListener {
        override fun onProgressChanged(progress: Progress) {
            val now = System.currentTimeMillis()
            if (lastEvent + stateInterval < now) {
                state.progress = progress
                eventEmitter.onProgress(id, progress)
                lastEvent = now
            }
        }

        override fun onAdProgressChanged(progress: Progress) {
            // Ad ticks update lastEvent too, so an ad tick sent at 2000 with a 500 interval holds
            // back any content tick until after 2500.
            val now = System.currentTimeMillis()
            if (lastEvent + stateInterval < now) {
                // Written into the adState of the current cached object, which onAdStateChanged
                // may have replaced.
                state.adState.progress = progress
                eventEmitter.onProgress(id, progress)
                lastEvent = now
            }
        }

        override fun onStateChanged(state: ContentState) {
            this@MCDPGRNVideoView.state = state
            eventEmitter.onStateChanged(id, state)
        }

        override fun onUiStateChanged(uiState: UIState) {
            state.ui = uiState
            eventEmitter.onStateChanged(id, state)
        }

        // The key is not used; the ad state is stored whatever its key and the full state is sent.
        override fun onAdStateChanged(key: String, adState: AdState) {
            state.adState = adState
            eventEmitter.onStateChanged(id, state)
        }

        // Sent at once, with no throttling.
        override fun onControlClicked(control: Control) {
            eventEmitter.onControlClicked(id, control)
        }

        // Pass-throughs to the default listener; none of these reach React Native.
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

    override fun setSource(
        mediaSource: VideoAmaliaMediaSource?,
        playerKey: String?,
        callback: SourceResolverCallback?
    ) {
        // Detach from the current player manager first, so repeated setSource calls leave exactly
        // one registration and a previous pooled manager sends no more events.
        playerManager?.removeStateListener(stateListener)
        // playerKey and callback go to the base class unchanged; playerManager is read again
        // afterward since this call may change it.
        super.setSource(mediaSource, playerKey, callback)
        playerManager?.addStateListener(stateListener)
    }
}
