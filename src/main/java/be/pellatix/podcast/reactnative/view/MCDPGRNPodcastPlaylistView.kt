/*
 * Playlist embed view for React Native held at a fixed 455dp height. setup passes the show and
 * playlist slugs to the parent view. Later view state changes and any zero-height layout schedule
 * RelayoutUtil on the main thread, which measures and places the content at that height.
 */
package be.pellatix.podcast.reactnative.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgViewPodcastPlaylistEmbedBinding
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.MCDPGPodcastPlaylistEmbedView

@SuppressLint("ViewConstructor")
open class MCDPGRNPodcastPlaylistView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : MCDPGPodcastPlaylistEmbedView(context, attrs, defStyleAttr) {

    companion object {
        private const val PLAYLIST_VIEW_HEIGHT = 455f
    }

    private val main
        get() = CoroutineScope(Dispatchers.Main)

    /**
     * This only forwards both slugs and starts no relayout itself; onViewStateChange or onLayout
     * start it.
     */
    fun setup(showSlug: String, playlistSlug: String) {
        setupPlaylist(showSlug, playlistSlug)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A zero-height layout means the view still needs its fixed height applied
        if (top == bottom) {
            relayoutView()
        }
    }

    override fun onViewStateChange(binding: McdpgViewPodcastPlaylistEmbedBinding) {
        super.onViewStateChange(binding)
        relayoutView()
    }

    private fun relayoutView() = main.launch {
        RelayoutUtil.relayoutView(this@MCDPGRNPodcastPlaylistView, PLAYLIST_VIEW_HEIGHT)
    }

}
