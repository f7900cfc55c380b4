/*
 * Binds one ImageView to a PlayerManager's subtitle track. After setPlayerManager, every state
 * change and every click recompute whether the button shows and which icon it carries. Both are
 * read from the manager rather than from the state that is passed in.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.component

import android.view.View
import android.widget.ImageView
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType
import nl.garnolin.mcdpg.amalia.video.ui.R

/**
 * The subtitles button: shown only when the video has subtitles, it turns them on (the first
 * subtitle track) or off.
 */
internal class SubtitleUIComponent(private val button: ImageView) : DefaultStateListener {

    private var playerManager: PlayerManager? = null

    fun setPlayerManager(playerManager: PlayerManager) {
        // Leaves the previous manager's listener list, so one button never follows two players.
        this.playerManager?.removeStateListener(this)
        this.playerManager = playerManager
        playerManager.addStateListener(this)
        button.setOnClickListener { toggle(playerManager) }
    }

    override fun onStateChanged(state: ContentState) {
        val playerManager = playerManager ?: return
        button.visibility = if (playerManager.hasSubtitleTracks()) View.VISIBLE else View.GONE
        // The icon follows areSubtitlesOn, so after a toggle it flips only if the manager reports
        // the change.
        button.setImageResource(
            if (playerManager.areSubtitlesOn()) R.drawable.mcdpg_ic_subtitles_on else R.drawable.mcdpg_ic_subtitles_off
        )
    }

    private fun toggle(playerManager: PlayerManager) {
        val trackManager = playerManager.trackManager
        if (playerManager.areSubtitlesOn()) {
            trackManager.disableTrack(AmaliaTrackInfoType.Subtitle)
        } else {
            // With no subtitle tracks nothing is selected and the icon stays off.
            trackManager.getSubtitleTrackInfos().firstOrNull()?.let(trackManager::selectTrack)
        }
        onStateChanged(playerManager.contentState)
    }
}
