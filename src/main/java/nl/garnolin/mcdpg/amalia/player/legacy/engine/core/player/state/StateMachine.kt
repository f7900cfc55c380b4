/*
 * Keeps the content state of one player manager and passes every change on to StateListeners.
 * Assigning state runs notifyChanges, which compares the old and new values to decide which
 * narrower callbacks fire. Ad progress and video format have their own setters, and the other
 * events pass straight through to every listener. The listeners live in a copy-on-write list, so
 * adding or removing one during a notification does not disturb the loop in progress.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state

import androidx.media3.common.text.Cue
import java.util.concurrent.CopyOnWriteArrayList
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaInternalException
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.StateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat

/**
 * Holds the state of one legacy player manager and tells its listeners what changed: the content
 * state, its progress, the ad state, the ui state, the video format, subtitles and errors.
 */
class StateMachine(val playerManager: PlayerManagerLegacy) {

    /**
     * Iteration runs over a snapshot, so a listener may remove itself from within a callback.
     */
    private val listeners = CopyOnWriteArrayList<StateListener>()

    /**
     * The first state is Idle, tagged with the manager's key.
     */
    var state: ContentState = ContentState.Idle().also { it.playerKey = playerManager.key }
        set(value) {
            // The old value is kept so notifyChanges can tell which parts changed.
            val previous = field
            field = value
            notifyChanges(previous, value)
        }

    val adState: AdState
        get() = state.adState

    var adProgress: Progress = Progress(Progress.Type.Ad)
        set(value) {
            // Unlike videoFormat, this setter notifies even when the new progress equals the old
            // one.
            field = value
            listeners.forEach { it.onAdProgressChanged(value) }
        }

    var videoFormat: VideoFormat = VideoFormat()
        set(value) {
            // An equal format is dropped, so listeners hear each format only once.
            if (field == value) return
            field = value
            listeners.forEach { it.onVideoFormatChanged(value) }
        }

    /**
     * A new listener hears the current state at once.
     */
    fun addListener(listener: StateListener) {
        // addIfAbsent makes a second add of the same listener a no-op, so the listener neither
        // appears twice nor gets a second initial state.
        if (listeners.addIfAbsent(listener)) {
            listener.onStateChanged(state)
        }
    }

    fun removeListener(listener: StateListener) {
        listeners.remove(listener)
    }

    /**
     * Every error is reported; a fatal one also moves the content to the error state.
     */
    fun onException(exception: Exception) {
        // Other exceptions are wrapped, so listeners always receive an AmaliaException.
        val amaliaException = exception as? AmaliaException ?: AmaliaInternalException(exception)
        listeners.forEach { it.onError(amaliaException) }
        if (amaliaException.isFatal) {
            // isPlaying is cleared so an error state never reads as playing.
            state = ContentState.Error.from(state, amaliaException).also { it.isPlaying = false }
        }
    }

    fun onControlClicked(control: Control) {
        listeners.forEach { it.onControlClicked(control) }
    }

    fun onCues(cues: List<Cue>) {
        listeners.forEach { it.onCues(cues) }
    }

    fun onAppEnteredForeground() {
        listeners.forEach { it.onAppEnteredForeground() }
    }

    fun onAppEnteredBackground() {
        listeners.forEach { it.onAppEnteredBackground() }
    }

    fun updateFullscreen(isFullscreen: Boolean) {
        // An unchanged flag does nothing, so listeners get no needless state change.
        if (state.ui.isFullscreen == isFullscreen) return
        // The clone keeps the old state intact for comparison. The new UIState has only
        // isFullscreen set, so any other ui fields go back to their defaults.
        state = state.clone().also { it.ui = UIState().apply { this.isFullscreen = isFullscreen } }
    }

    private fun notifyChanges(previous: ContentState, current: ContentState) {
        // Equal states produce no callbacks at all.
        if (previous == current) return
        // Each listener first gets the whole state, then only the parts that differ; for example,
        // a new state that differs only in ui triggers onStateChanged and onUiStateChanged.
        listeners.forEach { listener ->
            listener.onStateChanged(current)
            if (previous.progress != current.progress) listener.onProgressChanged(current.progress)
            // The ad state goes out with the manager's key, so a listener shared by several
            // managers can tell them apart.
            if (previous.adState != current.adState) listener.onAdStateChanged(playerManager.key, current.adState)
            if (previous.ui != current.ui) listener.onUiStateChanged(current.ui)
        }
    }
}
