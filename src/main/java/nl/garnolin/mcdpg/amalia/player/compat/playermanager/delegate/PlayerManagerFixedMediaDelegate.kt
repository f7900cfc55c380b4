package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate

import android.view.TextureView
import android.view.ViewGroup

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.compat.trackmanager.TrackManagerDelegate
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.StateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat

/**
 * Interface describing methods that are exposed by the PlayerManager tailored towards usage by UI.
 */
interface PlayerManagerFixedMediaDelegate {

    /**
     * The [String] used to identify a single player
     */
    val key: String

    /**
     * Interface used for communicating with the track level
     */
    val trackManager: TrackManagerDelegate

    /**
     * The currently loaded [AmaliaMediaSource]
     */
    val src: AmaliaMediaSource?

    /**
     * The state of the current content/video
     */
    val contentState: ContentState
    
    /**
     * The state of the current ad
     */
    val adState: AdState

    /**
     * Method to clean up the player(manager)
     *
     */
    fun release()

    /**
     * Starts the playback after a source has loaded
     *
     */
    fun play()

    /**
     * Pauses the playback
     *
     */
    fun pause()

    /**
     * Seeks from the current position to the passed on [position]
     *
     * @param position Position to seek to
     */
    fun seek(position: Long)

    /**
     * When the [TextureView] is laid out on screen we have to pass it into the player so it can display video.
     *
     * @param stackIndex The index in the stack of the [TextureView]
     * @param textureView The [TextureView] the video will be drawn on
     */
    fun updateTextureView(
        stackIndex: StackIndex,
        textureView: TextureView
    )

    /**
     * Sets the volume of the player.
     *
     * @param volume the new volume
     */
    fun setVolume(volume: AmaliaPlayerVolume)

    /**
     * Registers the passed listener with the player manager.
     *
     * @param listener to register
     */
    fun addStateListener(listener: StateListener)

    /**
     * Removes the passed listener from the player manager.
     *
     * @param listener to remove
     */
    fun removeStateListener(listener: StateListener)

    /**
     * Pops the last texture view from the stack
     *
     */
    fun popLastTextureView()

    /**
     * Pops the last [viewGroup] from the adView stack
     *
     */
    fun popLastAdView()

    /**
     * Adds a [viewGroup] to the adView stack
     *
     * @param index index for the [viewGroup]
     * @param viewGroup viewGroup to be added
     */
    fun addAdView(
        index: StackIndex,
        viewGroup: ViewGroup
    )

    /**
     * Updates the exception state
     *
     * @param exception to pass to the PSM
     */
    fun onException(exception: Exception)

    /**
     * Updates the state of controls (click state of buttons)
     *
     * @param control the control that was clicked
     */
    fun onControlClicked(control: Control)

    /**
     * Updates the fullscreen state
     *
     * @param isFullscreen whether the player is fullscreen
     */
    fun updateFullscreen(isFullscreen: Boolean)

    /**
     * Gets the video format for the loaded video
     *
     * @return the video format
     */
    fun getVideoFormat(): VideoFormat

    /**
     * Checks if subtitle tracks are available
     *
     * @return true if available
     */
    fun hasSubtitleTracks(): Boolean

    /**
     * Checks if video tracks are available
     *
     * @return true if available
     */
    fun hasVideoTracks(): Boolean

    /**
     * Checks if subtitles are switched on
     *
     * @return true if a subtitle track is selected
     */
    fun areSubtitlesOn(): Boolean
}
