/*
 * Ad video view for React Native that forwards player progress, state and control clicks to
 * JavaScript through the MCDPGEventEmitter proxy, tagged with this view's id. A source given
 * before a player key exists waits in pendingSource with autoplay off, and setPendingSource moves
 * it into source once both are set. Setting source re-registers the single state listener, which
 * throttles progress events and keeps one merged ContentState current.
 */
package nl.garnolin.mcdpg.video.ui.rn.view

import android.content.Context
import com.facebook.react.bridge.ReactContext
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.video.ui.view.ad.AdVideoView
import nl.garnolin.mcdpg.video.ui.rn.proxy.MCDPGEventEmitter

@Suppress("TooManyFunctions", "UnnecessaryAbstractClass")
internal open class MCDPGRNAdView(context: Context) : AdVideoView(context), IMCDPGRNVideoView {
    /**
     * Last known state, updated by state, UI, ad and progress callbacks and sent whole with every
     * state event.
     */
    var state: ContentState = ContentState.Idle()
    /**
     * Time in ms of the last progress event sent. Starting at 0 lets the first one through.
     */
    private var lastEvent: Long = 0

    /**
     * Minimum time in milliseconds between progress events, read from the Koin-provided common
     * module on first use.
     */
    private val stateInterval: Long by lazy {
        AmaliaKoinContext.instance
            .requireKoin("Inject koin instances")
            .get<AmaliaPlayerCommonModule>()
            .settings
            .progressionInterval
    }

    override var source: AdMediaSource? = null
        get() = super.source
        set(value) {
            field = value
            super.source = value
            // Removing before adding keeps the listener registered only once when source is set
            // again.
            playerManager.removeStateListener(stateListener)
            playerManager.addStateListener(stateListener)
        }

    /**
     * The context must be a ReactContext, or construction fails with a ClassCastException.
     */
    private val eventEmitter = MCDPGEventEmitter.create(context as ReactContext)

    override var playerKey: String = ""
        set(value) {
            // super is updated first. Then a waiting source is applied once the key is non-empty.
            super.playerKey = value
            field = value
            setPendingSource()
        }

    // Held back until a player key is known.
    var pendingSource: AdMediaSource? = null
        set(value) {
            value?.run {
                // A pending source is stored with autoPlay false, so applying it later does not
                // start playback by itself.
                playbackOptions = playbackOptions.copy(autoPlay = false)
            }
            field = value
            setPendingSource()
        }

    private val stateListener = object : DefaultStateListener {
        override fun onProgressChanged(progress: Progress) {
            val currentTime = System.currentTimeMillis()
            // With a 500 ms interval and lastEvent at 1000, progress at 1400 is dropped and
            // progress at 1600 is sent. Content and ad progress share lastEvent, and
            // state.progress only changes when an event goes out.
            if (lastEvent + stateInterval < currentTime) {
                state.progress = progress
                eventEmitter.onProgress(id, progress)
                lastEvent = currentTime
            }
        }

        override fun onAdProgressChanged(progress: Progress) {
            val currentTime = System.currentTimeMillis()
            if (lastEvent + stateInterval < currentTime) {
                state.adState.progress = progress
                eventEmitter.onProgress(id, progress)
                lastEvent = currentTime
            }
        }

        override fun onStateChanged(state: ContentState) {
            // Replaces the whole state object, so UI and ad state set earlier are replaced by
            // those carried in the new one.
            this@MCDPGRNAdView.state = state
            eventEmitter.onStateChanged(id, state)
        }

        override fun onUiStateChanged(uiState: UIState) {
            // UI and ad changes modify the current state in place and resend all of it.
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
    }

    private fun setPendingSource() {
        // Setting source fires its setter. Clearing pendingSource calls this again, but it then
        // does nothing because pendingSource is null.
        if (pendingSource != null && playerKey.isNotEmpty()) {
            source = pendingSource
            pendingSource = null
        }
    }
}
