/*
 * Lets a listener implement only the StateListener callbacks it cares about. Every method has an
 * empty body here, so an object of this interface needs no overrides at all. When a method is
 * added to StateListener, it needs a matching empty body here as well, or every implementer of
 * this interface stops compiling.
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
 * A [StateListener] that ignores every call it does not override.
 */
interface DefaultStateListener : StateListener {
    override fun onStateChanged(state: ContentState) = Unit
    override fun onProgressChanged(progress: Progress) = Unit
    override fun onAdStateChanged(key: String, adState: AdState) = Unit
    override fun onAdProgressChanged(progress: Progress) = Unit
    override fun onUiStateChanged(uiState: UIState) = Unit
    override fun onVideoFormatChanged(videoFormat: VideoFormat) = Unit
    override fun onCues(cues: List<Cue>) = Unit
    override fun onError(error: AmaliaException) = Unit
    override fun onControlClicked(control: Control) = Unit
    override fun onAppEnteredForeground() = Unit
    override fun onAppEnteredBackground() = Unit
}
