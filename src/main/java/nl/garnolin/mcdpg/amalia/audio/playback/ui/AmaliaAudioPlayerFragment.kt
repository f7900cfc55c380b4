/*
 * Shows the audio player screen by rendering a view model's state stream and sending button,
 * seekbar and back presses back to that view model. onViewCreated first claims a process-wide
 * single-screen flag, then wires listeners and collects view state while the view is at least
 * STARTED. Each emitted state rewrites the bound views, picks the play, pause or stop icon, hides
 * the scrubbing controls for live playback, and steps a view switcher between pages with slide
 * animations that depend on direction. The overlay is closed by a dismissed state, the minimize
 * button or the dismissal of an error dialog. onDestroyView gives the flag back unless this
 * instance was the duplicate.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import androidx.annotation.AnimRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.audio.playback.R
import nl.garnolin.mcdpg.amalia.audio.playback.databinding.McdpgFragmentAudioPlayerBinding
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.listener.setListener
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.state.bind
import nl.garnolin.mcdpg.amalia.common.view.ext.clear
import nl.garnolin.mcdpg.amalia.common.view.ext.loadBlurredUrl
import nl.garnolin.mcdpg.amalia.common.view.ext.loadUrl
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.ext.toIntent
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.model.exception.HumanReadableErrorMessage
import nl.garnolin.mcdpg.amalia.overlay.ext.findOverlayCloseListener
import nl.garnolin.mcdpg.amalia.util.platform.ext.findOnBackPressedDispatcherOwner
import nl.garnolin.mcdpg.amalia.util.platform.ext.onBackPressed
import nl.garnolin.mcdpg.amalia.util.platform.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

internal class AmaliaAudioPlayerFragment : Fragment(), AmaliaKoinComponent {

    private val viewModel: AmaliaAudioPlayerViewModel by viewModel()
    private val binding by viewBinding(McdpgFragmentAudioPlayerBinding::inflate)

    /**
     * These animations are loaded lazily and read the fragment's context, so they are first built
     * on the first switcher step, after attachment. Each one is then reused for every later step.
     */
    private val backInAnimation: Animation by lazy { loadAnimation(R.anim.mcdpg_slide_in_down) }
    private val backOutAnimation: Animation by lazy { loadAnimation(R.anim.mcdpg_slide_out_down) }
    private val nextInAnimation: Animation by lazy { loadAnimation(R.anim.mcdpg_slide_in_up) }
    private val nextOutAnimation: Animation by lazy { loadAnimation(R.anim.mcdpg_slide_out_up) }

    /**
     * Set only when this instance found another player already showing. It stops onCloseSingleView
     * from clearing the shared flag, which still belongs to the first instance.
     */
    private var isPendingToClose: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first. A duplicate instance still wires its listeners and collects state while its
        // activity finishes.
        ensureSingleView()
        binding.controlSeekbar.setListener(viewModel)
        bindClickListeners()
        subscribeUiState()
        // Back presses reach the view model only while the view lifecycle is alive. If no
        // dispatcher owner is found, nothing is registered.
        findOnBackPressedDispatcherOwner()?.onBackPressed(viewLifecycleOwner, viewModel::onBackPressed)
    }

    override fun onDestroyView() {
        onCloseSingleView()
        super.onDestroyView()
    }

    private fun bindClickListeners() {
        binding.controlRewind.setOnClickListener { viewModel.onRewindPressed() }
        binding.controlForward.setOnClickListener { viewModel.onForwardPressed() }
        binding.controlPlayPause.setOnClickListener { viewModel.onPlayPausePressed() }
        binding.minimizeIcon.setOnClickListener { findOverlayCloseListener()?.onOverlayCloseClicked() }
        binding.controlSpeed.setOnClickListener { viewModel.onSpeedPressed() }
        binding.toDescriptionButton.setOnClickListener { viewModel.onToDescriptionButtonPressed() }
        binding.toPlayerButton.setOnClickListener { viewModel.onToPlayerButtonPressed() }
    }

    private fun subscribeUiState() {
        val viewState = viewModel.viewState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED. A new collect starts each
            // time it reaches STARTED again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewState.collect { state ->
                    binding.title.text = state.title
                    binding.subtitle.text = state.subtitle
                    // A null or blank subtitle hides the view instead of showing an empty line.
                    binding.subtitle.isVisible = !state.subtitle.isNullOrBlank()

                    binding.thumbnailImage.apply {
                        // Both images come from the same thumbnail URL. A null URL clears them, so
                        // the previous item's artwork does not stay on screen.
                        when (val url = state.thumbnailUrl) {
                            null -> clear()
                            else -> loadUrl(url)
                        }
                    }

                    binding.backgroundImage.apply {
                        when (val url = state.thumbnailUrl) {
                            null -> clear()
                            else -> loadBlurredUrl(url, radius = 8, sampling = 40)
                        }
                    }

                    binding.controlPlayPause.setImageResource(
                        getPlayPauseStopIconRes(state.isLive, state.isPlaying)
                    )

                    binding.progressContainer.isVisible = state.isLoading
                    binding.progress.isVisible = state.isLoading

                    binding.controlSpeed.text = state.speedText
                    binding.controlPosition.text = state.timePosition
                    binding.controlDurationLeft.text = state.durationLeftText
                    binding.controlSeekbar.bind(state.seekbar)
                    binding.toDescriptionButton.text = state.toDescriptionText
                    // The button that leads to the description page is hidden whenever there is no
                    // description text to show.
                    binding.toDescriptionButton.isVisible = !state.description.isNullOrBlank()
                    binding.toPlayerButton.text = state.toPlayerText
                    binding.description.text = state.description
                    binding.descriptionHeader.text = state.descriptionHeader

                    // The enum ordinal is used as the child index, so the order of the State
                    // values must match the order of the switcher's children.
                    binding.playerDescriptionViewSwitcher.setState(state.state)

                    binding.shareIcon.bindShareInfo(state.shareInfo)

                    binding.liveIndicatorText.text = state.liveIndicatorText
                    handleLiveState(state.isLive)

                    // Every emitted state that carries an error message opens a new dialog.
                    state.errorMessage?.let(::showAlertDialog)

                    if (state.isDismissed) {
                        findOverlayCloseListener()?.onOverlayCloseClicked()
                    }
                }
            }
        }
    }

    private fun handleLiveState(isLive: Boolean) {
        // All of these are set on every emission, so when playback moves from live to non-live the
        // scrubbing controls reappear.
        binding.controlPosition.isGone = isLive
        binding.controlDurationLeft.isGone = isLive
        binding.controlSeekbar.isGone = isLive
        binding.liveIndicator.isVisible = isLive
        binding.controlRewind.isGone = isLive
        binding.controlForward.isGone = isLive
        binding.controlSpeed.isGone = isLive
    }

    private fun loadAnimation(@AnimRes animRes: Int): Animation {
        return AnimationUtils.loadAnimation(context, animRes)
    }

    private fun AppCompatImageButton.bindShareInfo(shareInfo: ShareInfo?) {
        // The click listener is replaced on every emission. A null share info both hides the
        // button and removes its old listener.
        isVisible = shareInfo != null
        if (shareInfo != null) {
            setOnClickListener {
                viewModel.onShareButtonPressed()
                // The view model is notified before the share intent is started.
                startActivity(shareInfo.toIntent(requireContext()))
            }
        } else {
            setOnClickListener(null)
        }
    }

    // Steps the switcher one child at a time until it shows the child matching the state's ordinal.
    private fun ViewSwitcher.setState(state: AmaliaAudioPlayerViewModel.ViewState.State) {
        // Worked example: if child 0 is shown and the ordinal is 1, change is 1 and one goNext
        // runs. If the ordinal is 0 while child 1 is shown, change is -1 and one goBack runs. If
        // they are equal, repeat(0) does nothing, so no animation plays.
        val change = state.ordinal - displayedChild
        if (change < 0) {
            repeat(abs(change)) { goBack() }
        } else {
            repeat(change) { goNext() }
        }
    }

    private fun ViewSwitcher.goNext() {
        // The animations are assigned before showNext so that this step uses the upward slides.
        // goBack uses the downward pair.
        inAnimation = nextInAnimation
        outAnimation = nextOutAnimation
        showNext()
    }

    private fun ViewSwitcher.goBack() {
        inAnimation = backInAnimation
        outAnimation = backOutAnimation
        showPrevious()
    }

    // Only one player screen may be shown at a time; a second one finishes its activity.
    private fun ensureSingleView() {
        // isShowing lives in the companion object, so all instances in the process share it.
        // Example: A sets the flag. B then sees true, marks itself pending and finishes its
        // activity. B's onDestroyView leaves the flag set, and A's onDestroyView clears it.
        if (isShowing) {
            isPendingToClose = true
            requireActivity().finish()
        }
        isShowing = true
    }

    private fun onCloseSingleView() {
        if (!isPendingToClose) {
            isShowing = false
        }
    }

    @DrawableRes
    private fun getPlayPauseStopIconRes(isLive: Boolean, isPlaying: Boolean): Int = if (isPlaying) {
        if (isLive) {
            R.drawable.mcdpg_ic_overlay_stop
        } else {
            R.drawable.mcdpg_ic_podcast_pause
        }
    } else {
        R.drawable.mcdpg_ic_podcast_play
    }

    private fun showAlertDialog(errorMessage: HumanReadableErrorMessage) {
        AlertDialog.Builder(requireContext())
            .setTitle(errorMessage.title)
            .setMessage(errorMessage.message)
            .setNeutralButton(errorMessage.buttonText, null)
            .setOnDismissListener {
                // The neutral button has no listener of its own and only dismisses the dialog. Any
                // dismissal then closes the overlay.
                findOverlayCloseListener()?.onOverlayCloseClicked()
            }
            .create()
            .show()
    }

    companion object {
        /**
         * This flag is shared by every fragment instance in the process. It is reset only through
         * onCloseSingleView.
         */
        private var isShowing: Boolean = false
    }
}
