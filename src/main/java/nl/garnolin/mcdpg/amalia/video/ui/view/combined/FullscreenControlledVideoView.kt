package nl.garnolin.mcdpg.amalia.video.ui.view.combined

import android.content.Context
import android.util.AttributeSet

import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex

/**
 * Specific for fullscreen, when client wants to explicity show a fullscreen video playing on top of the app.
 *
 * @see ControlledVideoView for other properties and details on general video playback
 */
class FullscreenControlledVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ControlledVideoView(
    context,
    attrs,
) {

    /**
     * Runs once per instance, after the base constructor has built the binding, so the inner video
     * view is placed on the fullscreen stack level before any source is set on it.
     */
    init {
        binding.videoview.stackIndex = StackIndex.FULLSCREEN
    }
}
