/*
 * Shows a clickout overlay on a video player: it listens to a PlayerManager's state and progress,
 * takes the clickout from the Ready state's media source, and lets it appear only near the end of
 * playback while the player controls are hidden. setControlledVideoView should be called first,
 * since the overlay stays GONE while no video view is set. Tapping the button pauses playback,
 * reports tracking and passes the URL to MCDPGClickoutHandler.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.clickout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.model.Clickout
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.clickout
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.resolvedContentId
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgClickoutViewBinding
import nl.garnolin.mcdpg.amalia.video.ui.tracking.VideoUiInteractionTracking
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.ControlledVideoView
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.AmaliaControlsContainerVisibilityListener
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider
import org.koin.core.component.inject

public class ClickoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultStateListener, AmaliaControlsContainerVisibilityListener, AmaliaKoinComponent {

    private val binding = McdpgClickoutViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var playerManager: PlayerManager? = null
    private val engineLegacyModule: AmaliaPlayerCommonModule by inject()
    private val fontsProvider: AmaliaVideoUiFontsProvider by inject()
    private var controlledVideoView: ControlledVideoView? = null
    private var currentClickout: Clickout? = null
    /**
     * Whole-second position of the last handled progress update; further updates within the same
     * second are ignored, and since it starts at 0, updates at second 0 are skipped.
     */
    private var lastSeconds = 0
    /**
     * Written by the progress and state callbacks and combined with the controls' visibility in
     * updateClickoutVisibility.
     */
    private var clickoutVisibleAllowed = false
    private val videoUiInteractionTracking: VideoUiInteractionTracking by inject()
    private val moduleRegistry: AmaliaModuleRegistry by inject()
    private val containsRn = moduleRegistry.hasInstalledContainingRn

    public fun setControlledVideoView(videoView: ControlledVideoView) {
        // Stored before the player manager is attached, so visibility updates from the manager's
        // callbacks can check the controls.
        controlledVideoView = videoView

        setPlayerManager(videoView.playerManager)
    }

    public fun setPlayerManager(playerManager: PlayerManager?) {
        if (playerManager != null) {
            // Detaching from the previous manager first keeps callbacks from arriving twice or
            // from a replaced player.
            this.playerManager?.removeStateListener(this)
            this.playerManager = playerManager
            playerManager.addStateListener(this)
        } else {
            release()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.clickoutText.setMcdpgFont(fontsProvider.clickout)
    }

    public fun release() {
        this.playerManager?.removeStateListener(this)
        this.playerManager?.release()
    }

    override fun onProgressChanged(progress: Progress) {
        if (progress.positionInSeconds != lastSeconds) {
            // Allow the clickout once the remaining time falls within its offset
            currentClickout?.let {
                // For example, with timeOffsetMs 5000 and progressionInterval 1000, the clickout
                // is allowed once remaining is 6000 or less, and disallowed again if remaining
                // rises above that after a seek back.
                if (progress.remaining <= it.timeOffsetMs + engineLegacyModule.settings.progressionInterval) {
                    clickoutVisibleAllowed = true
                    updateClickoutVisibility()
                } else {
                    clickoutVisibleAllowed = false
                    updateClickoutVisibility()
                }
            } ?: run {
                clickoutVisibleAllowed = false
                updateClickoutVisibility()
            }
            lastSeconds = progress.positionInSeconds
        }
    }

    override fun onStateChanged(state: ContentState) {
        updateClickoutState(state)
    }

    override fun onControlsContainerVisibilityChanged(isVisible: Boolean) {
        updateClickoutVisibility()
    }

    private fun updateClickoutState(state: ContentState) {
        // Only Ready states change the clickout; every other state just re-applies the current
        // visibility.
        if (state is ContentState.Ready) {
            state.mediaSource?.clickout?.let { clickout ->
                if (currentClickout?.toHash() != clickout.toHash()) {
                    currentClickout = clickout
                    binding.clickoutText.text = clickout.title
                    binding.clickoutButton.setOnClickListener {
                        // Playback is paused before leaving for the clickout URL; tracking needs a
                        // resolved content id and is skipped without one.
                        playerManager?.pause()
                        playerManager?.src?.resolvedContentId?.let { contentId ->
                            videoUiInteractionTracking.onClickoutClicked(contentId)
                        }
                        MCDPGClickoutHandler.handle(clickout.url)
                    }
                }
            } ?: run {
                // A Ready source without a clickout hides the overlay until a new clickout arrives
                // and a later progress update allows it.
                currentClickout = null
                clickoutVisibleAllowed = false
            }
        }
        updateClickoutVisibility()
    }

    private fun updateClickoutVisibility() {
        // VISIBLE only when a video view is set, the clickout is allowed and the controls are
        // hidden; GONE in every other case.
        var visibility = GONE
        controlledVideoView?.let { cvv ->
            if (clickoutVisibleAllowed && !cvv.isControlsVisible()) {
                visibility = VISIBLE
            }
        }
        this.visibility = visibility

        // When hasInstalledContainingRn is set, becoming visible also forces the video view's
        // children to lay out again.
        if (this.visibility == VISIBLE && containsRn) {
            controlledVideoView?.let {
                it.forceLayoutChildren()
            }
        }
    }
}
