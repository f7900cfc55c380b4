/*
 * Overlay bound to the player manager of a ControlledVideoView. setControlledVideoView must be
 * called before setSource, because setSource reads that view's playerManager once and listens to
 * it. With no manager, taps do nothing and state changes never arrive. Visibility is first set
 * from the autoplay option and afterwards by each content state.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.idle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgIdleViewBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.ControlledVideoView

/**
 * Lies over a video that has not started: a tap starts it, through the auth check when there is
 * one. It hides once the video plays and comes back when the player is idle again.
 */
class IdleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), DefaultStateListener {

    private val binding = McdpgIdleViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var controlledVideoView: ControlledVideoView? = null
    private var playerManager: PlayerManager? = null
    private var playWithAuthCheck: (suspend (PlayerManager) -> Unit)? = null

    init {
        // The whole root is the tap target.
        binding.root.setOnClickListener { play() }
    }

    @JvmName("setControlledVideoViewKt")
    fun setControlledVideoView(controlledVideoView: ControlledVideoView) {
        this.controlledVideoView = controlledVideoView
    }

    /**
     * The player shown is the one of the controlled video view this idle view belongs to.
     */
    @JvmName("setSourceKt")
    fun setSource(
        mediaSource: VideoAmaliaMediaSource,
        preAutoPlayCheck: (suspend (PlayerManager) -> Boolean)?,
        playWithAuthCheck: (suspend (PlayerManager) -> Unit)?,
    ) {
        // Drops the earlier registration, so repeated setSource calls leave only one listener in
        // place.
        release()
        this.playWithAuthCheck = playWithAuthCheck
        playerManager = controlledVideoView?.playerManager?.also { it.addStateListener(this) }
        // Hidden only when autoPlay is true and no pre-check is given; autoPlay null or false, or
        // any pre-check, keeps it visible.
        visibility = if (mediaSource.playbackOptions.autoPlay == true && preAutoPlayCheck == null) GONE else VISIBLE
    }

    fun release() {
        playerManager?.removeStateListener(this)
        playerManager = null
    }

    override fun onStateChanged(state: ContentState) {
        // Playing, Error and Buffering hide it; Idle and Fetching show it; any other state hides
        // it too.
        visibility = if (state.isPlaying || state is ContentState.Error || state is ContentState.Buffering) GONE else {
            if (state is ContentState.Idle || state is ContentState.Fetching) VISIBLE else GONE
        }
    }

    private fun play() {
        // A tap before a manager is set is ignored.
        val playerManager = playerManager ?: return
        val playWithAuthCheck = playWithAuthCheck
        if (playWithAuthCheck == null) {
            playerManager.play()
            return
        }
        // Uses the view tree's lifecycle scope when there is one, so the check is cancelled with
        // its owner; otherwise it uses a plain main-thread scope that no lifecycle cancels.
        val scope = findViewTreeLifecycleOwner()?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)
        scope.launch { playWithAuthCheck(playerManager) }
    }
}
