/*
 * A FrameLayout that inflates the podcast single-embed layout and draws each
 * AmaliaPodcastSingleEmbedViewState onto it. Callers push every new state through updateViewState,
 * which sets texts and images and then hands the play/pause/loading, seekbar and bookmark parts to
 * private helpers. The last step of that method passes the state and binding to the optional
 * additionalViewUpdates hook. Click and seekbar listeners are wired separately and only forward
 * events from the bound views.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

import kotlin.jvm.JvmOverloads

import nl.garnolin.mcdpg.amalia.annotation.ExposedRnBridgeToken
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.listener.SeekbarListener
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.listener.setListener
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.state.SeekbarViewState
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.state.bind
import nl.garnolin.mcdpg.amalia.common.view.ext.clear
import nl.garnolin.mcdpg.amalia.common.view.ext.loadBlurredUrl
import nl.garnolin.mcdpg.amalia.common.view.ext.loadUrl
import nl.garnolin.mcdpg.amalia.common.view.morphingbutton.MorphingButton
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgViewPodcastSingleEmbedBinding
import nl.garnolin.mcdpg.amalia.podcast.ui.util.ViewRnUtil
import nl.garnolin.mcdpg.amalia.util.platform.sizeconverter.SizeConverter

@Suppress("TooManyFunctions")
class AmaliaPodcastSingleEmbedViewContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
),
    AmaliaKoinComponent {

    /**
     * Invoked at the very end of updateViewState, after all built-in updates, so it can adjust
     * anything they set; when null, no extra step runs.
     */
    @ExposedRnBridgeToken
    var additionalViewUpdates: ((AmaliaPodcastSingleEmbedViewState, McdpgViewPodcastSingleEmbedBinding) -> Unit)? =
        null

    private val binding: McdpgViewPodcastSingleEmbedBinding
    /**
     * Built on first use and then shared by the loading and playing branches, which both morph the
     * play/pause button to these 16dp rounded corners.
     */
    private val cornerRadius: MorphingButton.Shape.RoundedCorners by lazy {
        MorphingButton.Shape.RoundedCorners(SizeConverter.dp2px(context, 16f) * 1f)
    }

    init {
        // Inflated with attachToParent set to true, so the layout becomes this FrameLayout's
        // child; binding must be assigned here before any method touches it.
        binding = McdpgViewPodcastSingleEmbedBinding.inflate(LayoutInflater.from(context), this, true)
        // Lets the thumbnail be clipped to its view outline.
        binding.thumbnailImage.clipToOutline = true
    }

    private fun handlePlayPauseLoading(
        isLoadingAuthGate: Boolean,
        isPlaying: Boolean,
        isLoading: Boolean,
        isLive: Boolean
    ) {
        // Auth-gate loading and normal loading look the same, and both win over isPlaying: with
        // isLoading true and isPlaying true, the spinner shows and no icon does.
        if (isLoadingAuthGate || isLoading) {
            with(ViewRnUtil) {
                binding.pauseIcon.fade(visible = false, hide = true)
                binding.playIcon.fade(visible = false)
                binding.stopIcon.fade(visible = false, hide = true)
            }
            binding.loadingIndicator.show()
            binding.controlPlayPause.setCornerRadius(cornerRadius, animate = true)
        } else if (isPlaying) {
            with(ViewRnUtil) {
                // While playing, a live stream shows stop and on-demand audio shows pause; the
                // other icon keeps a near-zero alpha instead of being faded out.
                binding.stopIcon.fadeWithAlpha(targetAlpha = if (isLive) 1f else 0.0001f)
                binding.pauseIcon.fadeWithAlpha(targetAlpha = if (isLive) 0.0001f else 1f)

                binding.playIcon.fade(visible = false)
            }
            binding.loadingIndicator.hide()
            binding.controlPlayPause.setCornerRadius(newShape = cornerRadius, animate = true)
        } else {
            with(ViewRnUtil) {
                binding.stopIcon.fade(visible = false)
                binding.pauseIcon.fade(visible = false)
                binding.playIcon.fade(visible = true)
            }
            binding.loadingIndicator.hide()
            // Only the idle state uses the oval shape; loading and playing both use the rounded
            // corners.
            binding.controlPlayPause.setCornerRadius(newShape = MorphingButton.Shape.Oval, animate = true)
        }
    }

    fun setOnPlayPauseClickListener(listener: () -> Unit) = binding.controlPlayPause.setOnClickListener { listener() }
    fun setPodcastBookmarkClickListener(listener: () -> Unit) = binding.bookmarkStatus.setOnClickListener { listener() }
    /**
     * Snaps back to the oval with no animation, unlike the animated changes in
     * handlePlayPauseLoading.
     */
    fun resetButtonShape() = binding.controlPlayPause.setCornerRadius(newShape = MorphingButton.Shape.Oval, animate = false)

    internal fun bindSeekbar(listener: SeekbarListener) {
        binding.controlSeekbar.setListener(listener)
    }

    fun updateViewState(state: AmaliaPodcastSingleEmbedViewState) {
        binding.liveIndicatorText.text = state.liveIndicatorText
        binding.title.text = state.title
        binding.subtitle.text = state.subtitle
        if (state.isPremiumContent) {
            binding.premiumIndicator.isVisible = true
            binding.premiumIndicator.setImageResource(state.premiumIndicator)
        }

        binding.thumbnailImage.apply {
            // A null URL clears the image, so a reused view never keeps a previous episode's
            // picture; the background below follows the same rule.
            state.thumbnailUrl?.let {
                loadUrl(it)
            } ?: clear()
        }

        binding.backgroundImage.apply {
            state.thumbnailUrl?.let {
                // The background shows the same thumbnail URL, blurred.
                loadBlurredUrl(
                    url = it,
                    radius = 8,
                    sampling = 40
                )
            } ?: clear()
        }

        handlePlayPauseLoading(
            isLoadingAuthGate = state.isLoadingAuthGate,
            isPlaying = state.isPlaying,
            isLoading = state.isLoading,
            isLive = state.isLive
        )

        handleSeekbar(
            position = state.timePosition,
            duration = state.durationText,
            isLive = state.isLive,
            seekbar = state.seekbar
        )

        handleBookmarkState(state.bookmarkState)

        // Finished episodes dim the title and subtitle to half opacity; any other state restores
        // full opacity.
        val layoutAlpha = if (state.isFinished) 0.5f else 1f
        binding.title.alpha = layoutAlpha
        binding.subtitle.alpha = layoutAlpha

        additionalViewUpdates?.invoke(state, binding)
    }

    private fun handleSeekbar(
        position: String,
        duration: String,
        isLive: Boolean,
        seekbar: SeekbarViewState
    ) {
        // For live audio the position and duration are ignored and only the live indicator shows.
        if (isLive) {
            binding.liveIndicator.isVisible = true
            binding.controlSeekbar.isVisible = false
            binding.controlPositionDuration.isVisible = false
        } else {
            binding.liveIndicator.isVisible = false
            binding.controlSeekbar.isVisible = true
            binding.controlSeekbar.bind(seekbar)
            binding.controlPositionDuration.isVisible = true
            // For example, "12:30" and "45:00" become "12:30 / 45:00".
            binding.controlPositionDuration.text = "$position / $duration"
        }
    }

    private fun handleBookmarkState(bookmarkState: AmaliaPodcastSingleEmbedViewState.BookmarkState?) {
        // A null bookmark state hides both the bookmark text and its separator; text and icon are
        // only set when a state exists.
        binding.bookmarkStatus.isVisible = bookmarkState != null
        binding.bookmarkSeparator.isVisible = bookmarkState != null

        bookmarkState?.let { bookmarkState ->
            binding.bookmarkStatus.text = bookmarkState.text
            binding.bookmarkStatus.setBookmarkImage(bookmarkState.image)
        }
    }

    /**
     * Puts the drawable at the start edge; the zeros leave the top, end and bottom slots empty.
     */
    private fun TextView.setBookmarkImage(@DrawableRes res: Int) =
        setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)

    companion object
}
