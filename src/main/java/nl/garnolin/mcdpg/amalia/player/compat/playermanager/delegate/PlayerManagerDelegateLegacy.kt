/*
 * Adapts a PlayerManagerLegacy to the PlayerManagerDelegate interface so UI code can drive the
 * legacy player. It holds no state of its own besides the wrapped manager, and every member
 * forwards to it. Playback, source and listener calls go to the manager itself, while view
 * handling, state updates and track queries reach into its sub-parts: the texture view stack
 * manager, the ad player manager's stack manager, the state machine and the track manager. Each
 * property getter reads through to the manager on every access, so callers always see its current
 * values.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate

import android.view.TextureView
import android.view.ViewGroup

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.compat.trackmanager.TrackManagerDelegateLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.StateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

/**
 * Class used for facilitating communication between the UI and [PlayerManagerLegacy]
 *
 * @param playerManager the legacy player manager all calls are delegated to
 */
@OptIn(UnstableApi::class)
class PlayerManagerDelegateLegacy(
    private val playerManager: PlayerManagerLegacy
) : PlayerManagerDelegate {

    class Factory(
        private val playerManagerLegacyFactory: PlayerManagerLegacy.Factory
    )

    /**
     * Read through on each access and not cached, so it always matches the wrapped manager's key.
     */
    override val key: String
        get() = playerManager.key

    // A new wrapper is created on every access
    override val trackManager: TrackManagerDelegateLegacy
        get() = TrackManagerDelegateLegacy(playerManager.trackManager)

    override val src: AmaliaMediaSource?
        get() = playerManager.src

    override val contentState: ContentState
        get() = playerManager.contentState

    override val adState: AdState
        get() = playerManager.adState

    override fun release() {
        playerManager.release()
    }

    override fun play() {
        playerManager.play()
    }

    override fun pause() {
        playerManager.pause()
    }

    override fun setSource(
        source: AmaliaMediaSource,
        callback: SourceResolverCallback?
    ) {
        playerManager.setSource(
            source,
            callback
        )
    }

    override fun seek(position: Long) {
        playerManager.seek(position)
    }

    override fun updateTextureView(
        stackIndex: StackIndex,
        textureView: TextureView
    ) {
        playerManager.updateTextureView(stackIndex, textureView)
    }

    /**
     * The legacy manager takes the raw value, so the AmaliaPlayerVolume wrapper is unwrapped here.
     */
    override fun setVolume(volume: AmaliaPlayerVolume) {
        playerManager.setVolume(volume.value)
    }

    override fun addStateListener(listener: StateListener) {
        playerManager.addStateListener(listener)
    }

    override fun removeStateListener(listener: StateListener) {
        playerManager.removeStateListener(listener)
    }

    /**
     * Acts on the texture view stack manager owned by the legacy manager, not on the manager
     * itself.
     */
    override fun popLastTextureView() {
        playerManager.textureViewStackManager.popLast()
    }

    /**
     * Ad views live in the ad player manager's own stack, separate from the texture view stack;
     * addAdView and popLastAdView both work on this same stack.
     */
    override fun popLastAdView() {
        playerManager.adPlayerManager.adStackManager.popLast()
    }

    override fun addAdView(
        index: StackIndex,
        viewGroup: ViewGroup
    ) {
        playerManager.adPlayerManager.adStackManager.addToStack(index, viewGroup)
    }

    /**
     * Exceptions, control clicks and fullscreen changes are all routed to the legacy state
     * machine.
     */
    override fun onException(exception: Exception) {
        playerManager.stateMachine.onException(exception)
    }

    override fun onControlClicked(control: Control) {
        playerManager.stateMachine.onControlClicked(control)
    }

    override fun updateFullscreen(isFullscreen: Boolean) {
        playerManager.stateMachine.updateFullscreen(isFullscreen)
    }

    /**
     * The format comes from the state machine, not from the track manager.
     */
    override fun getVideoFormat(): VideoFormat {
        return playerManager.stateMachine.videoFormat
    }

    /**
     * Derived only from whether the subtitle track list is non-empty, so an empty list gives
     * false.
     */
    override fun hasSubtitleTracks(): Boolean {
        return playerManager.trackManager.subtitleTrackInfos.isNotEmpty()
    }

    override fun hasVideoTracks(): Boolean {
        return playerManager.trackManager.videoTrackInfos.isNotEmpty()
    }

    /**
     * Subtitles count as on only when a subtitle track is selected. Tracks can exist while none is
     * selected, so this can be false while hasSubtitleTracks is true.
     */
    override fun areSubtitlesOn(): Boolean {
        return playerManager.trackManager.getSelectedTrackInfo(AmaliaTrackInfoType.Subtitle) != null
    }
}
