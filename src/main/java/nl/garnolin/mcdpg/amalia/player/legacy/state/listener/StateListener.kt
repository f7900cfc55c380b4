/*
 * The callbacks StateMachine makes to each registered listener. onStateChanged comes at
 * registration and with every state change. The progress, ad state and ui callbacks follow it only
 * when those parts differ, while the remaining callbacks arrive on their own. There are no default
 * bodies, so an implementer must cover every method or use DefaultStateListener.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.listener

import androidx.media3.common.text.Cue
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat

/**
 * Everything a legacy player manager tells the views attached to it.
 */
interface StateListener {
    fun onStateChanged(state: ContentState)
    fun onProgressChanged(progress: Progress)
    /**
     * The key is the player manager's key, so one listener can serve several managers.
     */
    fun onAdStateChanged(key: String, adState: AdState)
    fun onAdProgressChanged(progress: Progress)
    fun onUiStateChanged(uiState: UIState)
    fun onVideoFormatChanged(videoFormat: VideoFormat)
    fun onCues(cues: List<Cue>)
    fun onError(error: AmaliaException)
    fun onControlClicked(control: Control)
    fun onAppEnteredForeground()
    fun onAppEnteredBackground()
}
