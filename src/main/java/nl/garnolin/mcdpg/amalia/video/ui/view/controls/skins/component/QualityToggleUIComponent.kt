/*
 * Binds one ImageView to a PlayerManager's video track selection. Until setPlayerManager is
 * called, state callbacks are ignored and the button has no click action. Each state change and
 * each click recompute visibility and the activated flag from the manager.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.component

import android.view.View
import android.widget.ImageView
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

/**
 * The quality button: shown only when the video offers several qualities, it switches between
 * the adaptive choice and the best quality; it is activated while a fixed quality plays.
 */
internal class QualityToggleUIComponent(private val button: ImageView) : DefaultStateListener {

    private var playerManager: PlayerManager? = null

    fun setPlayerManager(playerManager: PlayerManager) {
        // Detaches from any previous manager so the button follows only one player.
        this.playerManager?.removeStateListener(this)
        this.playerManager = playerManager
        playerManager.addStateListener(this)
        button.setOnClickListener { toggle(playerManager) }
    }

    override fun onStateChanged(state: ContentState) {
        val playerManager = playerManager ?: return
        button.visibility = if (playerManager.hasVideoTracks()) View.VISIBLE else View.GONE
        // Activated means a fixed video track is selected rather than automatic selection.
        button.isActivated = !playerManager.trackManager.isAutoSelected(AmaliaTrackInfoType.Video)
    }

    private fun toggle(playerManager: PlayerManager) {
        val trackManager = playerManager.trackManager
        if (trackManager.isAutoSelected(AmaliaTrackInfoType.Video)) {
            // Takes the first track getVideoTrackInfos returns; an empty list leaves the selection
            // unchanged.
            trackManager.getVideoTrackInfos().firstOrNull()?.let(trackManager::selectTrack)
        } else {
            trackManager.selectAdaptiveVideo()
        }
        // Refreshes the button at once instead of waiting for the next state callback.
        onStateChanged(playerManager.contentState)
    }
}
