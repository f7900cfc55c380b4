/*
 * Renders a podcast playlist embed: a header with title, subtitle, thumbnail and blurred
 * background, a play/pause/retry button, a position label, a seekbar and an episode list. The view
 * model comes from Koin injection, and the view forwards clicks and seekbar input to it. Once
 * attached, the view collects the model's viewState while its lifecycle owner is at least STARTED.
 * Each state goes to the error, loading or ready handler, which rewrites the binding, and then the
 * open hook onViewStateChange runs. setupPlaylist hands the slugs to the model, and the view only
 * draws what the model emits.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.appcompat.widget.PopupMenu
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.listener.setListener
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.state.bind
import nl.garnolin.mcdpg.amalia.common.view.ext.clear
import nl.garnolin.mcdpg.amalia.common.view.ext.loadBlurredUrl
import nl.garnolin.mcdpg.amalia.common.view.ext.loadUrl
import nl.garnolin.mcdpg.amalia.common.view.ext.setDrawableAnimated
import nl.garnolin.mcdpg.amalia.common.view.morphingbutton.MorphingButton
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.podcast.ui.R
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgViewPodcastPlaylistEmbedBinding
import nl.garnolin.mcdpg.amalia.podcast.ui.util.ViewRnUtil.alphaRn
import nl.garnolin.mcdpg.amalia.util.platform.sizeconverter.SizeConverter

import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
public open class MCDPGPodcastPlaylistEmbedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AmaliaKoinComponent {

    private val viewModel: AmaliaPodcastPlaylistEmbedViewModel by inject()
    /**
     * Holds the running collector so that a re-attach cancels the old one before starting another.
     * Without it, each attach would add a collector that draws the same states again.
     */
    private var uiStateJob: Job? = null
    /**
     * Inflated on first access, which happens in init, and attached to this FrameLayout.
     * clipToOutline makes the thumbnail clip to its outline.
     */
    internal val binding: McdpgViewPodcastPlaylistEmbedBinding by lazy {
        McdpgViewPodcastPlaylistEmbedBinding.inflate(LayoutInflater.from(context), this, true).apply {
            thumbnailImage.clipToOutline = true
        }
    }

    /**
     * Sixteen dp turned into pixels. The loading and playing states use this shape, while the
     * paused and retry states use the oval.
     */
    private val cornerRadius: MorphingButton.Shape.RoundedCorners by lazy {
        MorphingButton.Shape.RoundedCorners(SizeConverter.dp2px(context, 16f).toFloat())
    }

    /**
     * Shown on the overflow button when the ready state says overflow is not accessible, and then
     * a click means close.
     */
    private val closeDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.mcdpg_ic_close)
    }

    private val overflowDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.mcdpg_ic_podcast_embed_overflow)
    }

    init {
        // Set once in init, unlike the attach-time listeners. The clicked item's data is passed to
        // playEpisode.
        binding.playlistRecyclerView.setOnItemClickListener {
            viewModel.playEpisode(it.data)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no lifecycle owner in the view tree, none of setup runs. There is then no play
        // button listener, no seekbar listener and no state collection.
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            setup(lifecycleOwner = lifecycleOwner, viewModel = viewModel)
        }
    }

    public fun setNestedRecyclerViewScrollingEnabled(value: Boolean) {
        binding.playlistRecyclerView.setNestedRecyclerViewScrollingEnabled(value)
    }

    /**
     * Only passes the slugs to the model. Loading and the states that follow reach the view
     * through viewState.
     */
    public fun setupPlaylist(showSlug: String, playlistSlug: String) {
        viewModel.setupPlaylist(showSlug, playlistSlug)
    }

    /**
     * Runs on every attach, so a view that is detached and re-attached registers its listeners
     * again and restarts the state collector in the owner's scope.
     */
    private fun setup(lifecycleOwner: LifecycleOwner, viewModel: AmaliaPodcastPlaylistEmbedViewModel) {
        bindClickListeners(viewModel = viewModel)
        subscribeUiState(lifecycleOwner = lifecycleOwner, viewModel = viewModel)

        binding.controlPlayPauseRetry.setCornerRadius(MorphingButton.Shape.Oval, false)

        // The view model itself serves as the seekbar listener, so seek input goes straight to it.
        binding.controlSeekbar.setListener(viewModel)
    }

    private fun subscribeUiState(
        lifecycleOwner: LifecycleOwner,
        viewModel: AmaliaPodcastPlaylistEmbedViewModel
    ) {
        val viewState = viewModel.viewState
        uiStateJob?.cancel()
        uiStateJob = lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the owner drops below STARTED and starts again when the owner
            // returns. States are therefore not drawn while the screen is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewState.collect { state ->
                    when (state) {
                        is AmaliaPodcastPlaylistEmbedViewModel.ViewState.Error -> handleErrorState(state)
                        is AmaliaPodcastPlaylistEmbedViewModel.ViewState.Loading -> handleLoadingState()
                        is AmaliaPodcastPlaylistEmbedViewModel.ViewState.Ready -> handleReadyState(state)
                    }

                    // Runs after every state, once the matching handler has updated the binding,
                    // so subclasses see the new content.
                    onViewStateChange(binding)
                }
            }
        }
    }

    /**
     * Open hook for subclasses to adjust the binding after each state. It does nothing by default.
     */
    public open fun onViewStateChange(binding: McdpgViewPodcastPlaylistEmbedBinding) {
        // noop
    }

    private fun bindClickListeners(viewModel: AmaliaPodcastPlaylistEmbedViewModel) {
        binding.controlPlayPauseRetry.setOnClickListener {
            viewModel.onPlayPauseRetryPressed()
        }
    }

    internal fun handleErrorState(state: AmaliaPodcastPlaylistEmbedViewModel.ViewState.Error) = with(binding) {
        // Only a playlist error clears the background and shows the list scaffold. Other error
        // types keep the current image and list and change only the header and controls.
        if (state.type == AmaliaPodcastPlaylistEmbedViewModel.ViewState.Error.Type.Playlist) {
            backgroundImage.clear()
            backgroundImageShade.alphaRn = 0f

            playlistRecyclerView.setScaffoldVisibility(true)
        }

        // The retry state hides the overflow button. The play button click still goes to
        // onPlayPauseRetryPressed, and the model decides what a press means in this state.
        bindRetryState()
        titleText.text = viewModel.errorText
        subtitleText.text = state.subtitle

        // Sets the position label's alphaRn to 0 and blocks seeking with the thumb hidden, so no
        // stale progress can be used while there is no ready state.
        controlPositionDuration.alphaRn = 0f
        controlSeekbar.isUserSeekAble = false
        controlSeekbar.hideThumb(hidden = true)
    }

    /**
     * Works like the playlist error, but the button shows the spinner and the subtitle is emptied.
     */
    internal fun handleLoadingState() = with(binding) {
        backgroundImage.clear()
        backgroundImageShade.alphaRn = 0f

        playlistRecyclerView.setScaffoldVisibility(true)

        bindLoadingState()
        titleText.text = viewModel.loadingText
        subtitleText.text = null

        controlPositionDuration.alphaRn = 0f
        controlSeekbar.isUserSeekAble = false
        controlSeekbar.hideThumb(hidden = true)
    }

    internal fun handleReadyState(state: AmaliaPodcastPlaylistEmbedViewModel.ViewState.Ready) = with(binding) {
        titleText.text = state.title
        subtitleText.text = state.subtitle

        // A null URL clears the image, so a thumbnail from an earlier state is not left behind.
        thumbnailImage.run {
            val thumbnailUrl = state.thumbnailUrl
            if (thumbnailUrl != null) {
                loadUrl(url = thumbnailUrl)
            } else {
                clear()
            }
        }

        backgroundImage.run {
            val thumbnailUrl = state.thumbnailUrl
            if (thumbnailUrl != null) {
                // The same URL is loaded blurred, with radius 8 and sampling 40, as the
                // background. The shade below is then set to alphaRn 1 over it.
                loadBlurredUrl(url = thumbnailUrl, radius = 8, sampling = 40)
            } else {
                clear()
            }
        }
        backgroundImageShade.alphaRn = 1f

        handlePlayerPlayPauseLoading(state.isAuthGateLoading, state.isPlayerPlaying, state.isPlayerLoading)

        controlPositionDuration.bindProgress(state)
        controlSeekbar.bind(state.seekbar)

        playlistRecyclerView.setPlaylistItems(state.episodeItems)
        handleOverflowMenu(state)
        handleDescriptionState(state)
    }

    private fun handlePlayerPlayPauseLoading(
        isAuthGateLoading: Boolean,
        isPlaying: Boolean,
        isLoading: Boolean
    ) = with(binding) {
        // Loading wins over playing. For example, isPlaying true with isLoading or
        // isAuthGateLoading true shows the spinner. Paused is shown only when nothing is loading
        // and the player is not playing.
        when {
            isAuthGateLoading || isLoading -> {
                bindLoadingState()
            }

            isPlaying -> {
                bindPlayingState()
            }

            else -> {
                bindPausedState()
            }
        }
    }

    /**
     * Leaves the overflow visibility unchanged, so after an error it stays gone until a ready
     * state sets it visible again.
     */
    private fun McdpgViewPodcastPlaylistEmbedBinding.bindLoadingState() {
        pauseIcon.alphaRn = 0f
        playIcon.alphaRn = 0f
        retryIcon.alphaRn = 0f
        loadingIndicator.show()
        controlPlayPauseRetry.setCornerRadius(cornerRadius, true)
    }

    private fun McdpgViewPodcastPlaylistEmbedBinding.bindPausedState() {
        pauseIcon.alphaRn = 0f
        playIcon.alphaRn = 1f
        retryIcon.alphaRn = 0f
        overflow.visibility = View.VISIBLE
        loadingIndicator.hide()
        controlPlayPauseRetry.setCornerRadius(MorphingButton.Shape.Oval, true)
    }

    /**
     * Playing morphs the button to the rounded-corner shape, and paused morphs it back to the
     * oval.
     */
    private fun McdpgViewPodcastPlaylistEmbedBinding.bindPlayingState() {
        pauseIcon.alphaRn = 1f
        playIcon.alphaRn = 0f
        retryIcon.alphaRn = 0f
        overflow.visibility = View.VISIBLE
        loadingIndicator.hide()
        controlPlayPauseRetry.setCornerRadius(cornerRadius, true)
    }

    private fun McdpgViewPodcastPlaylistEmbedBinding.bindRetryState() {
        pauseIcon.alphaRn = 0f
        playIcon.alphaRn = 0f
        retryIcon.alphaRn = 1f
        overflow.visibility = View.GONE
        loadingIndicator.hide()
        controlPlayPauseRetry.setCornerRadius(MorphingButton.Shape.Oval, true)
    }

    /**
     * Finite progress shows "position / duration", for example "1:05 / 42:10" if toHHmSS formats
     * that way. For Infinite or Unknown the label's alphaRn is set to 0.
     */
    private fun TextView.bindProgress(state: AmaliaPodcastPlaylistEmbedViewModel.ViewState.Ready) {
        when (val progress = state.progress) {
            is AmaliaProgress.Finite -> {
                alphaRn = 1f
                text = "${progress.position.toHHmSS()} / ${progress.duration.toHHmSS()}"
            }

            AmaliaProgress.Infinite,
            AmaliaProgress.Unknown -> {
                alphaRn = 0f
            }
        }
    }

    private fun getOverflowDrawable(isOverflowAccessible: Boolean) =
        if (isOverflowAccessible) overflowDrawable else closeDrawable

    /**
     * When overflow is accessible, the click opens the description popup. Otherwise it is reported
     * to the model as a close.
     */
    private fun onOverflowClick(isOverflowAccessible: Boolean) {
        if (isOverflowAccessible) {
            binding.overflow.showOverflowMenu()
        } else {
            viewModel.onCloseClicked()
        }
    }

    private fun handleOverflowMenu(state: AmaliaPodcastPlaylistEmbedViewModel.ViewState.Ready) = with(binding) {
        overflow.setDrawableAnimated(getOverflowDrawable(state.isOverflowAccessible))
        overflow.visibility = View.VISIBLE

        // The listener is replaced on every ready state and captures that state's flag, so a click
        // acts on the flag drawn last.
        overflow.setOnClickListener {
            onOverflowClick(state.isOverflowAccessible)
        }
    }

    private fun View.showOverflowMenu() {
        // The popup is anchored to the overflow button with right gravity and holds a single item,
        // order 0, titled with the model's descriptionText.
        val popup = PopupMenu(this@MCDPGPodcastPlaylistEmbedView.context, this, Gravity.RIGHT)
        popup.menu.add(
            R.id.mcdpg_menu_item_overflow_description_group,
            R.id.mcdpg_menu_item_overflow_description,
            0,
            viewModel.descriptionText
        )
        popup.show()
        // Set after show while the popup is still open. Any item dismisses the popup, and
        // returning true marks the click as handled.
        popup.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.mcdpg_menu_item_overflow_description -> {
                    viewModel.onDescriptionClicked()
                }
            }
            popup.dismiss()
            true
        }
    }

    private fun handleDescriptionState(state: AmaliaPodcastPlaylistEmbedViewModel.ViewState.Ready) = with(binding) {
        playlistRecyclerView.setDescription(state.description)
        playlistRecyclerView.setDescriptionVisibility(state.isDescriptionShown)

        // The controls container is gone while the description is shown and visible otherwise.
        controlsContainer.visibility = if (state.isDescriptionShown.not()) View.VISIBLE else View.GONE
    }

    public companion object
}
